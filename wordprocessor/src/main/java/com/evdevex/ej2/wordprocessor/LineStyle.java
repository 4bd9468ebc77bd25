/*
 * Enum-like type for twenty-seven line styles, codes 0 to 26, each a shared constant. Callers turn
 * codes, names or boxed numbers into instances with the valueOf overloads and read them back with
 * getEnumValue or toString. For the twenty-seven constants, code and name round-trip. Unknown
 * codes produce new, unnamed instances whose toString is the number. Comparison and ordering use
 * the code; since equals is inherited from Object, two instances are equal only when they are the
 * same object.
 */
package com.evdevex.ej2.wordprocessor;

class LineStyle implements Comparable
{
	 /**
	  * Code 0 is Single and None is 1, so an int left at 0 or a zero byte converts to Single, not
	  * None.
	  */
	 public final static  LineStyle Single = new LineStyle(0);
	 public final static  LineStyle None = new LineStyle(1);
	 public final static  LineStyle Dot = new LineStyle(2);
	 public final static  LineStyle DashSmallGap = new LineStyle(3);
	 public final static  LineStyle DashLargeGap = new LineStyle(4);
	 public final static  LineStyle DashDot = new LineStyle(5);
	 public final static  LineStyle DashDotDot = new LineStyle(6);
	 /**
	  * Inside this class the field name obscures java.lang.Double wherever an expression is
	  * expected, so Double.getEnumValue() below means this constant. Members of java.lang.Double
	  * would need the fully qualified name here.
	  */
	 public final static  LineStyle Double = new LineStyle(7);
	 public final static  LineStyle Triple = new LineStyle(8);
	 public final static  LineStyle ThinThickSmallGap = new LineStyle(9);
	 public final static  LineStyle ThickThinSmallGap = new LineStyle(10);
	 public final static  LineStyle ThinThickThinSmallGap = new LineStyle(11);
	 public final static  LineStyle ThinThickMediumGap = new LineStyle(12);
	 public final static  LineStyle ThickThinMediumGap = new LineStyle(13);
	 public final static  LineStyle ThinThickThinMediumGap = new LineStyle(14);
	 public final static  LineStyle ThinThickLargeGap = new LineStyle(15);
	 public final static  LineStyle ThickThinLargeGap = new LineStyle(16);
	 public final static  LineStyle ThinThickThinLargeGap = new LineStyle(17);
	 public final static  LineStyle SingleWavy = new LineStyle(18);
	 public final static  LineStyle DoubleWavy = new LineStyle(19);
	 public final static  LineStyle DashDotStroked = new LineStyle(20);
	 public final static  LineStyle Emboss3D = new LineStyle(21);
	 public final static  LineStyle Engrave3D = new LineStyle(22);
	 public final static  LineStyle Outset = new LineStyle(23);
	 public final static  LineStyle Inset = new LineStyle(24);
	 public final static  LineStyle Thick = new LineStyle(25);
	 /**
	  * Cleared holds the highest code, 26; values(), getValues() and every if-chain must grow
	  * together if a style is added after it.
	  */
	 public final static  LineStyle Cleared = new LineStyle(26);
	/**
	 * The code that every lookup, name and comparison in this class reads.
	 */
	int enumValue;
	private LineStyle(int enumValue)
	{
		this.enumValue = enumValue;
	}
	/**
	 * Leaves the code at its default 0, the same code as Single, but as a distinct object.
	 */
	private LineStyle()
	{
	}
	 public int getEnumValue()
    {
        return enumValue;
    }
	 /**
	  * Builds a new 27-slot array on each call, so changes to it don't touch other callers;
	  * values()[7] is Double, matching its code.
	  */
	 public static LineStyle[] values()
    {
        LineStyle[] items = new LineStyle[27];
        items[0] = Single;
        items[1] = None;
        items[2] = Dot;
        items[3] = DashSmallGap;
        items[4] = DashLargeGap;
        items[5] = DashDot;
        items[6] = DashDotDot;
        items[7] = Double;
        items[8] = Triple;
        items[9] = ThinThickSmallGap;
        items[10] = ThickThinSmallGap;
        items[11] = ThinThickThinSmallGap;
        items[12] = ThinThickMediumGap;
        items[13] = ThickThinMediumGap;
        items[14] = ThinThickThinMediumGap;
        items[15] = ThinThickLargeGap;
        items[16] = ThickThinLargeGap;
        items[17] = ThinThickThinLargeGap;
        items[18] = SingleWavy;
        items[19] = DoubleWavy;
        items[20] = DashDotStroked;
        items[21] = Emboss3D;
        items[22] = Engrave3D;
        items[23] = Outset;
        items[24] = Inset;
        items[25] = Thick;
        items[26] = Cleared;
        return items;
    }
	 /**
	  * Returns the shared constant for 0 to 26; for example, 18 gives SingleWavy. Any other code,
	  * say 27, is wrapped in a new instance each time, so repeated lookups of 27 give different
	  * objects.
	  */
	 public static LineStyle valueOf(int enumValue)
    {
        LineStyle referenceType;
        if(enumValue==0)
        return Single;
        else if(enumValue==1)
        return None;
        else if(enumValue==2)
        return Dot;
        else if(enumValue==3)
        return DashSmallGap;
        else if(enumValue==4)
        return DashLargeGap;
        else if(enumValue==5)
        return DashDot;
        else if(enumValue==6)
        return DashDotDot;
        else if(enumValue==7)
        return Double;
        else if(enumValue==8)
        return Triple;
        else if(enumValue==9)
        return ThinThickSmallGap;
        else if(enumValue==10)
        return ThickThinSmallGap;
        else if(enumValue==11)
        return ThinThickThinSmallGap;
        else if(enumValue==12)
        return ThinThickMediumGap;
        else if(enumValue==13)
        return ThickThinMediumGap;
        else if(enumValue==14)
        return ThinThickThinMediumGap;
        else if(enumValue==15)
        return ThinThickLargeGap;
        else if(enumValue==16)
        return ThickThinLargeGap;
        else if(enumValue==17)
        return ThinThickThinLargeGap;
        else if(enumValue==18)
        return SingleWavy;
        else if(enumValue==19)
        return DoubleWavy;
        else if(enumValue==20)
        return DashDotStroked;
        else if(enumValue==21)
        return Emboss3D;
        else if(enumValue==22)
        return Engrave3D;
        else if(enumValue==23)
        return Outset;
        else if(enumValue==24)
        return Inset;
        else if(enumValue==25)
        return Thick;
        else if(enumValue==26)
        return Cleared;
        else
        {
            referenceType =new LineStyle(enumValue);
            return referenceType;
        }
    }
    @Override
     public String toString()
    {
        // Matches by code. Because of the obscuring noted at the field, Double here is the
        // constant, not java.lang.Double.
        if (this.getEnumValue() == Single.getEnumValue())
            return "Single";
        else if (this.getEnumValue() == None.getEnumValue())
            return "None";
        else if (this.getEnumValue() == Dot.getEnumValue())
            return "Dot";
        else if (this.getEnumValue() == DashSmallGap.getEnumValue())
            return "DashSmallGap";
        else if (this.getEnumValue() == DashLargeGap.getEnumValue())
            return "DashLargeGap";
        else if (this.getEnumValue() == DashDot.getEnumValue())
            return "DashDot";
        else if (this.getEnumValue() == DashDotDot.getEnumValue())
            return "DashDotDot";
        else if (this.getEnumValue() == Double.getEnumValue())
            return "Double";
        else if (this.getEnumValue() == Triple.getEnumValue())
            return "Triple";
        else if (this.getEnumValue() == ThinThickSmallGap.getEnumValue())
            return "ThinThickSmallGap";
        else if (this.getEnumValue() == ThickThinSmallGap.getEnumValue())
            return "ThickThinSmallGap";
        else if (this.getEnumValue() == ThinThickThinSmallGap.getEnumValue())
            return "ThinThickThinSmallGap";
        else if (this.getEnumValue() == ThinThickMediumGap.getEnumValue())
            return "ThinThickMediumGap";
        else if (this.getEnumValue() == ThickThinMediumGap.getEnumValue())
            return "ThickThinMediumGap";
        else if (this.getEnumValue() == ThinThickThinMediumGap.getEnumValue())
            return "ThinThickThinMediumGap";
        else if (this.getEnumValue() == ThinThickLargeGap.getEnumValue())
            return "ThinThickLargeGap";
        else if (this.getEnumValue() == ThickThinLargeGap.getEnumValue())
            return "ThickThinLargeGap";
        else if (this.getEnumValue() == ThinThickThinLargeGap.getEnumValue())
            return "ThinThickThinLargeGap";
        else if (this.getEnumValue() == SingleWavy.getEnumValue())
            return "SingleWavy";
        else if (this.getEnumValue() == DoubleWavy.getEnumValue())
            return "DoubleWavy";
        else if (this.getEnumValue() == DashDotStroked.getEnumValue())
            return "DashDotStroked";
        else if (this.getEnumValue() == Emboss3D.getEnumValue())
            return "Emboss3D";
        else if (this.getEnumValue() == Engrave3D.getEnumValue())
            return "Engrave3D";
        else if (this.getEnumValue() == Outset.getEnumValue())
            return "Outset";
        else if (this.getEnumValue() == Inset.getEnumValue())
            return "Inset";
        else if (this.getEnumValue() == Thick.getEnumValue())
            return "Thick";
        else if (this.getEnumValue() == Cleared.getEnumValue())
            return "Cleared";
        else
        {
            // String.valueOf gives the decimal form, e.g. "27" for code 27 or "-1" for code -1.
            return (String.valueOf(this.getEnumValue()));
        }
    }
    /**
     * A new array of the twenty-seven known codes in values() order; codes that valueOf(int) wraps
     * for unknown input are not listed.
     */
    public static int[] getValues()
    {
        return new int[]{ 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26 };
    }
    /**
     * Exact, case-sensitive match on the toString names, so "Double" gives code 7 and "double"
     * throws IllegalArgumentException. A digit string such as "27", which toString produces for
     * unknown codes, is also rejected. A null name throws NullPointerException.
     */
    public static LineStyle valueOf(String name)
    {
        if (name.equals("Single"))
        return  Single;
        else if (name.equals("None"))
        return  None;
        else if (name.equals("Dot"))
        return  Dot;
        else if (name.equals("DashSmallGap"))
        return  DashSmallGap;
        else if (name.equals("DashLargeGap"))
        return  DashLargeGap;
        else if (name.equals("DashDot"))
        return  DashDot;
        else if (name.equals("DashDotDot"))
        return  DashDotDot;
        else if (name.equals("Double"))
        return  Double;
        else if (name.equals("Triple"))
        return  Triple;
        else if (name.equals("ThinThickSmallGap"))
        return  ThinThickSmallGap;
        else if (name.equals("ThickThinSmallGap"))
        return  ThickThinSmallGap;
        else if (name.equals("ThinThickThinSmallGap"))
        return  ThinThickThinSmallGap;
        else if (name.equals("ThinThickMediumGap"))
        return  ThinThickMediumGap;
        else if (name.equals("ThickThinMediumGap"))
        return  ThickThinMediumGap;
        else if (name.equals("ThinThickThinMediumGap"))
        return  ThinThickThinMediumGap;
        else if (name.equals("ThinThickLargeGap"))
        return  ThinThickLargeGap;
        else if (name.equals("ThickThinLargeGap"))
        return  ThickThinLargeGap;
        else if (name.equals("ThinThickThinLargeGap"))
        return  ThinThickThinLargeGap;
        else if (name.equals("SingleWavy"))
        return  SingleWavy;
        else if (name.equals("DoubleWavy"))
        return  DoubleWavy;
        else if (name.equals("DashDotStroked"))
        return  DashDotStroked;
        else if (name.equals("Emboss3D"))
        return  Emboss3D;
        else if (name.equals("Engrave3D"))
        return  Engrave3D;
        else if (name.equals("Outset"))
        return  Outset;
        else if (name.equals("Inset"))
        return  Inset;
        else if (name.equals("Thick"))
        return  Thick;
        else if (name.equals("Cleared"))
        return  Cleared;
        else
        throw new IllegalArgumentException("Unknown LineStyle name.");
    }
    /**
     * Returns null for null. It picks a branch by exact runtime class, so a LineStyle is returned
     * as it is and Integer, Short, Long and Byte are converted to int codes.
     */
    public static LineStyle valueOf(Object enumIntegerType)
    {
        if (enumIntegerType != null)
        {
            if (enumIntegerType.getClass() == LineStyle.class)
            {
                return ( LineStyle)enumIntegerType;
            }
            else if (enumIntegerType.getClass() == Integer.class)
            {
                return valueOf(((Integer)enumIntegerType).intValue());
            }
            else if (enumIntegerType.getClass() == Short.class)
            {
                // A Short keeps its sign, so (short)-1 stays -1 and yields an unknown-code
                // instance.
                return valueOf(((Short)enumIntegerType).intValue());
            }
            else if (enumIntegerType.getClass() == Long.class)
            {
                // Only the low 32 bits survive intValue, so 4294967298L becomes 2, which is Dot.
                return valueOf(((Long)enumIntegerType).intValue());
            }
            else if (enumIntegerType.getClass() == Byte.class)
            {
                // Bytes are converted unsigned, so (byte)0x80 becomes 128 rather than -128.
                return valueOf(Byte.toUnsignedInt((Byte)enumIntegerType));
            }
            else
            {
                try
                {
                    // Other types, e.g. another enum-like class from this package, are converted
                    // through a getEnumValue method declared on their own class. Strings, Doubles,
                    // inherited-only or inaccessible methods and non-Integer results all throw
                    // inside and return null.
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
        // Orders by code, so Single (0) sorts first and Cleared (26) last; for a null or
        // non-LineStyle argument it prints a stack trace and returns 0.
        if (obj instanceof LineStyle)
        {
            if (this.getEnumValue() == ((LineStyle)obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((LineStyle)obj).getEnumValue())
                return -1;
            else
                return 1;
        }
        else
        {
            // The exception is created and caught locally only to print its stack trace; the
            // caller sees 0.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }
    }

}
