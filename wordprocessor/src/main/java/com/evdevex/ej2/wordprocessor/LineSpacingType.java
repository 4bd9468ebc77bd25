/*
 * Enum-like type for three line-spacing rules with codes 0 to 2. It keeps the same pattern as the
 * other enum-like types in this package: shared constants, lookups by code, name or boxed number,
 * and a name or digits from toString. Codes outside 0 to 2 are wrapped in new instances rather
 * than rejected.
 */
package com.evdevex.ej2.wordprocessor;

class LineSpacingType implements Comparable
{
	 /**
	  * Code 0 is Multiple, so an int left at its default maps to Multiple.
	  */
	 public final static  LineSpacingType Multiple = new LineSpacingType(0);
	 public final static  LineSpacingType AtLeast = new LineSpacingType(1);
	 public final static  LineSpacingType Exactly = new LineSpacingType(2);
	int enumValue;
	private LineSpacingType(int enumValue)
	{
		this.enumValue = enumValue;
	}
	private LineSpacingType()
	{
	}
	 public int getEnumValue()
    {
        return enumValue;
    }
	 /**
	  * Returns a fresh array on each call, and each index equals that constant's code.
	  */
	 public static LineSpacingType[] values()
    {
        LineSpacingType[] items = new LineSpacingType[3];
        items[0] = Multiple;
        items[1] = AtLeast;
        items[2] = Exactly;
        return items;
    }
	 /**
	  * Code 3 or any other unknown value returns a new instance per call. toString prints it as
	  * "3", and no == check against a constant will match it.
	  */
	 public static LineSpacingType valueOf(int enumValue)
    {
        LineSpacingType referenceType;
        if(enumValue==0)
        return Multiple;
        else if(enumValue==1)
        return AtLeast;
        else if(enumValue==2)
        return Exactly;
        else
        {
            referenceType =new LineSpacingType(enumValue);
            return referenceType;
        }
    }
    @Override
     public String toString()
    {
        if (this.getEnumValue() == Multiple.getEnumValue())
            return "Multiple";
        else if (this.getEnumValue() == AtLeast.getEnumValue())
            return "AtLeast";
        else if (this.getEnumValue() == Exactly.getEnumValue())
            return "Exactly";
        else
        {
            return (String.valueOf(this.getEnumValue()));
        }
    }
    public static int[] getValues()
    {
        return new int[]{ 0,1,2 };
    }
    /**
     * Case-sensitive. "exactly" or an unknown name throws IllegalArgumentException, and null
     * throws NullPointerException.
     */
    public static LineSpacingType valueOf(String name)
    {
        if (name.equals("Multiple"))
        return  Multiple;
        else if (name.equals("AtLeast"))
        return  AtLeast;
        else if (name.equals("Exactly"))
        return  Exactly;
        else
        throw new IllegalArgumentException("Unknown LineSpacingType name.");
    }
    /**
     * Null input returns null; other inputs are routed by their exact class.
     */
    public static LineSpacingType valueOf(Object enumIntegerType)
    {
        if (enumIntegerType != null)
        {
            if (enumIntegerType.getClass() == LineSpacingType.class)
            {
                return ( LineSpacingType)enumIntegerType;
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
                // A Long is truncated to its low 32 bits before lookup.
                return valueOf(((Long)enumIntegerType).intValue());
            }
            else if (enumIntegerType.getClass() == Byte.class)
            {
                // Unsigned byte conversion, so (byte)-2 becomes 254, not -2.
                return valueOf(Byte.toUnsignedInt((Byte)enumIntegerType));
            }
            else
            {
                try
                {
                    // Falls back to a getEnumValue method declared on the argument's own class;
                    // any reflection failure or non-Integer result gives null.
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
        // Compares codes, so Multiple < AtLeast < Exactly; a null or foreign argument prints a
        // stack trace and counts as equal (0).
        if (obj instanceof LineSpacingType)
        {
            if (this.getEnumValue() == ((LineSpacingType)obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((LineSpacingType)obj).getEnumValue())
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
