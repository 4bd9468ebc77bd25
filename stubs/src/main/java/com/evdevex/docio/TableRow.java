// Stand-in for the outside Word library com.evdevex.docio: a table row (w:tr) with its direct properties (w:trPr); a setter given null changes nothing.
package com.evdevex.docio;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

import static com.evdevex.docio.Xml.*;

public class TableRow
{
    Element properties;
    private final List<TableCell> cells = new ArrayList<>();
    private final List<Revision> revisions = new ArrayList<>();
    TableRow(Element row)
    {
        this.properties = child(row, "trPr");
    }
    public TableRow()
    {
    }
    private Element properties()
    {
        if (properties == null)
            properties = element(null, "trPr");
        return properties;
    }
    public List<TableCell> getCells()
    {
        return cells;
    }
    // The row's tracked insertion or deletion (w:trPr/w:ins, w:del).
    public List<Revision> getRevisions()
    {
        return revisions;
    }
    public Double getHeight()
    {
        return twips(properties, "trHeight", "val");
    }
    // auto, atLeast or exact.
    public String getHeightRule()
    {
        String rule = attr(child(properties, "trHeight"), "hRule");
        return rule == null && getHeight() != null ? "atLeast" : rule;
    }
    public Boolean getIsHeader()
    {
        return onOff(properties, "tblHeader");
    }
    public Boolean getCantSplit()
    {
        return onOff(properties, "cantSplit");
    }
    public Integer getGridBefore()
    {
        return integer(val(properties, "gridBefore"));
    }
    public Integer getGridAfter()
    {
        return integer(val(properties, "gridAfter"));
    }
    public Double getWidthBefore()
    {
        return width(child(properties, "wBefore"));
    }
    public Double getWidthAfter()
    {
        return width(child(properties, "wAfter"));
    }
    // rule: atLeast or exact.
    public void setHeight(Double value, String rule)
    {
        set(properties(), "trHeight", "val", scaled(value, 20));
        set(properties(), "trHeight", "hRule", value == null ? null : rule);
    }
    public void setIsHeader(Boolean value)
    {
        setOnOff(properties(), "tblHeader", value);
    }
    public void setCantSplit(Boolean value)
    {
        setOnOff(properties(), "cantSplit", value);
    }
    public void setGridBefore(Integer value)
    {
        set(properties(), "gridBefore", "val", value);
    }
    public void setGridAfter(Integer value)
    {
        set(properties(), "gridAfter", "val", value);
    }
    public void setWidthBefore(Double value)
    {
        setWidth(properties(), "wBefore", value, "dxa");
    }
    public void setWidthAfter(Double value)
    {
        setWidth(properties(), "wAfter", value, "dxa");
    }
}
