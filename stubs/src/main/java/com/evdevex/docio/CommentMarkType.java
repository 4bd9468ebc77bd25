// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class CommentMarkType implements Comparable
{
    public final static CommentMarkType CommentStart = new CommentMarkType(0);
    public final static CommentMarkType CommentEnd = new CommentMarkType(1);
    int enumValue;
    private CommentMarkType(int enumValue)
    {
        this.enumValue = enumValue;
    }
    private CommentMarkType()
    {
    }
    public int getEnumValue()
    {
        return enumValue;
    }
    public static CommentMarkType[] values()
    {
        return new CommentMarkType[] { CommentStart, CommentEnd };
    }
    public static CommentMarkType valueOf(int enumValue)
    {
        if (enumValue == 0)
            return CommentStart;
        else if (enumValue == 1)
            return CommentEnd;
        else
            return new CommentMarkType(enumValue);
    }
    @Override
    public String toString()
    {
        if (this.getEnumValue() == CommentStart.getEnumValue())
            return "CommentStart";
        else if (this.getEnumValue() == CommentEnd.getEnumValue())
            return "CommentEnd";
        else
            return String.valueOf(this.getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[] { 0, 1 };
    }
    public static CommentMarkType valueOf(String name)
    {
        if (name.equals("CommentStart"))
            return CommentStart;
        else if (name.equals("CommentEnd"))
            return CommentEnd;
        else
            throw new IllegalArgumentException("Unknown CommentMarkType name.");
    }
    public static CommentMarkType valueOf(Object enumIntegerType)
    {
        if (enumIntegerType == null)
            return null;
        else if (enumIntegerType.getClass() == CommentMarkType.class)
            return (CommentMarkType)enumIntegerType;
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
        if (obj instanceof CommentMarkType)
            return Integer.compare(this.getEnumValue(), ((CommentMarkType)obj).getEnumValue());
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
