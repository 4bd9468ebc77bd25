/*
 * Models strikethrough as an int-backed enumeration class with three shared constants for the
 * codes 0, 1 and 2. The valueOf overloads turn codes, names, boxed numbers or other objects that
 * carry a code into instances. Any other code yields a fresh instance that keeps the number, which
 * toString prints as digits and compareTo orders by. Compare instances through getEnumValue,
 * because == only matches the shared constants.
 */
package com.evdevex.ej2.wordprocessor;

/** 
 * Specifies the single/double line that is drawn through a used character.
 */
class Strikethrough implements Comparable 
{
	 public final static  Strikethrough None = new Strikethrough(0);
	 public final static  Strikethrough SingleStrike = new Strikethrough(1);
	 public final static  Strikethrough DoubleStrike = new Strikethrough(2);
	int enumValue;
	private Strikethrough (int enumValue)
	{
		this.enumValue = enumValue;
	}
	private Strikethrough()
	{
	}
	  public int getEnumValue()
	{
		return enumValue;
    }
	 /**
	  * Builds a new array on each call, so a caller can change it without affecting the constants;
	  * the order follows the codes.
	  */
	 public static Strikethrough[] values()
    {
		Strikethrough[] items = new Strikethrough[3];
		items[0] = None;
		items[1] = SingleStrike;
		items[2] = DoubleStrike;
		return items;
    }
	 /**
	  * Out-of-range codes are not rejected: valueOf(5) returns a new instance whose toString is
	  * "5", and two such calls return different objects.
	  */
	 public static Strikethrough valueOf(int enumValue)
    {
		 Strikethrough referenceType;
        if(enumValue==0)
			return None;
       else if(enumValue==1)
			return SingleStrike;
       else if(enumValue==2)
		   return DoubleStrike;
        else
        {
			referenceType =new Strikethrough(enumValue);
            return referenceType;
         }
    }
	
    @Override
     public String toString()
    {
        if (this.getEnumValue() == None.getEnumValue())
            return "None";
        else if (this.getEnumValue() == SingleStrike.getEnumValue())
            return "SingleStrike";
        else if (this.getEnumValue() == DoubleStrike.getEnumValue())
            return "DoubleStrike";
        else
            return (String.valueOf(this.getEnumValue()));       
    }
    public static int[] getValues()
    {
        return new int[]{ 0,1,2 };
    }
    /**
     * Matching is exact and case-sensitive, so "none" throws IllegalArgumentException, and a null
     * name throws NullPointerException from the equals call.
     */
    public static Strikethrough valueOf(String name)
    {
        if (name.equals("None"))
            return  None;
        else if (name.equals("SingleStrike"))
            return  SingleStrike;
        else if (name.equals("DoubleStrike"))
            return  DoubleStrike;
        else
            throw new IllegalArgumentException("Unknown Strikethrough name.");        
    }
    /**
     * The branch is chosen by exact class, not instanceof, so subclasses of these types go to the
     * reflective path.
     */
    public static  Strikethrough valueOf(Object enumIntegerType)
    {
        if (enumIntegerType != null)
        {
            if (enumIntegerType.getClass() == Strikethrough.class)
            {
                return ( Strikethrough)enumIntegerType;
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
                // intValue keeps only the low 32 bits, so a long outside the int range maps to an
                // unrelated code.
                return valueOf(((Long)enumIntegerType).intValue());
            }
            else if (enumIntegerType.getClass() == Byte.class)
            {
                // The byte is read as unsigned, so (byte) -1 becomes code 255.
                return valueOf(Byte.toUnsignedInt((Byte)enumIntegerType));
            }
            else
            {
                try
                {
                    // getDeclaredMethod finds only a getEnumValue declared on the argument's own
                    // class; if it is absent, fails, or returns a non-Integer, the catch returns
                    // null.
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
        if (obj instanceof Strikethrough)
        {
            if (this.getEnumValue() == ((Strikethrough)obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((Strikethrough)obj).getEnumValue())
                return -1;
            else
                return 1;
        }
        else
        {
            // The exception is thrown only to print its stack trace, and the method then returns
            // 0, so a null or foreign argument compares as equal.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception ex) {
                ex.printStackTrace();
                return 0;
            }
        }
    }

}
