// Stand-in for the outside Word library com.evdevex.docio: a section with its properties (w:sectPr); the page setup has Word's defaults, the rest is null when not set.
// A setter given null changes nothing.
package com.evdevex.docio;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.evdevex.docio.Xml.*;

public class WSection implements IWSection
{
    private final WTextBody body = new WTextBody();
    Element properties;
    WordDocument document;
    final Map<String, WTextBody> headers = new HashMap<>();
    final Map<String, WTextBody> footers = new HashMap<>();
    public WTextBody getBody()
    {
        return body;
    }
    private Element properties()
    {
        if (properties == null)
            properties = element(null, "sectPr");
        return properties;
    }
    public double getPageWidth()
    {
        return value(twips(properties, "pgSz", "w"), 612);
    }
    public double getPageHeight()
    {
        return value(twips(properties, "pgSz", "h"), 792);
    }
    // The margin of the side: top, bottom, left or right.
    public double getMargin(String side)
    {
        return value(twips(properties, "pgMar", side), 72);
    }
    private static double value(Double value, double defaultValue)
    {
        return value == null ? defaultValue : value;
    }
    public double getHeaderDistance()
    {
        return value(twips(properties, "pgMar", "header"), 36);
    }
    public double getFooterDistance()
    {
        return value(twips(properties, "pgMar", "footer"), 36);
    }
    public Boolean getDifferentFirstPage()
    {
        return onOff(properties, "titlePg");
    }
    public boolean getDifferentOddAndEvenPages()
    {
        return document != null && document.getEvenAndOddHeaders();
    }
    // The header of the kind (default, even or first), or null; a section without one uses the previous section's.
    public WTextBody getHeader(String kind)
    {
        return headers.get(kind);
    }
    public WTextBody getFooter(String kind)
    {
        return footers.get(kind);
    }
    // nextPage, continuous, evenPage, oddPage or nextColumn.
    public String getBreakCode()
    {
        return val(properties, "type");
    }
    public Integer getPageStartingNumber()
    {
        return integer(attr(child(properties, "pgNumType"), "start"));
    }
    public Integer getColumnCount()
    {
        return integer(attr(child(properties, "cols"), "num"));
    }
    public Double getColumnSpace()
    {
        return twips(properties, "cols", "space");
    }
    public Boolean getLineBetweenColumns()
    {
        return onOff(attr(child(properties, "cols"), "sep"));
    }
    public Boolean getEqualWidth()
    {
        return onOff(attr(child(properties, "cols"), "equalWidth"));
    }
    // The widths (w) or spaces after (space) of the columns (w:col) in points, 0 when not given.
    public List<Double> getColumns(String attribute)
    {
        List<Double> values = new ArrayList<>();
        for (Element column : children(child(properties, "cols"), "col"))
            values.add(attr(column, attribute) == null ? 0 : number(attr(column, attribute), 20));
        return values;
    }
    public Boolean getBidi()
    {
        return onOff(properties, "bidi");
    }
    public void setPageWidth(Double value)
    {
        set(properties(), "pgSz", "w", scaled(value, 20));
    }
    public void setPageHeight(Double value)
    {
        set(properties(), "pgSz", "h", scaled(value, 20));
    }
    public void setMargin(String side, Double value)
    {
        set(properties(), "pgMar", side, scaled(value, 20));
    }
    public void setHeaderDistance(Double value)
    {
        set(properties(), "pgMar", "header", scaled(value, 20));
    }
    public void setFooterDistance(Double value)
    {
        set(properties(), "pgMar", "footer", scaled(value, 20));
    }
    public void setDifferentFirstPage(Boolean value)
    {
        setOnOff(properties(), "titlePg", value);
    }
    // A new header of the kind (default, even or first).
    public WTextBody addHeader(String kind)
    {
        headers.put(kind, new WTextBody());
        return headers.get(kind);
    }
    public WTextBody addFooter(String kind)
    {
        footers.put(kind, new WTextBody());
        return footers.get(kind);
    }
    public void setBreakCode(String value)
    {
        set(properties(), "type", "val", value);
    }
    public void setPageStartingNumber(Integer value)
    {
        set(properties(), "pgNumType", "start", value);
    }
    public void setColumnCount(Integer value)
    {
        set(properties(), "cols", "num", value);
    }
    public void setColumnSpace(Double value)
    {
        set(properties(), "cols", "space", scaled(value, 20));
    }
    public void setLineBetweenColumns(Boolean value)
    {
        set(properties(), "cols", "sep", toOnOff(value));
    }
    public void setEqualWidth(Boolean value)
    {
        set(properties(), "cols", "equalWidth", toOnOff(value));
    }
    // Adds a column (w:col) of the width and space after it, in points.
    public void addColumn(Double width, Double space)
    {
        Element column = (Element)make(properties(), "cols").appendChild(element(properties, "col"));
        attribute(column, "w", scaled(width, 20));
        attribute(column, "space", scaled(space, 20));
    }
    public void setBidi(Boolean value)
    {
        setOnOff(properties(), "bidi", value);
    }
}
