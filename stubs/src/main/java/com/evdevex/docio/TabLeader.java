// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class TabLeader implements Comparable
{
    public final static TabLeader None = new TabLeader(0);
    public final static TabLeader Single = new TabLeader(1);
    public final static TabLeader Dotted = new TabLeader(2);
    public final static TabLeader Hyphenated = new TabLeader(3);
    public final static TabLeader Heavy = new TabLeader(4);
    int enumValue;
    private TabLeader(int enumValue)
    {
        this.enumValue = enumValue;
    }
    private TabLeader()
    {
    }
    public int getEnumValue()
    {
        return enumValue;
    }
    public static TabLeader[] values()
    {
        return new TabLeader[] { None, Single, Dotted, Hyphenated, Heavy };
    }
    public static TabLeader valueOf(int enumValue)
    {
        if (enumValue == 0)
            return None;
        else if (enumValue == 1)
            return Single;
        else if (enumValue == 2)
            return Dotted;
        else if (enumValue == 3)
            return Hyphenated;
        else if (enumValue == 4)
            return Heavy;
        else
            return new TabLeader(enumValue);
    }
    @Override
    public String toString()
    {
        if (this.getEnumValue() == None.getEnumValue())
            return "None";
        else if (this.getEnumValue() == Single.getEnumValue())
            return "Single";
        else if (this.getEnumValue() == Dotted.getEnumValue())
            return "Dotted";
        else if (this.getEnumValue() == Hyphenated.getEnumValue())
            return "Hyphenated";
        else if (this.getEnumValue() == Heavy.getEnumValue())
            return "Heavy";
        else
            return String.valueOf(this.getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[] { 0, 1, 2, 3, 4 };
    }
    public static TabLeader valueOf(String name)
    {
        if (name.equals("None"))
            return None;
        else if (name.equals("Single"))
            return Single;
        else if (name.equals("Dotted"))
            return Dotted;
        else if (name.equals("Hyphenated"))
            return Hyphenated;
        else if (name.equals("Heavy"))
            return Heavy;
        else
            throw new IllegalArgumentException("Unknown TabLeader name.");
    }
    public static TabLeader valueOf(Object enumIntegerType)
    {
        if (enumIntegerType == null)
            return null;
        else if (enumIntegerType.getClass() == TabLeader.class)
            return (TabLeader)enumIntegerType;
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
        if (obj instanceof TabLeader)
            return Integer.compare(this.getEnumValue(), ((TabLeader)obj).getEnumValue());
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
