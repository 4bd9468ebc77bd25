// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class StyleType implements Comparable
{
    public final static StyleType ParagraphStyle = new StyleType(0);
    public final static StyleType CharacterStyle = new StyleType(1);
    int enumValue;
    private StyleType(int enumValue)
    {
        this.enumValue = enumValue;
    }
    private StyleType()
    {
    }
    public int getEnumValue()
    {
        return enumValue;
    }
    public static StyleType[] values()
    {
        return new StyleType[] { ParagraphStyle, CharacterStyle };
    }
    public static StyleType valueOf(int enumValue)
    {
        if (enumValue == 0)
            return ParagraphStyle;
        else if (enumValue == 1)
            return CharacterStyle;
        else
            return new StyleType(enumValue);
    }
    @Override
    public String toString()
    {
        if (this.getEnumValue() == ParagraphStyle.getEnumValue())
            return "ParagraphStyle";
        else if (this.getEnumValue() == CharacterStyle.getEnumValue())
            return "CharacterStyle";
        else
            return String.valueOf(this.getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[] { 0, 1 };
    }
    public static StyleType valueOf(String name)
    {
        if (name.equals("ParagraphStyle"))
            return ParagraphStyle;
        else if (name.equals("CharacterStyle"))
            return CharacterStyle;
        else
            throw new IllegalArgumentException("Unknown StyleType name.");
    }
    public static StyleType valueOf(Object enumIntegerType)
    {
        if (enumIntegerType == null)
            return null;
        else if (enumIntegerType.getClass() == StyleType.class)
            return (StyleType)enumIntegerType;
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
        if (obj instanceof StyleType)
            return Integer.compare(this.getEnumValue(), ((StyleType)obj).getEnumValue());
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
