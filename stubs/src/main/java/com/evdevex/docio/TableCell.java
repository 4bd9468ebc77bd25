// Stand-in for the outside Word library com.evdevex.docio: a table cell (w:tc) with its direct properties (w:tcPr); a setter given null changes nothing.
package com.evdevex.docio;

import org.w3c.dom.Element;

import static com.evdevex.docio.Xml.*;

public class TableCell
{
    Element properties;
    private final WTextBody body;
    TableCell(Element cell, WTextBody body)
    {
        this.properties = child(cell, "tcPr");
        this.body = body;
    }
    public TableCell()
    {
        this.body = new WTextBody();
    }
    private Element properties()
    {
        if (properties == null)
            properties = element(null, "tcPr");
        return properties;
    }
    public WTextBody getBody()
    {
        return body;
    }
    public Double getPreferredWidth()
    {
        return width(child(properties, "tcW"));
    }
    // auto, dxa (points), pct (percent) or nil.
    public String getPreferredWidthType()
    {
        return attr(child(properties, "tcW"), "type");
    }
    public int getGridSpan()
    {
        Integer span = integer(val(properties, "gridSpan"));
        return span == null ? 1 : span;
    }
    // restart, continue, or null for a cell that is not merged vertically.
    public String getVerticalMerge()
    {
        Element merge = child(properties, "vMerge");
        return merge == null ? null : "restart".equals(attr(merge, "val")) ? "restart" : "continue";
    }
    // top, center or bottom.
    public String getVerticalAlignment()
    {
        return val(properties, "vAlign");
    }
    public Double getCellMargin(String side)
    {
        return width(child(child(properties, "tcMar"), side));
    }
    public Border getBorder(String side)
    {
        return Border.of(child(properties, "tcBorders"), side);
    }
    public Shading getShading()
    {
        return Shading.of(properties);
    }
    // type: dxa (points), pct (percent) or auto.
    public void setPreferredWidth(Double value, String type)
    {
        setWidth(properties(), "tcW", value, type);
    }
    public void setGridSpan(int value)
    {
        set(properties(), "gridSpan", "val", value > 1 ? value : null);
    }
    // restart or continue.
    public void setVerticalMerge(String value)
    {
        set(properties(), "vMerge", "val", value);
    }
    public void setVerticalAlignment(String value)
    {
        set(properties(), "vAlign", "val", value);
    }
    public void setCellMargin(String side, Double value)
    {
        if (value != null)
            setWidth(make(properties(), "tcMar"), side, value, "dxa");
    }
    public Border addBorder(String side)
    {
        return Border.add(make(properties(), "tcBorders"), side);
    }
    public Shading addShading()
    {
        return Shading.add(properties());
    }
}
