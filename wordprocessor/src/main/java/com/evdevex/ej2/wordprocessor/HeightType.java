/*
 * Emulates a two-constant enum with a plain class: the shared instances AtLeast and Exactly stand
 * for the integers 0 and 1. The static valueOf overloads turn integers, names or boxed numbers
 * into instances. Out-of-range integers get new, unshared instances, so == matches only the two
 * constants, while toString and compareTo work on getEnumValue.
 */
package com.evdevex.ej2.wordprocessor;

class HeightType implements Comparable
{
	 public final static  HeightType AtLeast = new HeightType(0);
	 public final static  HeightType Exactly = new HeightType(1);
	int enumValue;
	private HeightType(int enumValue)
	{
		this.enumValue = enumValue;
	}
	private HeightType()
	{
	}
	 public int getEnumValue()
    {
        return enumValue;
    }
	 public static HeightType[] values()
    {
        HeightType[] items = new HeightType[2];
        items[0] = AtLeast;
        items[1] = Exactly;
        return items;
    }
	 public static HeightType valueOf(int enumValue)
    {
        HeightType referenceType;
        if(enumValue==0)
        return AtLeast;
        else if(enumValue==1)
        return Exactly;
        else
        {
            // Each call builds a separate object, so valueOf(5) twice gives two distinct instances
            // that both print "5".
            referenceType =new HeightType(enumValue);
            return referenceType;
        }
    }
    @Override
     public String toString()
    {
        if (this.getEnumValue() == AtLeast.getEnumValue())
            return "AtLeast";
        else if (this.getEnumValue() == Exactly.getEnumValue())
            return "Exactly";
        else
        {
            // Values outside the two constants print as their number, for example 7 gives "7".
            return (String.valueOf(this.getEnumValue()));
        }
    }
    public static int[] getValues()
    {
        return new int[]{ 0,1 };
    }
    public static HeightType valueOf(String name)
    {
        // Matching is case-sensitive, and a null name throws NullPointerException from equals.
        if (name.equals("AtLeast"))
        return  AtLeast;
        else if (name.equals("Exactly"))
        return  Exactly;
        else
        throw new IllegalArgumentException("Unknown HeightType name.");
    }
    public static HeightType valueOf(Object enumIntegerType)
    {
        if (enumIntegerType != null)
        {
            if (enumIntegerType.getClass() == HeightType.class)
            {
                return ( HeightType)enumIntegerType;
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
                // intValue narrows the long, so values outside the int range wrap before lookup.
                return valueOf(((Long)enumIntegerType).intValue());
            }
            else if (enumIntegerType.getClass() == Byte.class)
            {
                // Bytes are read unsigned, so (byte)-1 becomes 255 and yields an unshared
                // instance.
                return valueOf(Byte.toUnsignedInt((Byte)enumIntegerType));
            }
            else
            {
                try
                {
                    // Any other type must declare getEnumValue returning an Integer; a missing
                    // method or wrong return type ends in the catch and gives null.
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
        if (obj instanceof HeightType)
        {
            if (this.getEnumValue() == ((HeightType)obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((HeightType)obj).getEnumValue())
                return -1;
            else
                return 1;
        }
        else
        {
            // A null or foreign argument prints a stack trace and compares as equal (0) instead of
            // throwing.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }
    }

}
