// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class FormatType implements Comparable
{
    public final static FormatType Docx = new FormatType(0);
    public final static FormatType Rtf = new FormatType(1);
    public final static FormatType WordML = new FormatType(2);
    public final static FormatType Html = new FormatType(3);
    public final static FormatType Txt = new FormatType(4);
    int enumValue;
    private FormatType(int enumValue)
    {
        this.enumValue = enumValue;
    }
    private FormatType()
    {
    }
    public int getEnumValue()
    {
        return enumValue;
    }
    public static FormatType[] values()
    {
        return new FormatType[] { Docx, Rtf, WordML, Html, Txt };
    }
    public static FormatType valueOf(int enumValue)
    {
        if (enumValue == 0)
            return Docx;
        else if (enumValue == 1)
            return Rtf;
        else if (enumValue == 2)
            return WordML;
        else if (enumValue == 3)
            return Html;
        else if (enumValue == 4)
            return Txt;
        else
            return new FormatType(enumValue);
    }
    @Override
    public String toString()
    {
        if (this.getEnumValue() == Docx.getEnumValue())
            return "Docx";
        else if (this.getEnumValue() == Rtf.getEnumValue())
            return "Rtf";
        else if (this.getEnumValue() == WordML.getEnumValue())
            return "WordML";
        else if (this.getEnumValue() == Html.getEnumValue())
            return "Html";
        else if (this.getEnumValue() == Txt.getEnumValue())
            return "Txt";
        else
            return String.valueOf(this.getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[] { 0, 1, 2, 3, 4 };
    }
    public static FormatType valueOf(String name)
    {
        if (name.equals("Docx"))
            return Docx;
        else if (name.equals("Rtf"))
            return Rtf;
        else if (name.equals("WordML"))
            return WordML;
        else if (name.equals("Html"))
            return Html;
        else if (name.equals("Txt"))
            return Txt;
        else
            throw new IllegalArgumentException("Unknown FormatType name.");
    }
    public static FormatType valueOf(Object enumIntegerType)
    {
        if (enumIntegerType == null)
            return null;
        else if (enumIntegerType.getClass() == FormatType.class)
            return (FormatType)enumIntegerType;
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
        if (obj instanceof FormatType)
            return Integer.compare(this.getEnumValue(), ((FormatType)obj).getEnumValue());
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
