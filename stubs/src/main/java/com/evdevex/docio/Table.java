// Stand-in for the outside Word library com.evdevex.docio: a table (w:tbl) with its direct properties (w:tblPr).
package com.evdevex.docio;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

import static com.evdevex.docio.Xml.*;

public class Table extends Entity
{
    private final Element properties;
    private final WordDocument document;
    private final List<Double> grid = new ArrayList<>();
    private final List<TableRow> rows = new ArrayList<>();
    Table(Element table, WordDocument document)
    {
        this.properties = child(table, "tblPr");
        this.document = document;
        for (Element column : children(child(table, "tblGrid"), "gridCol"))
            grid.add(number(attr(column, "w"), 20));
    }
    public EntityType getEntityType()
    {
        return EntityType.Table;
    }
    public List<TableRow> getRows()
    {
        return rows;
    }
    public List<Double> getGrid()
    {
        return grid;
    }
    public String getStyleName()
    {
        return document.getStyleName(val(properties, "tblStyle"));
    }
    public Double getPreferredWidth()
    {
        return width(child(properties, "tblW"));
    }
    // auto, dxa (points), pct (percent) or nil.
    public String getPreferredWidthType()
    {
        return attr(child(properties, "tblW"), "type");
    }
    public String getAlignment()
    {
        return val(properties, "jc");
    }
    public Double getLeftIndent()
    {
        return width(child(properties, "tblInd"));
    }
    public Double getCellSpacing()
    {
        return width(child(properties, "tblCellSpacing"));
    }
    // The default cell margin of the side (top, left, bottom, right).
    public Double getCellMargin(String side)
    {
        return width(child(child(properties, "tblCellMar"), side));
    }
    public Boolean getBidi()
    {
        return onOff(properties, "bidiVisual");
    }
    public String getTitle()
    {
        return val(properties, "tblCaption");
    }
    public String getDescription()
    {
        return val(properties, "tblDescription");
    }
    public Border getBorder(String side)
    {
        return Border.of(child(properties, "tblBorders"), side);
    }
    public Shading getShading()
    {
        return Shading.of(properties);
    }
}
