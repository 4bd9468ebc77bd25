// Stand-in for the outside Word library com.evdevex.docio: a table cell (w:tc) with its direct properties (w:tcPr).
package com.evdevex.docio;

import org.w3c.dom.Element;

import static com.evdevex.docio.Xml.*;

public class TableCell
{
    private final Element properties;
    private final WTextBody body;
    TableCell(Element cell, WTextBody body)
    {
        this.properties = child(cell, "tcPr");
        this.body = body;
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
}
