// Stand-in for the outside Word library com.evdevex.docio: a table (w:tbl) with its direct properties (w:tblPr); a setter given null changes nothing.
package com.evdevex.docio;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

import static com.evdevex.docio.Xml.*;

public class Table extends Entity
{
    Element properties;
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
    // A new table; its grid (the column widths) and rows are added by the caller.
    public Table(WordDocument document)
    {
        this.document = document;
    }
    private Element properties()
    {
        if (properties == null)
            properties = element(null, "tblPr");
        return properties;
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
    // Takes the style name; the writer turns it into the style's id.
    public void setStyleName(String value)
    {
        set(properties(), "tblStyle", "val", value);
    }
    // type: dxa (points), pct (percent) or auto.
    public void setPreferredWidth(Double value, String type)
    {
        setWidth(properties(), "tblW", value, type);
    }
    public void setAlignment(String value)
    {
        set(properties(), "jc", "val", value);
    }
    public void setLeftIndent(Double value)
    {
        setWidth(properties(), "tblInd", value, "dxa");
    }
    public void setCellSpacing(Double value)
    {
        setWidth(properties(), "tblCellSpacing", value, "dxa");
    }
    public void setCellMargin(String side, Double value)
    {
        if (value != null)
            setWidth(make(properties(), "tblCellMar"), side, value, "dxa");
    }
    public void setBidi(Boolean value)
    {
        setOnOff(properties(), "bidiVisual", value);
    }
    public void setTitle(String value)
    {
        set(properties(), "tblCaption", "val", value);
    }
    public void setDescription(String value)
    {
        set(properties(), "tblDescription", "val", value);
    }
    public Border addBorder(String side)
    {
        return Border.add(make(properties(), "tblBorders"), side);
    }
    public Shading addShading()
    {
        return Shading.add(properties());
    }
}
