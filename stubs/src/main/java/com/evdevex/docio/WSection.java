// Stand-in for the outside Word library com.evdevex.docio: a section with its properties (w:sectPr); the page setup has Word's defaults, the rest is null when not set.
package com.evdevex.docio;

import org.w3c.dom.Element;

import java.util.HashMap;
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
        String separator = attr(child(properties, "cols"), "sep");
        return separator == null ? null : separator.equals("1") || separator.equals("true") || separator.equals("on");
    }
    public Boolean getBidi()
    {
        return onOff(properties, "bidi");
    }
}
