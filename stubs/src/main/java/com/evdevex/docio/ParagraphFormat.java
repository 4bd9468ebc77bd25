// Stand-in for the outside Word library com.evdevex.docio: the paragraph properties (w:pPr) that are set directly; null when not set.
package com.evdevex.docio;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

import static com.evdevex.docio.Xml.*;

public class ParagraphFormat
{
    private final Element properties;
    private final WordDocument document;
    ParagraphFormat(Element properties, WordDocument document)
    {
        this.properties = properties;
        this.document = document;
    }
    public String getStyleName()
    {
        return document == null ? null : document.getStyleName(val(properties, "pStyle"));
    }
    // OOXML names: left/start, center, right/end, both, distribute...
    public String getAlignment()
    {
        return val(properties, "jc");
    }
    public Double getLeftIndent()
    {
        Double start = twips(properties, "ind", "start");
        return start != null ? start : twips(properties, "ind", "left");
    }
    public Double getRightIndent()
    {
        Double end = twips(properties, "ind", "end");
        return end != null ? end : twips(properties, "ind", "right");
    }
    // Negative for a hanging indent.
    public Double getFirstLineIndent()
    {
        Double hanging = twips(properties, "ind", "hanging");
        return hanging != null ? Double.valueOf(-hanging) : twips(properties, "ind", "firstLine");
    }
    public Double getBeforeSpacing()
    {
        return twips(properties, "spacing", "before");
    }
    public Double getAfterSpacing()
    {
        return twips(properties, "spacing", "after");
    }
    public Boolean getSpaceBeforeAuto()
    {
        String value = attr(child(properties, "spacing"), "beforeAutospacing");
        return value == null ? null : value.equals("1") || value.equals("true") || value.equals("on");
    }
    public Boolean getSpaceAfterAuto()
    {
        String value = attr(child(properties, "spacing"), "afterAutospacing");
        return value == null ? null : value.equals("1") || value.equals("true") || value.equals("on");
    }
    // auto (a multiple of single lines), exact or atLeast (points).
    public String getLineSpacingRule()
    {
        String rule = attr(child(properties, "spacing"), "lineRule");
        return rule == null && getLineSpacing() != null ? "auto" : rule;
    }
    public Double getLineSpacing()
    {
        String rule = attr(child(properties, "spacing"), "lineRule");
        return number(attr(child(properties, "spacing"), "line"), rule == null || rule.equals("auto") ? 240 : 20);
    }
    public Boolean getKeepWithNext()
    {
        return onOff(properties, "keepNext");
    }
    public Boolean getKeepLinesTogether()
    {
        return onOff(properties, "keepLines");
    }
    public Boolean getWidowControl()
    {
        return onOff(properties, "widowControl");
    }
    public Boolean getBidi()
    {
        return onOff(properties, "bidi");
    }
    public Boolean getContextualSpacing()
    {
        return onOff(properties, "contextualSpacing");
    }
    public OutlineLevel getOutlineLevel()
    {
        Integer level = integer(val(properties, "outlineLvl"));
        return level == null ? null : OutlineLevel.valueOf(level >= 0 && level < 9 ? level + 1 : 0);
    }
    public List<TabStop> getTabs()
    {
        List<TabStop> tabs = new ArrayList<>();
        for (Element tab : children(child(properties, "tabs"), "tab"))
            tabs.add(new TabStop(tab));
        return tabs;
    }
    public Integer getListId()
    {
        return integer(attr(child(child(properties, "numPr"), "numId"), "val"));
    }
    public Integer getListLevelNumber()
    {
        return integer(attr(child(child(properties, "numPr"), "ilvl"), "val"));
    }
}
