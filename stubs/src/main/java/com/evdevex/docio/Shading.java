// Stand-in for the outside Word library com.evdevex.docio: a shading (w:shd).
package com.evdevex.docio;

import org.w3c.dom.Element;

import static com.evdevex.docio.Xml.*;

public class Shading
{
    private final Element shading;
    Shading(Element shading)
    {
        this.shading = shading;
    }
    public String getBackgroundColor()
    {
        return colorOf(shading, "fill");
    }
    public String getForegroundColor()
    {
        return colorOf(shading, "color");
    }
    // OOXML pattern names: clear, solid, pct10...
    public String getTexture()
    {
        return attr(shading, "val");
    }
    static Shading of(Element properties)
    {
        Element shading = child(properties, "shd");
        return shading == null ? null : new Shading(shading);
    }
    // The shading of the properties; its pattern is clear until set.
    static Shading add(Element properties)
    {
        Element shading = make(properties, "shd");
        attribute(shading, "val", "clear");
        return new Shading(shading);
    }
    public void setBackgroundColor(String value)
    {
        attribute(shading, "fill", color(value));
    }
    public void setForegroundColor(String value)
    {
        attribute(shading, "color", color(value));
    }
    public void setTexture(String value)
    {
        attribute(shading, "val", value);
    }
}
