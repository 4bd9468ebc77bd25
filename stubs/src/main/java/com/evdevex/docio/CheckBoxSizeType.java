// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class CheckBoxSizeType implements Comparable
{
    public final static CheckBoxSizeType Auto = new CheckBoxSizeType(0);
    public final static CheckBoxSizeType Exactly = new CheckBoxSizeType(1);
    int enumValue;
    private CheckBoxSizeType(int enumValue)
    {
        this.enumValue = enumValue;
    }
    private CheckBoxSizeType()
    {
    }
    public int getEnumValue()
    {
        return enumValue;
    }
    public static CheckBoxSizeType[] values()
    {
        return new CheckBoxSizeType[] { Auto, Exactly };
    }
    public static CheckBoxSizeType valueOf(int enumValue)
    {
        if (enumValue == 0)
            return Auto;
        else if (enumValue == 1)
            return Exactly;
        else
            return new CheckBoxSizeType(enumValue);
    }
    @Override
    public String toString()
    {
        if (this.getEnumValue() == Auto.getEnumValue())
            return "Auto";
        else if (this.getEnumValue() == Exactly.getEnumValue())
            return "Exactly";
        else
            return String.valueOf(this.getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[] { 0, 1 };
    }
    public static CheckBoxSizeType valueOf(String name)
    {
        if (name.equals("Auto"))
            return Auto;
        else if (name.equals("Exactly"))
            return Exactly;
        else
            throw new IllegalArgumentException("Unknown CheckBoxSizeType name.");
    }
    public static CheckBoxSizeType valueOf(Object enumIntegerType)
    {
        if (enumIntegerType == null)
            return null;
        else if (enumIntegerType.getClass() == CheckBoxSizeType.class)
            return (CheckBoxSizeType)enumIntegerType;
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
        if (obj instanceof CheckBoxSizeType)
            return Integer.compare(this.getEnumValue(), ((CheckBoxSizeType)obj).getEnumValue());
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
