// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class EntityType implements Comparable
{
    public final static EntityType Paragraph = new EntityType(0);
    public final static EntityType TextRange = new EntityType(1);
    public final static EntityType Table = new EntityType(2);
    public final static EntityType Break = new EntityType(3);
    public final static EntityType Picture = new EntityType(4);
    public final static EntityType FieldMark = new EntityType(5);
    public final static EntityType BookmarkStart = new EntityType(6);
    public final static EntityType BookmarkEnd = new EntityType(7);
    public final static EntityType CommentMark = new EntityType(8);
    public final static EntityType Footnote = new EntityType(9);
    int enumValue;
    private EntityType(int enumValue)
    {
        this.enumValue = enumValue;
    }
    private EntityType()
    {
    }
    public int getEnumValue()
    {
        return enumValue;
    }
    public static EntityType[] values()
    {
        return new EntityType[] { Paragraph, TextRange, Table, Break, Picture, FieldMark, BookmarkStart, BookmarkEnd, CommentMark, Footnote };
    }
    public static EntityType valueOf(int enumValue)
    {
        if (enumValue == 0)
            return Paragraph;
        else if (enumValue == 1)
            return TextRange;
        else if (enumValue == 2)
            return Table;
        else if (enumValue == 3)
            return Break;
        else if (enumValue == 4)
            return Picture;
        else if (enumValue == 5)
            return FieldMark;
        else if (enumValue == 6)
            return BookmarkStart;
        else if (enumValue == 7)
            return BookmarkEnd;
        else if (enumValue == 8)
            return CommentMark;
        else if (enumValue == 9)
            return Footnote;
        else
            return new EntityType(enumValue);
    }
    @Override
    public String toString()
    {
        if (this.getEnumValue() == Paragraph.getEnumValue())
            return "Paragraph";
        else if (this.getEnumValue() == TextRange.getEnumValue())
            return "TextRange";
        else if (this.getEnumValue() == Table.getEnumValue())
            return "Table";
        else if (this.getEnumValue() == Break.getEnumValue())
            return "Break";
        else if (this.getEnumValue() == Picture.getEnumValue())
            return "Picture";
        else if (this.getEnumValue() == FieldMark.getEnumValue())
            return "FieldMark";
        else if (this.getEnumValue() == BookmarkStart.getEnumValue())
            return "BookmarkStart";
        else if (this.getEnumValue() == BookmarkEnd.getEnumValue())
            return "BookmarkEnd";
        else if (this.getEnumValue() == CommentMark.getEnumValue())
            return "CommentMark";
        else if (this.getEnumValue() == Footnote.getEnumValue())
            return "Footnote";
        else
            return String.valueOf(this.getEnumValue());
    }
    public static int[] getValues()
    {
        return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
    }
    public static EntityType valueOf(String name)
    {
        if (name.equals("Paragraph"))
            return Paragraph;
        else if (name.equals("TextRange"))
            return TextRange;
        else if (name.equals("Table"))
            return Table;
        else if (name.equals("Break"))
            return Break;
        else if (name.equals("Picture"))
            return Picture;
        else if (name.equals("FieldMark"))
            return FieldMark;
        else if (name.equals("BookmarkStart"))
            return BookmarkStart;
        else if (name.equals("BookmarkEnd"))
            return BookmarkEnd;
        else if (name.equals("CommentMark"))
            return CommentMark;
        else if (name.equals("Footnote"))
            return Footnote;
        else
            throw new IllegalArgumentException("Unknown EntityType name.");
    }
    public static EntityType valueOf(Object enumIntegerType)
    {
        if (enumIntegerType == null)
            return null;
        else if (enumIntegerType.getClass() == EntityType.class)
            return (EntityType)enumIntegerType;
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
        if (obj instanceof EntityType)
            return Integer.compare(this.getEnumValue(), ((EntityType)obj).getEnumValue());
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
