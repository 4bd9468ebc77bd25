// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class OutlineLevel implements Comparable
{
    public final static OutlineLevel BodyText = new OutlineLevel(0);
    public final static OutlineLevel Level1 = new OutlineLevel(1);
    public final static OutlineLevel Level2 = new OutlineLevel(2);
    public final static OutlineLevel Level3 = new OutlineLevel(3);
    public final static OutlineLevel Level4 = new OutlineLevel(4);
    public final static OutlineLevel Level5 = new OutlineLevel(5);
    public final static OutlineLevel Level6 = new OutlineLevel(6);
    public final static OutlineLevel Level7 = new OutlineLevel(7);
    public final static OutlineLevel Level8 = new OutlineLevel(8);
    public final static OutlineLevel Level9 = new OutlineLevel(9);
    int enumValue;
    private OutlineLevel(int enumValue)
    {
        this.enumValue = enumValue;
    }
    private OutlineLevel()
    {
    }
    public int getEnumValue()
    {
        return enumValue;
    }
    public static OutlineLevel[] values()
    {
        return new OutlineLevel[] { BodyText, Level1, Level2, Level3, Level4, Level5, Level6, Level7, Level8, Level9 };
    }
    public static OutlineLevel valueOf(int enumValue)
    {
        if (enumValue == 0)
            return BodyText;
        else if (enumValue == 1)
            return Level1;
        else if (enumValue == 2)
            return Level2;
        else if (enumValue == 3)
            return Level3;
        else if (enumValue == 4)
            return Level4;
        else if (enumValue == 5)
            return Level5;
        else if (enumValue == 6)
            return Level6;
        else if (enumValue == 7)
            return Level7;
        else if (enumValue == 8)
            return Level8;
        else if (enumValue == 9)
            return Level9;
        else
            return new OutlineLevel(enumValue);
    }
    @Override
    public String toString()
    {
        if (this.getEnumValue() == BodyText.getEnumValue())
            return "BodyText";
        else if (this.getEnumValue() == Level1.getEnumValue())
            return "Level1";
        else if (this.getEnumValue() == Level2.getEnumValue())
            return "Level2";
        else if (this.getEnumValue() == Level3.getEnumValue())
            return "Level3";
        else if (this.getEnumValue() == Level4.getEnumValue())
            return "Level4";
        else if (this.getEnumValue() == Level5.getEnumValue())
            return "Level5";
        else if (this.getEnumValue() == Level6.getEnumValue())
            return "Level6";
        else if (this.getEnumValue() == Level7.getEnumValue())
            return "Level7";
        else if (this.getEnumValue() == Level8.getEnumValue())
            return "Level8";
        else if (this.getEnumValue() == Level9.getEnumValue())
            return "Level9";
        else
            return String.valueOf(this.getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
    }
    public static OutlineLevel valueOf(String name)
    {
        if (name.equals("BodyText"))
            return BodyText;
        else if (name.equals("Level1"))
            return Level1;
        else if (name.equals("Level2"))
            return Level2;
        else if (name.equals("Level3"))
            return Level3;
        else if (name.equals("Level4"))
            return Level4;
        else if (name.equals("Level5"))
            return Level5;
        else if (name.equals("Level6"))
            return Level6;
        else if (name.equals("Level7"))
            return Level7;
        else if (name.equals("Level8"))
            return Level8;
        else if (name.equals("Level9"))
            return Level9;
        else
            throw new IllegalArgumentException("Unknown OutlineLevel name.");
    }
    public static OutlineLevel valueOf(Object enumIntegerType)
    {
        if (enumIntegerType == null)
            return null;
        else if (enumIntegerType.getClass() == OutlineLevel.class)
            return (OutlineLevel)enumIntegerType;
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
        if (obj instanceof OutlineLevel)
            return Integer.compare(this.getEnumValue(), ((OutlineLevel)obj).getEnumValue());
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
