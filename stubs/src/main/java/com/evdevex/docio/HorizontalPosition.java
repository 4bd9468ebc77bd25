// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class HorizontalPosition implements Comparable
{
    public final static HorizontalPosition Left = new HorizontalPosition(0);
    public final static HorizontalPosition Center = new HorizontalPosition(1);
    public final static HorizontalPosition Right = new HorizontalPosition(2);
    public final static HorizontalPosition Inside = new HorizontalPosition(3);
    public final static HorizontalPosition Outside = new HorizontalPosition(4);
    int enumValue;
    private HorizontalPosition(int enumValue)
    {
        this.enumValue = enumValue;
    }
    private HorizontalPosition()
    {
    }
    public int getEnumValue()
    {
        return enumValue;
    }
    public static HorizontalPosition[] values()
    {
        return new HorizontalPosition[] { Left, Center, Right, Inside, Outside };
    }
    public static HorizontalPosition valueOf(int enumValue)
    {
        if (enumValue == 0)
            return Left;
        else if (enumValue == 1)
            return Center;
        else if (enumValue == 2)
            return Right;
        else if (enumValue == 3)
            return Inside;
        else if (enumValue == 4)
            return Outside;
        else
            return new HorizontalPosition(enumValue);
    }
    @Override
    public String toString()
    {
        if (this.getEnumValue() == Left.getEnumValue())
            return "Left";
        else if (this.getEnumValue() == Center.getEnumValue())
            return "Center";
        else if (this.getEnumValue() == Right.getEnumValue())
            return "Right";
        else if (this.getEnumValue() == Inside.getEnumValue())
            return "Inside";
        else if (this.getEnumValue() == Outside.getEnumValue())
            return "Outside";
        else
            return String.valueOf(this.getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[] { 0, 1, 2, 3, 4 };
    }
    public static HorizontalPosition valueOf(String name)
    {
        if (name.equals("Left"))
            return Left;
        else if (name.equals("Center"))
            return Center;
        else if (name.equals("Right"))
            return Right;
        else if (name.equals("Inside"))
            return Inside;
        else if (name.equals("Outside"))
            return Outside;
        else
            throw new IllegalArgumentException("Unknown HorizontalPosition name.");
    }
    public static HorizontalPosition valueOf(Object enumIntegerType)
    {
        if (enumIntegerType == null)
            return null;
        else if (enumIntegerType.getClass() == HorizontalPosition.class)
            return (HorizontalPosition)enumIntegerType;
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
        if (obj instanceof HorizontalPosition)
            return Integer.compare(this.getEnumValue(), ((HorizontalPosition)obj).getEnumValue());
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
