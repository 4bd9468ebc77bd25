// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class CompatibilityMode implements Comparable
{
    public final static CompatibilityMode Word2013 = new CompatibilityMode(0);
    public final static CompatibilityMode Word2003 = new CompatibilityMode(1);
    public final static CompatibilityMode Word2007 = new CompatibilityMode(2);
    public final static CompatibilityMode Word2010 = new CompatibilityMode(3);
    int enumValue;
    private CompatibilityMode(int enumValue)
    {
        this.enumValue = enumValue;
    }
    private CompatibilityMode()
    {
    }
    public int getEnumValue()
    {
        return enumValue;
    }
    public static CompatibilityMode[] values()
    {
        return new CompatibilityMode[] { Word2013, Word2003, Word2007, Word2010 };
    }
    public static CompatibilityMode valueOf(int enumValue)
    {
        if (enumValue == 0)
            return Word2013;
        else if (enumValue == 1)
            return Word2003;
        else if (enumValue == 2)
            return Word2007;
        else if (enumValue == 3)
            return Word2010;
        else
            return new CompatibilityMode(enumValue);
    }
    @Override
    public String toString()
    {
        if (this.getEnumValue() == Word2013.getEnumValue())
            return "Word2013";
        else if (this.getEnumValue() == Word2003.getEnumValue())
            return "Word2003";
        else if (this.getEnumValue() == Word2007.getEnumValue())
            return "Word2007";
        else if (this.getEnumValue() == Word2010.getEnumValue())
            return "Word2010";
        else
            return String.valueOf(this.getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[] { 0, 1, 2, 3 };
    }
    public static CompatibilityMode valueOf(String name)
    {
        if (name.equals("Word2013"))
            return Word2013;
        else if (name.equals("Word2003"))
            return Word2003;
        else if (name.equals("Word2007"))
            return Word2007;
        else if (name.equals("Word2010"))
            return Word2010;
        else
            throw new IllegalArgumentException("Unknown CompatibilityMode name.");
    }
    public static CompatibilityMode valueOf(Object enumIntegerType)
    {
        if (enumIntegerType == null)
            return null;
        else if (enumIntegerType.getClass() == CompatibilityMode.class)
            return (CompatibilityMode)enumIntegerType;
        else if (enumIntegerType.getClass() == Integer.class)
            return valueOf(((Integer)enumIntegerType).intValue());
        else if (enumIntegerType.getClass() == Short.class)
            return valueOf(((Short)enumIntegerType).intValue());
        else if (enumIntegerType.getClass() == Long.class)
            return valueOf(((Long)enumIntegerType).intValue());
        else if (enumIntegerType.getClass() == Byte.class)
            return valueOf(Byte.toUnsignedInt((Byte)enumIntegerType));
        try
        {
            return valueOf(((Integer)enumIntegerType.getClass().getDeclaredMethod("getEnumValue").invoke(enumIntegerType)).intValue());
        }
        catch (Exception ex)
        {
            return null;
        }
    }
    @Override
    public int compareTo(Object obj)
    {
        if (obj instanceof CompatibilityMode)
            return Integer.compare(this.getEnumValue(), ((CompatibilityMode)obj).getEnumValue());
        try
        {
            throw new Exception(" Object should not be null and it must be the same type as the enum ");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return 0;
        }
    }
}
