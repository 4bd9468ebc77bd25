// Stand-in for the outside Word library com.evdevex.docio: the start or end of a commented range (w:commentRangeStart/End).
package com.evdevex.docio;

public class CommentMark extends ParagraphItem
{
    private final CommentMarkType type;
    private final Comment comment;
    public CommentMark(CommentMarkType type, Comment comment)
    {
        this.type = type;
        this.comment = comment;
    }
    public EntityType getEntityType()
    {
        return EntityType.CommentMark;
    }
    public CommentMarkType getType()
    {
        return type;
    }
    public Comment getComment()
    {
        return comment;
    }
}
