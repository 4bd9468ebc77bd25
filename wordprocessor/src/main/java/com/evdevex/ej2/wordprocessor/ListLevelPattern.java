/*
 * Enum-like type for fourteen list-level numbering patterns, codes 0 to 13. It is built like the
 * other enum-like types in this package: shared constants, int and name lookups that round-trip
 * for known codes, a lenient Object lookup, and ordering by code. Unknown codes produce fresh
 * instances that print as numbers. Identity is the only equality, since equals is not overridden,
 * so compare codes when an instance may not be one of the constants.
 */
package com.evdevex.ej2.wordprocessor;

class ListLevelPattern implements Comparable
{
	 /**
	  * Code 0 is None here, so a zero code converts to None.
	  */
	 public final static  ListLevelPattern None = new ListLevelPattern(0);
	 public final static  ListLevelPattern Arabic = new ListLevelPattern(1);
	 public final static  ListLevelPattern UpRoman = new ListLevelPattern(2);
	 public final static  ListLevelPattern LowRoman = new ListLevelPattern(3);
	 public final static  ListLevelPattern UpLetter = new ListLevelPattern(4);
	 public final static  ListLevelPattern LowLetter = new ListLevelPattern(5);
	 public final static  ListLevelPattern Ordinal = new ListLevelPattern(6);
	 /**
	  * Inside this class the field name obscures java.lang.Number in expressions, so
	  * Number.getEnumValue() below reads this constant, with code 7.
	  */
	 public final static  ListLevelPattern Number = new ListLevelPattern(7);
	 public final static  ListLevelPattern OrdinalText = new ListLevelPattern(8);
	 public final static  ListLevelPattern LeadingZero = new ListLevelPattern(9);
	 public final static  ListLevelPattern Bullet = new ListLevelPattern(10);
	 public final static  ListLevelPattern FarEast = new ListLevelPattern(11);
	 public final static  ListLevelPattern Special = new ListLevelPattern(12);
	 public final static  ListLevelPattern KanjiDigit = new ListLevelPattern(13);
	/**
	 * The numeric code read by all lookups, names and comparisons.
	 */
	int enumValue;
	private ListLevelPattern(int enumValue)
	{
		this.enumValue = enumValue;
	}
	private ListLevelPattern()
	{
	}
	 public int getEnumValue()
    {
        return enumValue;
    }
	 /**
	  * New array on each call with index equal to code, so values()[10] is Bullet.
	  */
	 public static ListLevelPattern[] values()
    {
        ListLevelPattern[] items = new ListLevelPattern[14];
        items[0] = None;
        items[1] = Arabic;
        items[2] = UpRoman;
        items[3] = LowRoman;
        items[4] = UpLetter;
        items[5] = LowLetter;
        items[6] = Ordinal;
        items[7] = Number;
        items[8] = OrdinalText;
        items[9] = LeadingZero;
        items[10] = Bullet;
        items[11] = FarEast;
        items[12] = Special;
        items[13] = KanjiDigit;
        return items;
    }
	 /**
	  * Shared constant for 0 to 13, e.g. 10 gives Bullet; 14 or any other code gives a new
	  * instance per call that matches no constant by ==.
	  */
	 public static ListLevelPattern valueOf(int enumValue)
    {
        ListLevelPattern referenceType;
        if(enumValue==0)
        return None;
        else if(enumValue==1)
        return Arabic;
        else if(enumValue==2)
        return UpRoman;
        else if(enumValue==3)
        return LowRoman;
        else if(enumValue==4)
        return UpLetter;
        else if(enumValue==5)
        return LowLetter;
        else if(enumValue==6)
        return Ordinal;
        else if(enumValue==7)
        return Number;
        else if(enumValue==8)
        return OrdinalText;
        else if(enumValue==9)
        return LeadingZero;
        else if(enumValue==10)
        return Bullet;
        else if(enumValue==11)
        return FarEast;
        else if(enumValue==12)
        return Special;
        else if(enumValue==13)
        return KanjiDigit;
        else
        {
            referenceType =new ListLevelPattern(enumValue);
            return referenceType;
        }
    }
    @Override
     public String toString()
    {
        // Name by code; unknown codes print as digits, so valueOf(14).toString() is "14".
        if (this.getEnumValue() == None.getEnumValue())
            return "None";
        else if (this.getEnumValue() == Arabic.getEnumValue())
            return "Arabic";
        else if (this.getEnumValue() == UpRoman.getEnumValue())
            return "UpRoman";
        else if (this.getEnumValue() == LowRoman.getEnumValue())
            return "LowRoman";
        else if (this.getEnumValue() == UpLetter.getEnumValue())
            return "UpLetter";
        else if (this.getEnumValue() == LowLetter.getEnumValue())
            return "LowLetter";
        else if (this.getEnumValue() == Ordinal.getEnumValue())
            return "Ordinal";
        else if (this.getEnumValue() == Number.getEnumValue())
            return "Number";
        else if (this.getEnumValue() == OrdinalText.getEnumValue())
            return "OrdinalText";
        else if (this.getEnumValue() == LeadingZero.getEnumValue())
            return "LeadingZero";
        else if (this.getEnumValue() == Bullet.getEnumValue())
            return "Bullet";
        else if (this.getEnumValue() == FarEast.getEnumValue())
            return "FarEast";
        else if (this.getEnumValue() == Special.getEnumValue())
            return "Special";
        else if (this.getEnumValue() == KanjiDigit.getEnumValue())
            return "KanjiDigit";
        else
        {
            return (String.valueOf(this.getEnumValue()));
        }
    }
    /**
     * New array of the fourteen known codes, in values() order.
     */
    public static int[] getValues()
    {
        return new int[]{ 0,1,2,3,4,5,6,7,8,9,10,11,12,13 };
    }
    /**
     * Case-sensitive exact match. "bullet" or "14" throws IllegalArgumentException, and null
     * throws NullPointerException.
     */
    public static ListLevelPattern valueOf(String name)
    {
        if (name.equals("None"))
        return  None;
        else if (name.equals("Arabic"))
        return  Arabic;
        else if (name.equals("UpRoman"))
        return  UpRoman;
        else if (name.equals("LowRoman"))
        return  LowRoman;
        else if (name.equals("UpLetter"))
        return  UpLetter;
        else if (name.equals("LowLetter"))
        return  LowLetter;
        else if (name.equals("Ordinal"))
        return  Ordinal;
        else if (name.equals("Number"))
        return  Number;
        else if (name.equals("OrdinalText"))
        return  OrdinalText;
        else if (name.equals("LeadingZero"))
        return  LeadingZero;
        else if (name.equals("Bullet"))
        return  Bullet;
        else if (name.equals("FarEast"))
        return  FarEast;
        else if (name.equals("Special"))
        return  Special;
        else if (name.equals("KanjiDigit"))
        return  KanjiDigit;
        else
        throw new IllegalArgumentException("Unknown ListLevelPattern name.");
    }
    /**
     * Null gives null. The branch is chosen by exact runtime class, so the direct paths need the
     * object's own class to be ListLevelPattern or a boxed integer type.
     */
    public static ListLevelPattern valueOf(Object enumIntegerType)
    {
        if (enumIntegerType != null)
        {
            if (enumIntegerType.getClass() == ListLevelPattern.class)
            {
                return ( ListLevelPattern)enumIntegerType;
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
                // Long values are truncated to 32 bits, so 4294967306L (2^32 + 10) becomes 10,
                // Bullet.
                return valueOf(((Long)enumIntegerType).intValue());
            }
            else if (enumIntegerType.getClass() == Byte.class)
            {
                // Bytes are widened unsigned, so (byte)-1 is 255, an unknown code, while Short
                // keeps its sign.
                return valueOf(Byte.toUnsignedInt((Byte)enumIntegerType));
            }
            else
            {
                try
                {
                    // Any other type is converted through a getEnumValue declared on its own class
                    // via reflection. A missing method, an access failure, an exception from the
                    // call or a non-Integer result is caught and yields null.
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
        // Orders by code, so None (0) sorts before KanjiDigit (13); a null or foreign argument
        // prints a stack trace and returns 0 instead of throwing.
        if (obj instanceof ListLevelPattern)
        {
            if (this.getEnumValue() == ((ListLevelPattern)obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((ListLevelPattern)obj).getEnumValue())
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
