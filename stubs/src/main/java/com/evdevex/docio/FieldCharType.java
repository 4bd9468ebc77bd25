// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class FieldCharType implements Comparable
{
    public final static FieldCharType Begin = new FieldCharType(0);
    public final static FieldCharType End = new FieldCharType(1);
    public final static FieldCharType Seperate = new FieldCharType(2);
    int enumValue;
    private FieldCharType(int enumValue)
    {
        this.enumValue = enumValue;
    }
    private FieldCharType()
    {
    }
    public int getEnumValue()
    {
        return enumValue;
    }
    public static FieldCharType[] values()
    {
        return new FieldCharType[] { Begin, End, Seperate };
    }
    public static FieldCharType valueOf(int enumValue)
    {
        if (enumValue == 0)
            return Begin;
        else if (enumValue == 1)
            return End;
        else if (enumValue == 2)
            return Seperate;
        else
            return new FieldCharType(enumValue);
    }
    @Override
    public String toString()
    {
        if (this.getEnumValue() == Begin.getEnumValue())
            return "Begin";
        else if (this.getEnumValue() == End.getEnumValue())
            return "End";
        else if (this.getEnumValue() == Seperate.getEnumValue())
            return "Seperate";
        else
            return String.valueOf(this.getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[] { 0, 1, 2 };
    }
    public static FieldCharType valueOf(String name)
    {
        if (name.equals("Begin"))
            return Begin;
        else if (name.equals("End"))
            return End;
        else if (name.equals("Seperate"))
            return Seperate;
        else
            throw new IllegalArgumentException("Unknown FieldCharType name.");
    }
    public static FieldCharType valueOf(Object enumIntegerType)
    {
        if (enumIntegerType == null)
            return null;
        else if (enumIntegerType.getClass() == FieldCharType.class)
            return (FieldCharType)enumIntegerType;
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
        if (obj instanceof FieldCharType)
            return Integer.compare(this.getEnumValue(), ((FieldCharType)obj).getEnumValue());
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
