/*
 * Enum-like type for highlight colours: sixteen shared constants, each wrapping an int code from 0
 * to 15. Values come in through the valueOf overloads, from a code, a name, or a boxed number or
 * similar object. They go back out through getEnumValue or the toString name, so code and name
 * round-trip for the sixteen constants. Unknown codes are wrapped rather than rejected, so callers
 * can receive instances that are none of the constants. equals is not overridden, so equality is
 * by identity; compare codes or use compareTo instead.
 */
package com.evdevex.ej2.wordprocessor;

class HighlightColor implements Comparable
{
	 /**
	  * Each constant's code equals its index in values() and its place in getValues(); a new
	  * colour needs matching branches in every lookup below.
	  */
	 public final static  HighlightColor NoColor = new HighlightColor(0);
	 public final static  HighlightColor Yellow = new HighlightColor(1);
	 public final static  HighlightColor BrightGreen = new HighlightColor(2);
	 public final static  HighlightColor Turquoise = new HighlightColor(3);
	 public final static  HighlightColor Pink = new HighlightColor(4);
	 public final static  HighlightColor Blue = new HighlightColor(5);
	 public final static  HighlightColor Red = new HighlightColor(6);
	 public final static  HighlightColor DarkBlue = new HighlightColor(7);
	 public final static  HighlightColor Teal = new HighlightColor(8);
	 public final static  HighlightColor Green = new HighlightColor(9);
	 public final static  HighlightColor Violet = new HighlightColor(10);
	 public final static  HighlightColor DarkRed = new HighlightColor(11);
	 public final static  HighlightColor DarkYellow = new HighlightColor(12);
	 public final static  HighlightColor Gray50 = new HighlightColor(13);
	 public final static  HighlightColor Gray25 = new HighlightColor(14);
	 public final static  HighlightColor Black = new HighlightColor(15);
	/**
	 * The code that all lookups, names and comparisons rely on.
	 */
	int enumValue;
	private HighlightColor(int enumValue)
	{
		this.enumValue = enumValue;
	}
	private HighlightColor()
	{
	}
	 public int getEnumValue()
    {
        return enumValue;
    }
	 /**
	  * Builds a new array on each call, so callers may change it freely; values()[c] is the
	  * constant whose code is c.
	  */
	 public static HighlightColor[] values()
    {
        HighlightColor[] items = new HighlightColor[16];
        items[0] = NoColor;
        items[1] = Yellow;
        items[2] = BrightGreen;
        items[3] = Turquoise;
        items[4] = Pink;
        items[5] = Blue;
        items[6] = Red;
        items[7] = DarkBlue;
        items[8] = Teal;
        items[9] = Green;
        items[10] = Violet;
        items[11] = DarkRed;
        items[12] = DarkYellow;
        items[13] = Gray50;
        items[14] = Gray25;
        items[15] = Black;
        return items;
    }
	 /**
	  * Returns the shared constant for 0 to 15. Any other code, such as 20 or -1, gets a new
	  * instance on each call, so two valueOf(20) results are not == although compareTo reports 0.
	  */
	 public static HighlightColor valueOf(int enumValue)
    {
        HighlightColor referenceType;
        if(enumValue==0)
        return NoColor;
        else if(enumValue==1)
        return Yellow;
        else if(enumValue==2)
        return BrightGreen;
        else if(enumValue==3)
        return Turquoise;
        else if(enumValue==4)
        return Pink;
        else if(enumValue==5)
        return Blue;
        else if(enumValue==6)
        return Red;
        else if(enumValue==7)
        return DarkBlue;
        else if(enumValue==8)
        return Teal;
        else if(enumValue==9)
        return Green;
        else if(enumValue==10)
        return Violet;
        else if(enumValue==11)
        return DarkRed;
        else if(enumValue==12)
        return DarkYellow;
        else if(enumValue==13)
        return Gray50;
        else if(enumValue==14)
        return Gray25;
        else if(enumValue==15)
        return Black;
        else
        {
            referenceType =new HighlightColor(enumValue);
            return referenceType;
        }
    }
    @Override
     public String toString()
    {
        // Names are found by code. An unknown code prints as its decimal digits, so
        // valueOf(20).toString() is "20", which valueOf(String) would then reject.
        if (this.getEnumValue() == NoColor.getEnumValue())
            return "NoColor";
        else if (this.getEnumValue() == Yellow.getEnumValue())
            return "Yellow";
        else if (this.getEnumValue() == BrightGreen.getEnumValue())
            return "BrightGreen";
        else if (this.getEnumValue() == Turquoise.getEnumValue())
            return "Turquoise";
        else if (this.getEnumValue() == Pink.getEnumValue())
            return "Pink";
        else if (this.getEnumValue() == Blue.getEnumValue())
            return "Blue";
        else if (this.getEnumValue() == Red.getEnumValue())
            return "Red";
        else if (this.getEnumValue() == DarkBlue.getEnumValue())
            return "DarkBlue";
        else if (this.getEnumValue() == Teal.getEnumValue())
            return "Teal";
        else if (this.getEnumValue() == Green.getEnumValue())
            return "Green";
        else if (this.getEnumValue() == Violet.getEnumValue())
            return "Violet";
        else if (this.getEnumValue() == DarkRed.getEnumValue())
            return "DarkRed";
        else if (this.getEnumValue() == DarkYellow.getEnumValue())
            return "DarkYellow";
        else if (this.getEnumValue() == Gray50.getEnumValue())
            return "Gray50";
        else if (this.getEnumValue() == Gray25.getEnumValue())
            return "Gray25";
        else if (this.getEnumValue() == Black.getEnumValue())
            return "Black";
        else
        {
            return (String.valueOf(this.getEnumValue()));
        }
    }
    /**
     * A new array of the sixteen known codes, in the same order as values().
     */
    public static int[] getValues()
    {
        return new int[]{ 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15 };
    }
    /**
     * Exact, case-sensitive match on the names toString returns. "yellow" or "1" throws
     * IllegalArgumentException, and a null name throws NullPointerException at the first equals.
     */
    public static HighlightColor valueOf(String name)
    {
        if (name.equals("NoColor"))
        return  NoColor;
        else if (name.equals("Yellow"))
        return  Yellow;
        else if (name.equals("BrightGreen"))
        return  BrightGreen;
        else if (name.equals("Turquoise"))
        return  Turquoise;
        else if (name.equals("Pink"))
        return  Pink;
        else if (name.equals("Blue"))
        return  Blue;
        else if (name.equals("Red"))
        return  Red;
        else if (name.equals("DarkBlue"))
        return  DarkBlue;
        else if (name.equals("Teal"))
        return  Teal;
        else if (name.equals("Green"))
        return  Green;
        else if (name.equals("Violet"))
        return  Violet;
        else if (name.equals("DarkRed"))
        return  DarkRed;
        else if (name.equals("DarkYellow"))
        return  DarkYellow;
        else if (name.equals("Gray50"))
        return  Gray50;
        else if (name.equals("Gray25"))
        return  Gray25;
        else if (name.equals("Black"))
        return  Black;
        else
        throw new IllegalArgumentException("Unknown HighlightColor name.");
    }
    /**
     * Null gives null. The branch is chosen by exact runtime class, so a HighlightColor comes back
     * unchanged and boxed integer types are converted to an int first.
     */
    public static HighlightColor valueOf(Object enumIntegerType)
    {
        if (enumIntegerType != null)
        {
            if (enumIntegerType.getClass() == HighlightColor.class)
            {
                return ( HighlightColor)enumIntegerType;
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
                // intValue keeps only the low 32 bits, so 4294967297L becomes 1 and returns
                // Yellow.
                return valueOf(((Long)enumIntegerType).intValue());
            }
            else if (enumIntegerType.getClass() == Byte.class)
            {
                // Bytes are read unsigned, so (byte)-1 becomes 255, an unknown code; a Short keeps
                // its sign.
                return valueOf(Byte.toUnsignedInt((Byte)enumIntegerType));
            }
            else
            {
                try
                {
                    // Any other object, such as another enum-like type from this package, is asked
                    // reflectively for a getEnumValue declared on its own class. Strings,
                    // floating-point numbers, objects lacking that method and methods returning a
                    // non-Integer all end in the catch and give null.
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
        // Orders by code, so Yellow (1) sorts before Black (15); a null or other-type argument
        // prints a stack trace and returns 0 instead of throwing.
        if (obj instanceof HighlightColor)
        {
            if (this.getEnumValue() == ((HighlightColor)obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((HighlightColor)obj).getEnumValue())
                return -1;
            else
                return 1;
        }
        else
        {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }
    }

}
