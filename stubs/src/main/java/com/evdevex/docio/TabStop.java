// Stand-in for the outside Word library com.evdevex.docio: a tab stop (w:tab of w:tabs).
package com.evdevex.docio;

import org.w3c.dom.Element;

import static com.evdevex.docio.Xml.*;

public class TabStop
{
    private final Element tab;
    TabStop(Element tab)
    {
        this.tab = tab;
    }
    public double getPosition()
    {
        return number(attr(tab, "pos"), 20);
    }
    // A tab stop that clears an inherited one at its position.
    public boolean isCleared()
    {
        return "clear".equals(attr(tab, "val"));
    }
    public TabJustification getJustification()
    {
        switch (String.valueOf(attr(tab, "val")))
        {
            case "center":
                return TabJustification.Centered;
            case "right":
            case "end":
                return TabJustification.Right;
            case "decimal":
                return TabJustification.Decimal;
            case "bar":
                return TabJustification.Bar;
            case "num":
                return TabJustification.List;
            default:
                return TabJustification.Left;
        }
    }
    public TabLeader getLeader()
    {
        switch (String.valueOf(attr(tab, "leader")))
        {
            case "dot":
            case "middleDot":
                return TabLeader.Dotted;
            case "hyphen":
                return TabLeader.Hyphenated;
            case "underscore":
            case "heavy":
                return TabLeader.Heavy;
            default:
                return TabLeader.None;
        }
    }
}
