// Stand-in for the outside Word library com.evdevex.docio: a bookmark start or end (w:bookmarkStart, w:bookmarkEnd).
package com.evdevex.docio;

public class Bookmark extends ParagraphItem
{
    private final String name;
    private final boolean start;
    public Bookmark(String name, boolean start)
    {
        this.name = name;
        this.start = start;
    }
    public EntityType getEntityType()
    {
        return start ? EntityType.BookmarkStart : EntityType.BookmarkEnd;
    }
    public String getName()
    {
        return name;
    }
}
