// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class TextWrappingType implements Comparable
{
    public final static TextWrappingType Both = new TextWrappingType(0);
    public final static TextWrappingType Left = new TextWrappingType(1);
    public final static TextWrappingType Right = new TextWrappingType(2);
    public final static TextWrappingType Largest = new TextWrappingType(3);
    int enumValue;
    private TextWrappingType(int enumValue)
    {
        this.enumValue = enumValue;
    }
    private TextWrappingType()
    {
    }
    public int getEnumValue()
    {
        return enumValue;
    }
    public static TextWrappingType[] values()
    {
        return new TextWrappingType[] { Both, Left, Right, Largest };
    }
    public static TextWrappingType valueOf(int enumValue)
    {
        if (enumValue == 0)
            return Both;
        else if (enumValue == 1)
            return Left;
        else if (enumValue == 2)
            return Right;
        else if (enumValue == 3)
            return Largest;
        else
            return new TextWrappingType(enumValue);
    }
    @Override
    public String toString()
    {
        if (this.getEnumValue() == Both.getEnumValue())
            return "Both";
        else if (this.getEnumValue() == Left.getEnumValue())
            return "Left";
        else if (this.getEnumValue() == Right.getEnumValue())
            return "Right";
        else if (this.getEnumValue() == Largest.getEnumValue())
            return "Largest";
        else
            return String.valueOf(this.getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[] { 0, 1, 2, 3 };
    }
    public static TextWrappingType valueOf(String name)
    {
        if (name.equals("Both"))
            return Both;
        else if (name.equals("Left"))
            return Left;
        else if (name.equals("Right"))
            return Right;
        else if (name.equals("Largest"))
            return Largest;
        else
            throw new IllegalArgumentException("Unknown TextWrappingType name.");
    }
    public static TextWrappingType valueOf(Object enumIntegerType)
    {
        if (enumIntegerType == null)
            return null;
        else if (enumIntegerType.getClass() == TextWrappingType.class)
            return (TextWrappingType)enumIntegerType;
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
        if (obj instanceof TextWrappingType)
            return Integer.compare(this.getEnumValue(), ((TextWrappingType)obj).getEnumValue());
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
