/*
 * Stands in for an enum of tracked-change kinds, with shared constants for codes 0 to 4: None,
 * Insertion, Deletion, MoveTo and MoveFrom. The valueOf overloads convert from an int code, an
 * exact name, or a boxed number or enum-like object. compareTo orders instances by code.
 */
package com.evdevex.ej2.wordprocessor;

import java.lang.reflect.Method;

/**
 * 
        * Describes supported types of track change.
      
 * 
 */
class RevisionType implements Comparable<Object>
{
    public static final RevisionType None = new RevisionType(0);
    public static final RevisionType Insertion = new RevisionType(1);
    public static final RevisionType Deletion = new RevisionType(2);
    public static final RevisionType MoveTo = new RevisionType(3);
    public static final RevisionType MoveFrom = new RevisionType(4);

    int enumValue;

    private RevisionType(int value)
    {
        enumValue = value;
    }

    private RevisionType()
    {

    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static RevisionType[] values()
    {
        return new RevisionType[] { None, Insertion, Deletion, MoveTo, MoveFrom };
    }

    /**
     * An unknown code such as 7 gets a new instance on each call, and its toString is "7", so two
     * such results are equal by compareTo but not by ==.
     */
    public static RevisionType valueOf(int value)
    {
        if (value == 0)
            return None;
        else if (value == 1)
            return Insertion;
        else if (value == 2)
            return Deletion;
        else if (value == 3)
            return MoveTo;
        else if (value == 4)
            return MoveFrom;
        else
        {
            RevisionType en = new RevisionType(value);
            return en;
        }
    }

    /**
     * The checks compare codes, not identity, so a newly built instance with code 3 still prints
     * MoveTo. MoveFrom is tested before MoveTo, but their codes differ, so the order does not
     * matter.
     */
    public String toString()
    {
        if (this.getEnumValue() == None.getEnumValue())
           return "None";

        if (this.getEnumValue() == Insertion.getEnumValue())
            return "Insertion";

        if (this.getEnumValue() == Deletion.getEnumValue())
            return "Deletion";

        if (this.getEnumValue() == MoveFrom.getEnumValue())
            return "MoveFrom";

        if (this.getEnumValue() == MoveTo.getEnumValue())
            return "MoveTo";

        return String.valueOf(this.getEnumValue());
    }

    /**
     * Codes are listed in the same order as values().
     */
    public static int[] getValues()
	{
		int[] nReturn = { 0, 1, 2, 3, 4 };
		return nReturn;
	}

	/**
	 * Only exact, case-sensitive names are accepted; anything else throws
	 * IllegalArgumentException, and null throws NullPointerException.
	 */
	public static RevisionType valueOf(String value)
	{

		if (value.equals("None"))
			return None;
		if (value.equals("Insertion"))
			return Insertion;
		if (value.equals("Deletion"))
			return Deletion;
		if (value.equals("MoveFrom"))
			return MoveFrom;
		if (value.equals("MoveTo"))
			return MoveTo;
		throw new IllegalArgumentException("Unknown RevisionType name.");

	}

    public static RevisionType valueOf(Object value)
    {
        int result;
        if (value != null)
        {
            // Long keeps only its low 32 bits, so 4294967297L becomes 1 and returns Insertion;
            // Short and Integer convert directly.
            if (value.getClass() == RevisionType.class)
                return ((RevisionType)value);
            else if (value.getClass() == Integer.class)
                result = (int)value;
            else if(value.getClass() == Short.class)
                result = ((Short)value).intValue();
            else if (value.getClass() == Long.class)
                result = ((Long)value).intValue();
            else if (value.getClass() == Byte.class)
            {
                // Read unsigned, so (byte) -126 gives 130, which maps to a new instance, not a
                // constant.
                result = Byte.toUnsignedInt((byte)value);
            }
            else
            {
                try
                {
                    Class<?> cls = value.getClass();
                    Method m = cls.getDeclaredMethod("getEnumValue");
                    // Any failure here makes the whole conversion return null: no such declared
                    // method, a non-Integer result that fails the cast, or an exception thrown by
                    // the method.
                    result = (int)m.invoke(value);

                } catch (Exception ex)
                {
                    return null;
                }
            }
            return RevisionType.valueOf(result);

        }
        else
            return null;
    }

	@Override
	public int compareTo(Object obj)
	{
		// A null or non-RevisionType argument compares as equal after the stack trace is printed.
		if (!(obj instanceof RevisionType))
		{
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e)
			{
				e.printStackTrace();	
				return 0;
			}
		} 
			
			else
				{
				if (this.getEnumValue() == ((RevisionType) obj).getEnumValue())
					return 0;
				else if (this.getEnumValue() < ((RevisionType) obj).getEnumValue())
					return -1;
				else
					return 1;
			}
		
	}
}
