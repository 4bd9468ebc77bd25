// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class TextFormFieldType implements Comparable
{
    public final static TextFormFieldType RegularText = new TextFormFieldType(0);
    public final static TextFormFieldType NumberText = new TextFormFieldType(1);
    public final static TextFormFieldType DateText = new TextFormFieldType(2);
    public final static TextFormFieldType Calculation = new TextFormFieldType(3);
    public final static TextFormFieldType CurrentDateText = new TextFormFieldType(4);
    int enumValue;
    private TextFormFieldType(int enumValue)
    {
        this.enumValue = enumValue;
    }
    private TextFormFieldType()
    {
    }
    public int getEnumValue()
    {
        return enumValue;
    }
    public static TextFormFieldType[] values()
    {
        return new TextFormFieldType[] { RegularText, NumberText, DateText, Calculation, CurrentDateText };
    }
    public static TextFormFieldType valueOf(int enumValue)
    {
        if (enumValue == 0)
            return RegularText;
        else if (enumValue == 1)
            return NumberText;
        else if (enumValue == 2)
            return DateText;
        else if (enumValue == 3)
            return Calculation;
        else if (enumValue == 4)
            return CurrentDateText;
        else
            return new TextFormFieldType(enumValue);
    }
    @Override
    public String toString()
    {
        if (this.getEnumValue() == RegularText.getEnumValue())
            return "RegularText";
        else if (this.getEnumValue() == NumberText.getEnumValue())
            return "NumberText";
        else if (this.getEnumValue() == DateText.getEnumValue())
            return "DateText";
        else if (this.getEnumValue() == Calculation.getEnumValue())
            return "Calculation";
        else if (this.getEnumValue() == CurrentDateText.getEnumValue())
            return "CurrentDateText";
        else
            return String.valueOf(this.getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[] { 0, 1, 2, 3, 4 };
    }
    public static TextFormFieldType valueOf(String name)
    {
        if (name.equals("RegularText"))
            return RegularText;
        else if (name.equals("NumberText"))
            return NumberText;
        else if (name.equals("DateText"))
            return DateText;
        else if (name.equals("Calculation"))
            return Calculation;
        else if (name.equals("CurrentDateText"))
            return CurrentDateText;
        else
            throw new IllegalArgumentException("Unknown TextFormFieldType name.");
    }
    public static TextFormFieldType valueOf(Object enumIntegerType)
    {
        if (enumIntegerType == null)
            return null;
        else if (enumIntegerType.getClass() == TextFormFieldType.class)
            return (TextFormFieldType)enumIntegerType;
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
        if (obj instanceof TextFormFieldType)
            return Integer.compare(this.getEnumValue(), ((TextFormFieldType)obj).getEnumValue());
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
