/*
 * Models underline kinds as an int-valued class with eighteen shared constants numbered 0 to 17,
 * not a Java enum. valueOf converts from an int, a name or a boxed number; toString and getValues
 * go back to names and numbers, and compareTo orders by number. Unknown numbers still produce an
 * instance, which prints as its number. The methods follow the same pattern as TextureStyle.
 */
package com.evdevex.ej2.wordprocessor;

class Underline implements Comparable
{
	 public final static  Underline None = new Underline(0);
	 public final static  Underline Single = new Underline(1);
	 public final static  Underline Words = new Underline(2);
	 public final static  Underline Double = new Underline(3);
	 public final static  Underline Dotted = new Underline(4);
	 public final static  Underline Thick = new Underline(5);
	 public final static  Underline Dash = new Underline(6);
	 public final static  Underline DashLong = new Underline(7);
	 public final static  Underline DotDash = new Underline(8);
	 public final static  Underline DotDotDash = new Underline(9);
	 public final static  Underline Wavy = new Underline(10);
	 public final static  Underline DottedHeavy = new Underline(11);
	 public final static  Underline DashHeavy = new Underline(12);
	 public final static  Underline DashLongHeavy = new Underline(13);
	 public final static  Underline DotDashHeavy = new Underline(14);
	 public final static  Underline DotDotDashHeavy = new Underline(15);
	 public final static  Underline WavyHeavy = new Underline(16);
	 public final static  Underline WavyDouble = new Underline(17);
	/**
	 * Numeric code of this instance; the constants use 0 to 17, but valueOf(int) can create
	 * instances with any other int.
	 */
	int enumValue;
	private Underline(int enumValue)
	{
		this.enumValue = enumValue;
	}
	/**
	 * Leaves enumValue at its default 0, the same number as None, so such an instance would print
	 * as "None".
	 */
	private Underline()
	{
	}
	 public int getEnumValue()
    {
        return enumValue;
    }
	 public static Underline[] values()
    {
        // Builds a new 18-element array on every call with index equal to each constant's
        // enumValue; changes to it do not affect later calls.
        Underline[] items = new Underline[18];
        items[0] = None;
        items[1] = Single;
        items[2] = Words;
        items[3] = Double;
        items[4] = Dotted;
        items[5] = Thick;
        items[6] = Dash;
        items[7] = DashLong;
        items[8] = DotDash;
        items[9] = DotDotDash;
        items[10] = Wavy;
        items[11] = DottedHeavy;
        items[12] = DashHeavy;
        items[13] = DashLongHeavy;
        items[14] = DotDashHeavy;
        items[15] = DotDotDashHeavy;
        items[16] = WavyHeavy;
        items[17] = WavyDouble;
        return items;
    }
	 /**
	  * Returns the shared constant for 0 to 17, e.g. valueOf(3) is Double.
	  */
	 public static Underline valueOf(int enumValue)
    {
        Underline referenceType;
        if(enumValue==0)
        return None;
        else if(enumValue==1)
        return Single;
        else if(enumValue==2)
        return Words;
        else if(enumValue==3)
        return Double;
        else if(enumValue==4)
        return Dotted;
        else if(enumValue==5)
        return Thick;
        else if(enumValue==6)
        return Dash;
        else if(enumValue==7)
        return DashLong;
        else if(enumValue==8)
        return DotDash;
        else if(enumValue==9)
        return DotDotDash;
        else if(enumValue==10)
        return Wavy;
        else if(enumValue==11)
        return DottedHeavy;
        else if(enumValue==12)
        return DashHeavy;
        else if(enumValue==13)
        return DashLongHeavy;
        else if(enumValue==14)
        return DotDashHeavy;
        else if(enumValue==15)
        return DotDotDashHeavy;
        else if(enumValue==16)
        return WavyHeavy;
        else if(enumValue==17)
        return WavyDouble;
        else
        {
            // Any other int, such as -1 or 18, yields a fresh instance on every call, so ==
            // between two results fails even for the same number; compare with getEnumValue or
            // compareTo instead.
            referenceType =new Underline(enumValue);
            return referenceType;
        }
    }
    /**
     * Matches by number, not identity; unknown numbers print as digits, e.g. 18 gives "18".
     */
    @Override
     public String toString()
    {
        if (this.getEnumValue() == None.getEnumValue())
            return "None";
        else if (this.getEnumValue() == Single.getEnumValue())
            return "Single";
        else if (this.getEnumValue() == Words.getEnumValue())
            return "Words";
        else if (this.getEnumValue() == Double.getEnumValue())
            return "Double";
        else if (this.getEnumValue() == Dotted.getEnumValue())
            return "Dotted";
        else if (this.getEnumValue() == Thick.getEnumValue())
            return "Thick";
        else if (this.getEnumValue() == Dash.getEnumValue())
            return "Dash";
        else if (this.getEnumValue() == DashLong.getEnumValue())
            return "DashLong";
        else if (this.getEnumValue() == DotDash.getEnumValue())
            return "DotDash";
        else if (this.getEnumValue() == DotDotDash.getEnumValue())
            return "DotDotDash";
        else if (this.getEnumValue() == Wavy.getEnumValue())
            return "Wavy";
        else if (this.getEnumValue() == DottedHeavy.getEnumValue())
            return "DottedHeavy";
        else if (this.getEnumValue() == DashHeavy.getEnumValue())
            return "DashHeavy";
        else if (this.getEnumValue() == DashLongHeavy.getEnumValue())
            return "DashLongHeavy";
        else if (this.getEnumValue() == DotDashHeavy.getEnumValue())
            return "DotDashHeavy";
        else if (this.getEnumValue() == DotDotDashHeavy.getEnumValue())
            return "DotDotDashHeavy";
        else if (this.getEnumValue() == WavyHeavy.getEnumValue())
            return "WavyHeavy";
        else if (this.getEnumValue() == WavyDouble.getEnumValue())
            return "WavyDouble";
        else
        {
            return (String.valueOf(this.getEnumValue()));
        }
    }
    /**
     * Lists the defined numbers in the same order as values().
     */
    public static int[] getValues()
    {
        return new int[]{ 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17 };
    }
    /**
     * Exact, case-sensitive match on the names toString returns for constants; a null name throws
     * NullPointerException, and an unmatched one, numeric text such as "18" included, throws
     * IllegalArgumentException.
     */
    public static Underline valueOf(String name)
    {
        if (name.equals("None"))
        return  None;
        else if (name.equals("Single"))
        return  Single;
        else if (name.equals("Words"))
        return  Words;
        else if (name.equals("Double"))
        return  Double;
        else if (name.equals("Dotted"))
        return  Dotted;
        else if (name.equals("Thick"))
        return  Thick;
        else if (name.equals("Dash"))
        return  Dash;
        else if (name.equals("DashLong"))
        return  DashLong;
        else if (name.equals("DotDash"))
        return  DotDash;
        else if (name.equals("DotDotDash"))
        return  DotDotDash;
        else if (name.equals("Wavy"))
        return  Wavy;
        else if (name.equals("DottedHeavy"))
        return  DottedHeavy;
        else if (name.equals("DashHeavy"))
        return  DashHeavy;
        else if (name.equals("DashLongHeavy"))
        return  DashLongHeavy;
        else if (name.equals("DotDashHeavy"))
        return  DotDashHeavy;
        else if (name.equals("DotDotDashHeavy"))
        return  DotDotDashHeavy;
        else if (name.equals("WavyHeavy"))
        return  WavyHeavy;
        else if (name.equals("WavyDouble"))
        return  WavyDouble;
        else
        throw new IllegalArgumentException("Unknown Underline name.");
    }
    /**
     * Accepts an Underline, an Integer, Short, Long or Byte, or any object with a declared
     * getEnumValue method, and returns null for null or when that lookup or call fails.
     */
    public static Underline valueOf(Object enumIntegerType)
    {
        if (enumIntegerType != null)
        {
            if (enumIntegerType.getClass() == Underline.class)
            {
                return ( Underline)enumIntegerType;
            }
            else if (enumIntegerType.getClass() == Integer.class)
            {
                return valueOf(((Integer)enumIntegerType).intValue());
            }
            else if (enumIntegerType.getClass() == Short.class)
            {
                return valueOf(((Short)enumIntegerType).intValue());
            }
            else if (enumIntegerType.getClass() == Long.class)
            {
                // A Long is narrowed with intValue, keeping only its low 32 bits, e.g. 4294967297L
                // becomes 1 and maps to Single.
                return valueOf(((Long)enumIntegerType).intValue());
            }
            else if (enumIntegerType.getClass() == Byte.class)
            {
                // A Byte is read unsigned, so (byte)-1 becomes 255 and yields a fresh instance,
                // whereas a Short of -1 stays -1.
                return valueOf(Byte.toUnsignedInt((Byte)enumIntegerType));
            }
            else
            {
                try
                {
                    // Reflection finds getEnumValue declared on the argument's own class; a
                    // TextureStyle passed here maps by its number, e.g. Texture5Percent (2) gives
                    // Words.
                    return valueOf(((Integer)enumIntegerType.getClass().getDeclaredMethod("getEnumValue").invoke(enumIntegerType)).intValue());
                }
                catch(Exception ex)
                {
                    return null;
                }
            }
         }
         else
         {
             return null;
         }
    }
    @Override
    public int compareTo(Object obj)
    {
        // Orders by enumValue, so None sorts first and WavyDouble last among the constants.
        if (obj instanceof Underline)
        {
            if (this.getEnumValue() == ((Underline)obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((Underline)obj).getEnumValue())
                return -1;
            else
                return 1;
        }
        else
        {
            // Any other argument, null included, prints a stack trace and returns 0, meaning
            // equal, instead of throwing.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }
    }

}
