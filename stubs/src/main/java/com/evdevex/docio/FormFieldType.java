// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class FormFieldType implements Comparable
{
    public final static FormFieldType TextInput = new FormFieldType(0);
    public final static FormFieldType CheckBox = new FormFieldType(1);
    public final static FormFieldType DropDown = new FormFieldType(2);
    int enumValue;
    private FormFieldType(int enumValue)
    {
        this.enumValue = enumValue;
    }
    private FormFieldType()
    {
    }
    public int getEnumValue()
    {
        return enumValue;
    }
    public static FormFieldType[] values()
    {
        return new FormFieldType[] { TextInput, CheckBox, DropDown };
    }
    public static FormFieldType valueOf(int enumValue)
    {
        if (enumValue == 0)
            return TextInput;
        else if (enumValue == 1)
            return CheckBox;
        else if (enumValue == 2)
            return DropDown;
        else
            return new FormFieldType(enumValue);
    }
    @Override
    public String toString()
    {
        if (this.getEnumValue() == TextInput.getEnumValue())
            return "TextInput";
        else if (this.getEnumValue() == CheckBox.getEnumValue())
            return "CheckBox";
        else if (this.getEnumValue() == DropDown.getEnumValue())
            return "DropDown";
        else
            return String.valueOf(this.getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[] { 0, 1, 2 };
    }
    public static FormFieldType valueOf(String name)
    {
        if (name.equals("TextInput"))
            return TextInput;
        else if (name.equals("CheckBox"))
            return CheckBox;
        else if (name.equals("DropDown"))
            return DropDown;
        else
            throw new IllegalArgumentException("Unknown FormFieldType name.");
    }
    public static FormFieldType valueOf(Object enumIntegerType)
    {
        if (enumIntegerType == null)
            return null;
        else if (enumIntegerType.getClass() == FormFieldType.class)
            return (FormFieldType)enumIntegerType;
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
        if (obj instanceof FormFieldType)
            return Integer.compare(this.getEnumValue(), ((FormFieldType)obj).getEnumValue());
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
