// Stand-in for the outside Word library com.evdevex.docio: a line, page or column break (w:br, w:cr).
package com.evdevex.docio;

public class Break extends ParagraphItem
{
    private final String breakType;
    private final BreakClearType clearType;
    public Break(String breakType, BreakClearType clearType)
    {
        this.breakType = breakType;
        this.clearType = clearType;
    }
    public EntityType getEntityType()
    {
        return EntityType.Break;
    }
    // textWrapping (a line break), page or column.
    public String getBreakType()
    {
        return breakType;
    }
    // Null when the break clears nothing.
    public BreakClearType getClearType()
    {
        return clearType;
    }
}
