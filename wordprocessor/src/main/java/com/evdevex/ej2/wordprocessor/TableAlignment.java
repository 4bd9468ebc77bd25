/*
 * Represents table alignment as an int-backed enumeration class: Left, Center and Right hold codes
 * 0, 1 and 2 and are shared instances. Lookups by int, name or boxed value all end in
 * valueOf(int), which returns a constant for a known code and a new instance for any other. The
 * code is the only state, and toString, compareTo and every conversion rely on it.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * Specifies the alignment of the current table.
 */
class TableAlignment implements Comparable
{
	 public final static  TableAlignment Left = new TableAlignment(0);
	 public final static  TableAlignment Center = new TableAlignment(1);
	 public final static  TableAlignment Right = new TableAlignment(2);
	int enumValue;
	private TableAlignment(int enumValue)
	{
		this.enumValue = enumValue;
	}
	private TableAlignment()
	{
	}
	 public int getEnumValue()
    {
        return enumValue;
    }
	 /**
	  * Returns a newly built array in code order, so changing it leaves the constants intact.
	  */
	 public static TableAlignment[] values()
    {
        TableAlignment[] items = new TableAlignment[3];
        items[0] = Left;
        items[1] = Center;
        items[2] = Right;
        return items;
    }
	 /**
	  * For example, valueOf(1) returns the shared Center, while valueOf(9) creates a new instance
	  * that prints as "9" and is never == to another call's result.
	  */
	 public static TableAlignment valueOf(int enumValue)
    {
        TableAlignment referenceType;
        if(enumValue==0)
            return Left;
        else if(enumValue==1)
            return Center;
        else if(enumValue==2)
            return Right;
        else
        {
            referenceType =new TableAlignment(enumValue);
            return referenceType;
        }
    }
    @Override
     public String toString()
    {
        if (this.getEnumValue() == Left.getEnumValue())
            return "Left";
        else if (this.getEnumValue() == Center.getEnumValue())
            return "Center";
        else if (this.getEnumValue() == Right.getEnumValue())
            return "Right";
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
     * Only the exact spellings "Left", "Center" and "Right" are accepted, and anything else raises
     * IllegalArgumentException.
     */
    public static TableAlignment valueOf(String name)
    {
    	if (name.equals("Left"))
            return  Left;
        else if (name.equals("Center"))
            return  Center;
        else if (name.equals("Right"))
            return  Right;
        else
            throw new IllegalArgumentException("Unknown TableAlignment name.");
    }
    /**
     * Returns null for a null argument or when no code can be read. Integer, Short, Long and Byte
     * are unboxed, and any other class is probed through its own getEnumValue method.
     */
    public static TableAlignment valueOf(Object enumIntegerType)
    {
        if (enumIntegerType != null)
        {
            if (enumIntegerType.getClass() == TableAlignment.class)
            {
                return ( TableAlignment)enumIntegerType;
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
                // A long is narrowed to int, so values beyond the int range wrap before the
                // lookup.
                return valueOf(((Long)enumIntegerType).intValue());
            }
            else if (enumIntegerType.getClass() == Byte.class)
            {
                // Bytes are widened as unsigned, so negative bytes give codes 128 to 255.
                return valueOf(Byte.toUnsignedInt((Byte)enumIntegerType));
            }
            else
            {
                try
                {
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
    /**
     * Orders by code, so Left precedes Center and Center precedes Right.
     */
    @Override
    public int compareTo(Object obj)
    {
        if (obj instanceof TableAlignment)
        {
            if (this.getEnumValue() == ((TableAlignment)obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((TableAlignment)obj).getEnumValue())
                return -1;
            else
                return 1;
        }
        else
        {
            // A mismatched or null argument only prints a stack trace and returns 0, which reports
            // it as equal.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }
    }
}
