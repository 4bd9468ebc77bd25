// Stand-in for the outside Word library com.evdevex.docio: a footnote or endnote reference with the note's body.
package com.evdevex.docio;

public class FootnoteReference extends ParagraphItem
{
    private final boolean endnote;
    private final WTextBody body;
    public FootnoteReference(boolean endnote, WTextBody body)
    {
        this.endnote = endnote;
        this.body = body;
    }
    public EntityType getEntityType()
    {
        return EntityType.Footnote;
    }
    public boolean isEndnote()
    {
        return endnote;
    }
    public WTextBody getBody()
    {
        return body;
    }
}
