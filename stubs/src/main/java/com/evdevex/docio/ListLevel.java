// Stand-in for the outside Word library com.evdevex.docio: a list level (w:lvl).
package com.evdevex.docio;

import org.w3c.dom.Element;

import static com.evdevex.docio.Xml.*;

public class ListLevel
{
    private final Element level;
    private final WordDocument document;
    ListLevel(Element level, WordDocument document)
    {
        this.level = level;
        this.document = document;
    }
    public int getLevelNumber()
    {
        return integer(attr(level, "ilvl"));
    }
    public int getStartAt()
    {
        Integer start = integer(val(level, "start"));
        return start == null ? 0 : start;
    }
    // OOXML names: decimal, bullet, lowerLetter, upperRoman, none...
    public String getNumberStyle()
    {
        String style = val(level, "numFmt");
        return style == null ? "decimal" : style;
    }
    // The level text, e.g. "%1." or a bullet character.
    public String getLevelText()
    {
        return val(level, "lvlText");
    }
    // The level after which this one restarts; null for the previous level.
    public Integer getRestartLevel()
    {
        return integer(val(level, "lvlRestart"));
    }
    // tab, space or nothing.
    public String getFollowCharacter()
    {
        String suffix = val(level, "suff");
        return suffix == null ? "tab" : suffix;
    }
    public ParagraphFormat getParagraphFormat()
    {
        return new ParagraphFormat(child(level, "pPr"), document, level);
    }
    public CharacterFormat getCharacterFormat()
    {
        return new CharacterFormat(child(level, "rPr"), document, level);
    }
    public void setStartAt(int value)
    {
        set(level, "start", "val", value);
    }
    public void setNumberStyle(String value)
    {
        set(level, "numFmt", "val", value);
    }
    public void setLevelText(String value)
    {
        set(level, "lvlText", "val", value);
    }
    public void setRestartLevel(Integer value)
    {
        set(level, "lvlRestart", "val", value);
    }
    public void setFollowCharacter(String value)
    {
        set(level, "suff", "val", value);
    }
}
