// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class TabJustification implements Comparable
{
    public final static TabJustification Left = new TabJustification(0);
    public final static TabJustification Bar = new TabJustification(1);
    public final static TabJustification Centered = new TabJustification(2);
    public final static TabJustification Decimal = new TabJustification(3);
    public final static TabJustification List = new TabJustification(4);
    public final static TabJustification Right = new TabJustification(5);
    int enumValue;
    private TabJustification(int enumValue)
    {
        this.enumValue = enumValue;
    }
    private TabJustification()
    {
    }
    public int getEnumValue()
    {
        return enumValue;
    }
    public static TabJustification[] values()
    {
        return new TabJustification[] { Left, Bar, Centered, Decimal, List, Right };
    }
    public static TabJustification valueOf(int enumValue)
    {
        if (enumValue == 0)
            return Left;
        else if (enumValue == 1)
            return Bar;
        else if (enumValue == 2)
            return Centered;
        else if (enumValue == 3)
            return Decimal;
        else if (enumValue == 4)
            return List;
        else if (enumValue == 5)
            return Right;
        else
            return new TabJustification(enumValue);
    }
    @Override
    public String toString()
    {
        if (this.getEnumValue() == Left.getEnumValue())
            return "Left";
        else if (this.getEnumValue() == Bar.getEnumValue())
            return "Bar";
        else if (this.getEnumValue() == Centered.getEnumValue())
            return "Centered";
        else if (this.getEnumValue() == Decimal.getEnumValue())
            return "Decimal";
        else if (this.getEnumValue() == List.getEnumValue())
            return "List";
        else if (this.getEnumValue() == Right.getEnumValue())
            return "Right";
        else
            return String.valueOf(this.getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[] { 0, 1, 2, 3, 4, 5 };
    }
    public static TabJustification valueOf(String name)
    {
        if (name.equals("Left"))
            return Left;
        else if (name.equals("Bar"))
            return Bar;
        else if (name.equals("Centered"))
            return Centered;
        else if (name.equals("Decimal"))
            return Decimal;
        else if (name.equals("List"))
            return List;
        else if (name.equals("Right"))
            return Right;
        else
            throw new IllegalArgumentException("Unknown TabJustification name.");
    }
    public static TabJustification valueOf(Object enumIntegerType)
    {
        if (enumIntegerType == null)
            return null;
        else if (enumIntegerType.getClass() == TabJustification.class)
            return (TabJustification)enumIntegerType;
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
        if (obj instanceof TabJustification)
            return Integer.compare(this.getEnumValue(), ((TabJustification)obj).getEnumValue());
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
