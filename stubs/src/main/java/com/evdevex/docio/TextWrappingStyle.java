// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class TextWrappingStyle implements Comparable
{
    public final static TextWrappingStyle Inline = new TextWrappingStyle(0);
    public final static TextWrappingStyle InFrontOfText = new TextWrappingStyle(1);
    public final static TextWrappingStyle Square = new TextWrappingStyle(2);
    public final static TextWrappingStyle TopAndBottom = new TextWrappingStyle(3);
    public final static TextWrappingStyle Behind = new TextWrappingStyle(4);
    public final static TextWrappingStyle Tight = new TextWrappingStyle(5);
    public final static TextWrappingStyle Through = new TextWrappingStyle(6);
    int enumValue;
    private TextWrappingStyle(int enumValue)
    {
        this.enumValue = enumValue;
    }
    private TextWrappingStyle()
    {
    }
    public int getEnumValue()
    {
        return enumValue;
    }
    public static TextWrappingStyle[] values()
    {
        return new TextWrappingStyle[] { Inline, InFrontOfText, Square, TopAndBottom, Behind, Tight, Through };
    }
    public static TextWrappingStyle valueOf(int enumValue)
    {
        if (enumValue == 0)
            return Inline;
        else if (enumValue == 1)
            return InFrontOfText;
        else if (enumValue == 2)
            return Square;
        else if (enumValue == 3)
            return TopAndBottom;
        else if (enumValue == 4)
            return Behind;
        else if (enumValue == 5)
            return Tight;
        else if (enumValue == 6)
            return Through;
        else
            return new TextWrappingStyle(enumValue);
    }
    @Override
    public String toString()
    {
        if (this.getEnumValue() == Inline.getEnumValue())
            return "Inline";
        else if (this.getEnumValue() == InFrontOfText.getEnumValue())
            return "InFrontOfText";
        else if (this.getEnumValue() == Square.getEnumValue())
            return "Square";
        else if (this.getEnumValue() == TopAndBottom.getEnumValue())
            return "TopAndBottom";
        else if (this.getEnumValue() == Behind.getEnumValue())
            return "Behind";
        else if (this.getEnumValue() == Tight.getEnumValue())
            return "Tight";
        else if (this.getEnumValue() == Through.getEnumValue())
            return "Through";
        else
            return String.valueOf(this.getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[] { 0, 1, 2, 3, 4, 5, 6 };
    }
    public static TextWrappingStyle valueOf(String name)
    {
        if (name.equals("Inline"))
            return Inline;
        else if (name.equals("InFrontOfText"))
            return InFrontOfText;
        else if (name.equals("Square"))
            return Square;
        else if (name.equals("TopAndBottom"))
            return TopAndBottom;
        else if (name.equals("Behind"))
            return Behind;
        else if (name.equals("Tight"))
            return Tight;
        else if (name.equals("Through"))
            return Through;
        else
            throw new IllegalArgumentException("Unknown TextWrappingStyle name.");
    }
    public static TextWrappingStyle valueOf(Object enumIntegerType)
    {
        if (enumIntegerType == null)
            return null;
        else if (enumIntegerType.getClass() == TextWrappingStyle.class)
            return (TextWrappingStyle)enumIntegerType;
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
        if (obj instanceof TextWrappingStyle)
            return Integer.compare(this.getEnumValue(), ((TextWrappingStyle)obj).getEnumValue());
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
