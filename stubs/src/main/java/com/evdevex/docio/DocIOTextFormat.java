// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class DocIOTextFormat implements Comparable
{
    public final static DocIOTextFormat None = new DocIOTextFormat(0);
    public final static DocIOTextFormat FirstCapital = new DocIOTextFormat(1);
    public final static DocIOTextFormat Lowercase = new DocIOTextFormat(2);
    public final static DocIOTextFormat Uppercase = new DocIOTextFormat(3);
    public final static DocIOTextFormat Titlecase = new DocIOTextFormat(4);
    int enumValue;
    private DocIOTextFormat(int enumValue)
    {
        this.enumValue = enumValue;
    }
    private DocIOTextFormat()
    {
    }
    public int getEnumValue()
    {
        return enumValue;
    }
    public static DocIOTextFormat[] values()
    {
        return new DocIOTextFormat[] { None, FirstCapital, Lowercase, Uppercase, Titlecase };
    }
    public static DocIOTextFormat valueOf(int enumValue)
    {
        if (enumValue == 0)
            return None;
        else if (enumValue == 1)
            return FirstCapital;
        else if (enumValue == 2)
            return Lowercase;
        else if (enumValue == 3)
            return Uppercase;
        else if (enumValue == 4)
            return Titlecase;
        else
            return new DocIOTextFormat(enumValue);
    }
    @Override
    public String toString()
    {
        if (this.getEnumValue() == None.getEnumValue())
            return "None";
        else if (this.getEnumValue() == FirstCapital.getEnumValue())
            return "FirstCapital";
        else if (this.getEnumValue() == Lowercase.getEnumValue())
            return "Lowercase";
        else if (this.getEnumValue() == Uppercase.getEnumValue())
            return "Uppercase";
        else if (this.getEnumValue() == Titlecase.getEnumValue())
            return "Titlecase";
        else
            return String.valueOf(this.getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[] { 0, 1, 2, 3, 4 };
    }
    public static DocIOTextFormat valueOf(String name)
    {
        if (name.equals("None"))
            return None;
        else if (name.equals("FirstCapital"))
            return FirstCapital;
        else if (name.equals("Lowercase"))
            return Lowercase;
        else if (name.equals("Uppercase"))
            return Uppercase;
        else if (name.equals("Titlecase"))
            return Titlecase;
        else
            throw new IllegalArgumentException("Unknown DocIOTextFormat name.");
    }
    public static DocIOTextFormat valueOf(Object enumIntegerType)
    {
        if (enumIntegerType == null)
            return null;
        else if (enumIntegerType.getClass() == DocIOTextFormat.class)
            return (DocIOTextFormat)enumIntegerType;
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
        if (obj instanceof DocIOTextFormat)
            return Integer.compare(this.getEnumValue(), ((DocIOTextFormat)obj).getEnumValue());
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
