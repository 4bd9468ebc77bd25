/*
 * Represents paragraph text alignment as an int-backed enumeration class: Left, Center, Right and
 * Justify hold codes 0 to 3 and are shared instances. valueOf maps codes, names and boxed values
 * back to instances, and any unmatched code produces a fresh instance holding that number.
 * toString and compareTo use only the code, so unknown codes still print and sort.
 */
package com.evdevex.ej2.wordprocessor;

class TextAlignment implements Comparable
{
	 public final static  TextAlignment Left = new TextAlignment(0);
	 public final static  TextAlignment Center = new TextAlignment(1);
	 public final static  TextAlignment Right = new TextAlignment(2);
	 public final static  TextAlignment Justify = new TextAlignment(3);
	int enumValue;
	private TextAlignment(int enumValue)
	{
		this.enumValue = enumValue;
	}
	private TextAlignment()
	{
	}
	 public int getEnumValue()
    {
        return enumValue;
    }
	 /**
	  * Each call allocates a four-element array in code order, so callers may modify it without
	  * affecting the constants.
	  */
	 public static TextAlignment[] values()
    {
        TextAlignment[] items = new TextAlignment[4];
        items[0] = Left;
        items[1] = Center;
        items[2] = Right;
        items[3] = Justify;
        return items;
    }
	 /**
	  * For example, valueOf(3) returns the shared Justify, and valueOf(4) builds a new instance
	  * that toString prints as "4".
	  */
	 public static TextAlignment valueOf(int enumValue)
    {
        TextAlignment referenceType;
        if(enumValue==0)
        return Left;
        else if(enumValue==1)
        return Center;
        else if(enumValue==2)
        return Right;
        else if(enumValue==3)
        return Justify;
        else
        {
            referenceType =new TextAlignment(enumValue);
            return referenceType;
        }
    }
    @Override
     public String toString()
    {
        // The checks start with Center rather than in code order; because the four codes differ,
        // the order does not change the result.
        if (this.getEnumValue() == Center.getEnumValue())
            return "Center";
        else if (this.getEnumValue() == Left.getEnumValue())
            return "Left";
        else if (this.getEnumValue() == Right.getEnumValue())
            return "Right";
        else if (this.getEnumValue() == Justify.getEnumValue())
            return "Justify";
        else
        {
            return (String.valueOf(this.getEnumValue()));
        }
    }
    /**
     * Must stay in step with the constants and with values(), which list the same four codes.
     */
    public static int[] getValues()
    {
        return new int[]{ 0,1,2,3 };
    }
    /**
     * The comparison is case-sensitive, so "justify" throws IllegalArgumentException, and a null
     * name throws NullPointerException.
     */
    public static TextAlignment valueOf(String name)
    {
        if (name.equals("Center"))
        return  Center;
        else if (name.equals("Left"))
        return  Left;
        else if (name.equals("Right"))
        return  Right;
        else if (name.equals("Justify"))
        return  Justify;
        else
        throw new IllegalArgumentException("Unknown TextAlignment name.");
    }
    /**
     * Returns null for a null argument and for any object whose code cannot be read by reflection;
     * boxed integral types are unboxed instead.
     */
    public static TextAlignment valueOf(Object enumIntegerType)
    {
        if (enumIntegerType != null)
        {
            if (enumIntegerType.getClass() == TextAlignment.class)
            {
                return ( TextAlignment)enumIntegerType;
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
                // Only the low 32 bits of a long survive the narrowing, so large longs give
                // unrelated codes.
                return valueOf(((Long)enumIntegerType).intValue());
            }
            else if (enumIntegerType.getClass() == Byte.class)
            {
                // Reading the byte as unsigned maps (byte) -2 to 254, which falls outside the
                // constants.
                return valueOf(Byte.toUnsignedInt((Byte)enumIntegerType));
            }
            else
            {
                try
                {
                    // Only a getEnumValue declared directly on the argument's class is found, and
                    // its result must box to Integer or the cast fails and null is returned.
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
     * Returns -1, 0 or 1 by code, so Left < Center < Right < Justify.
     */
    @Override
    public int compareTo(Object obj)
    {
        if (obj instanceof TextAlignment)
        {
            if (this.getEnumValue() == ((TextAlignment)obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((TextAlignment)obj).getEnumValue())
                return -1;
            else
                return 1;
        }
        else
        {
            // A null or foreign argument only prints a stack trace and then compares as equal,
            // returning 0.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }
    }

}
