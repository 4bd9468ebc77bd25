// Stand-in for the outside Word library com.evdevex.docio: a level override of a list (w:lvlOverride).
package com.evdevex.docio;

import org.w3c.dom.Element;

import static com.evdevex.docio.Xml.*;

public class LevelOverride
{
    private final Element override;
    private final WordDocument document;
    LevelOverride(Element override, WordDocument document)
    {
        this.override = override;
        this.document = document;
    }
    public int getLevelNumber()
    {
        return integer(attr(override, "ilvl"));
    }
    // Null when the start value is not overridden.
    public Integer getStartAt()
    {
        return integer(val(override, "startOverride"));
    }
    // The replacing level, or null.
    public ListLevel getLevel()
    {
        Element level = child(override, "lvl");
        return level == null ? null : new ListLevel(level, document);
    }
    public void setStartAt(Integer value)
    {
        set(override, "startOverride", "val", value);
    }
    // A new replacing level.
    public ListLevel addLevel()
    {
        Element level = make(override, "lvl");
        attribute(level, "ilvl", getLevelNumber());
        return new ListLevel(level, document);
    }
}
