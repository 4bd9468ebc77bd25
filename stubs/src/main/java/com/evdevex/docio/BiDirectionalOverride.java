// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class BiDirectionalOverride implements Comparable
{
    public final static BiDirectionalOverride None = new BiDirectionalOverride(0);
    public final static BiDirectionalOverride LTR = new BiDirectionalOverride(1);
    public final static BiDirectionalOverride RTL = new BiDirectionalOverride(2);
    int enumValue;
    private BiDirectionalOverride(int enumValue)
    {
        this.enumValue = enumValue;
    }
    private BiDirectionalOverride()
    {
    }
    public int getEnumValue()
    {
        return enumValue;
    }
    public static BiDirectionalOverride[] values()
    {
        return new BiDirectionalOverride[] { None, LTR, RTL };
    }
    public static BiDirectionalOverride valueOf(int enumValue)
    {
        if (enumValue == 0)
            return None;
        else if (enumValue == 1)
            return LTR;
        else if (enumValue == 2)
            return RTL;
        else
            return new BiDirectionalOverride(enumValue);
    }
    @Override
    public String toString()
    {
        if (this.getEnumValue() == None.getEnumValue())
            return "None";
        else if (this.getEnumValue() == LTR.getEnumValue())
            return "LTR";
        else if (this.getEnumValue() == RTL.getEnumValue())
            return "RTL";
        else
            return String.valueOf(this.getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[] { 0, 1, 2 };
    }
    public static BiDirectionalOverride valueOf(String name)
    {
        if (name.equals("None"))
            return None;
        else if (name.equals("LTR"))
            return LTR;
        else if (name.equals("RTL"))
            return RTL;
        else
            throw new IllegalArgumentException("Unknown BiDirectionalOverride name.");
    }
    public static BiDirectionalOverride valueOf(Object enumIntegerType)
    {
        if (enumIntegerType == null)
            return null;
        else if (enumIntegerType.getClass() == BiDirectionalOverride.class)
            return (BiDirectionalOverride)enumIntegerType;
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
        if (obj instanceof BiDirectionalOverride)
            return Integer.compare(this.getEnumValue(), ((BiDirectionalOverride)obj).getEnumValue());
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
