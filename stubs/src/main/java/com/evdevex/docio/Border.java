// Stand-in for the outside Word library com.evdevex.docio: one border (w:top, w:insideH... of a borders element).
package com.evdevex.docio;

import org.w3c.dom.Element;

import static com.evdevex.docio.Xml.*;

public class Border
{
    private final Element border;
    Border(Element border)
    {
        this.border = border;
    }
    // OOXML names: single, double, dotted, dashed, nil, none...
    public String getStyle()
    {
        return attr(border, "val");
    }
    public Double getLineWidth()
    {
        return number(attr(border, "sz"), 8);
    }
    public String getColor()
    {
        return colorOf(border, "color");
    }
    public Double getSpace()
    {
        return number(attr(border, "space"), 1);
    }
    public Boolean getShadow()
    {
        return onOff(attr(border, "shadow"));
    }
    // The border of the side (top, left, bottom, right, insideH, insideV, tl2br, tr2bl) of a borders element, or null.
    static Border of(Element borders, String side)
    {
        Element border = child(borders, side);
        if (border == null && side.equals("left"))
            border = child(borders, "start");
        if (border == null && side.equals("right"))
            border = child(borders, "end");
        return border == null ? null : new Border(border);
    }
    // The border of the side in the borders element; its style is none until set.
    static Border add(Element borders, String side)
    {
        Element border = make(borders, side);
        attribute(border, "val", "none");
        return new Border(border);
    }
    public void setStyle(String value)
    {
        attribute(border, "val", value);
    }
    public void setLineWidth(Double value)
    {
        attribute(border, "sz", scaled(value, 8));
    }
    public void setColor(String value)
    {
        attribute(border, "color", color(value));
    }
    public void setSpace(Double value)
    {
        attribute(border, "space", scaled(value, 1));
    }
    public void setShadow(Boolean value)
    {
        attribute(border, "shadow", toOnOff(value));
    }
}
