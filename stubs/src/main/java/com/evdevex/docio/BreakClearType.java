// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class BreakClearType implements Comparable
{
    public final static BreakClearType None = new BreakClearType(0);
    public final static BreakClearType Left = new BreakClearType(1);
    public final static BreakClearType Right = new BreakClearType(2);
    public final static BreakClearType All = new BreakClearType(3);
    int enumValue;
    private BreakClearType(int enumValue)
    {
        this.enumValue = enumValue;
    }
    private BreakClearType()
    {
    }
    public int getEnumValue()
    {
        return enumValue;
    }
    public static BreakClearType[] values()
    {
        return new BreakClearType[] { None, Left, Right, All };
    }
    public static BreakClearType valueOf(int enumValue)
    {
        if (enumValue == 0)
            return None;
        else if (enumValue == 1)
            return Left;
        else if (enumValue == 2)
            return Right;
        else if (enumValue == 3)
            return All;
        else
            return new BreakClearType(enumValue);
    }
    @Override
    public String toString()
    {
        if (this.getEnumValue() == None.getEnumValue())
            return "None";
        else if (this.getEnumValue() == Left.getEnumValue())
            return "Left";
        else if (this.getEnumValue() == Right.getEnumValue())
            return "Right";
        else if (this.getEnumValue() == All.getEnumValue())
            return "All";
        else
            return String.valueOf(this.getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[] { 0, 1, 2, 3 };
    }
    public static BreakClearType valueOf(String name)
    {
        if (name.equals("None"))
            return None;
        else if (name.equals("Left"))
            return Left;
        else if (name.equals("Right"))
            return Right;
        else if (name.equals("All"))
            return All;
        else
            throw new IllegalArgumentException("Unknown BreakClearType name.");
    }
    public static BreakClearType valueOf(Object enumIntegerType)
    {
        if (enumIntegerType == null)
            return null;
        else if (enumIntegerType.getClass() == BreakClearType.class)
            return (BreakClearType)enumIntegerType;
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
        if (obj instanceof BreakClearType)
            return Integer.compare(this.getEnumValue(), ((BreakClearType)obj).getEnumValue());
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
