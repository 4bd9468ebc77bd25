// Stand-in for the outside Word library com.evdevex.docio: the paragraph properties (w:pPr) that are set directly; null when not set.
// A setter given null changes nothing.
package com.evdevex.docio;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

import static com.evdevex.docio.Xml.*;

public class ParagraphFormat
{
    Element properties;
    private final WordDocument document;
    private final Element owner;
    ParagraphFormat(Element properties, WordDocument document)
    {
        this(properties, document, null);
    }
    // owner: the element that gets the w:pPr once a value is set.
    ParagraphFormat(Element properties, WordDocument document, Element owner)
    {
        this.properties = properties;
        this.document = document;
        this.owner = owner;
    }
    private Element properties()
    {
        if (properties == null)
            properties = owner == null ? element(null, "pPr") : add(owner, element(owner, "pPr"));
        return properties;
    }
    public String getStyleName()
    {
        return document == null ? val(properties, "pStyle") : document.getStyleName(val(properties, "pStyle"));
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
        return onOff(attr(child(properties, "spacing"), "beforeAutospacing"));
    }
    public Boolean getSpaceAfterAuto()
    {
        return onOff(attr(child(properties, "spacing"), "afterAutospacing"));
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
    // Takes the style name; the writer turns it into the style's id.
    public void setStyleName(String value)
    {
        set(properties(), "pStyle", "val", value);
    }
    public void setAlignment(String value)
    {
        set(properties(), "jc", "val", value);
    }
    public void setLeftIndent(Double value)
    {
        set(properties(), "ind", "left", scaled(value, 20));
    }
    public void setRightIndent(Double value)
    {
        set(properties(), "ind", "right", scaled(value, 20));
    }
    public void setFirstLineIndent(Double value)
    {
        if (value != null)
            set(properties(), "ind", value < 0 ? "hanging" : "firstLine", scaled(Math.abs(value), 20));
    }
    public void setBeforeSpacing(Double value)
    {
        set(properties(), "spacing", "before", scaled(value, 20));
    }
    public void setAfterSpacing(Double value)
    {
        set(properties(), "spacing", "after", scaled(value, 20));
    }
    public void setSpaceBeforeAuto(Boolean value)
    {
        set(properties(), "spacing", "beforeAutospacing", toOnOff(value));
    }
    public void setSpaceAfterAuto(Boolean value)
    {
        set(properties(), "spacing", "afterAutospacing", toOnOff(value));
    }
    // rule: auto (value in lines), exact or atLeast (value in points).
    public void setLineSpacing(Double value, String rule)
    {
        set(properties(), "spacing", "line", scaled(value, rule.equals("auto") ? 240 : 20));
        set(properties(), "spacing", "lineRule", value == null ? null : rule);
    }
    public void setKeepWithNext(Boolean value)
    {
        setOnOff(properties(), "keepNext", value);
    }
    public void setKeepLinesTogether(Boolean value)
    {
        setOnOff(properties(), "keepLines", value);
    }
    public void setWidowControl(Boolean value)
    {
        setOnOff(properties(), "widowControl", value);
    }
    public void setBidi(Boolean value)
    {
        setOnOff(properties(), "bidi", value);
    }
    public void setContextualSpacing(Boolean value)
    {
        setOnOff(properties(), "contextualSpacing", value);
    }
    public void setOutlineLevel(OutlineLevel value)
    {
        set(properties(), "outlineLvl", "val", value == null ? null : value.getEnumValue() == 0 ? 9 : value.getEnumValue() - 1);
    }
    // A cleared tab stop removes an inherited one at its position.
    public void addTab(double position, boolean cleared, TabJustification justification, TabLeader leader)
    {
        Element tab = (Element)make(properties(), "tabs").appendChild(element(properties, "tab"));
        attribute(tab, "val", cleared ? "clear" : justification == TabJustification.Centered ? "center" : justification == TabJustification.List ? "num"
            : justification.toString().toLowerCase());
        attribute(tab, "leader", leader == TabLeader.Dotted ? "dot" : leader == TabLeader.Hyphenated ? "hyphen" : leader == TabLeader.Heavy ? "underscore" : "none");
        attribute(tab, "pos", scaled(position, 20));
    }
    // 0 takes the paragraph out of a list it would inherit.
    public void setListId(Integer value)
    {
        if (value != null)
            set(make(properties(), "numPr"), "numId", "val", value);
    }
    public void setListLevelNumber(Integer value)
    {
        if (value != null)
            set(make(properties(), "numPr"), "ilvl", "val", value);
    }
}
