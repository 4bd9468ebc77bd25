// Stand-in for the outside Word library com.evdevex.docio.
package com.evdevex.docio;

public class WTextRange extends ParagraphItem
{
    private String text = "";
    public EntityType getEntityType()
    {
        return EntityType.TextRange;
    }
    public String getText()
    {
        return text;
    }
    public String setText(String value)
    {
        text = value;
        return value;
    }
}
