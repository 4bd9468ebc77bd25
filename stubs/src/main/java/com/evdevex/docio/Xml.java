// Stand-in for the outside Word library com.evdevex.docio: reading helpers over the WordprocessingML DOM.
package com.evdevex.docio;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

final class Xml
{
    static final String W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    static final String R = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
    private Xml()
    {
    }
    static List<Element> children(Element element, String name)
    {
        List<Element> result = new ArrayList<>();
        for (Node node = element == null ? null : element.getFirstChild(); node != null; node = node.getNextSibling())
            if (node instanceof Element && (name == null || name.equals(node.getLocalName())))
                result.add((Element)node);
        return result;
    }
    static Element child(Element element, String name)
    {
        List<Element> found = children(element, name);
        return found.isEmpty() ? null : found.get(0);
    }
    static Element descendant(Element element, String name)
    {
        return element == null ? null : (Element)element.getElementsByTagNameNS("*", name).item(0);
    }
    static String attr(Element element, String namespace, String name)
    {
        return element != null && element.hasAttributeNS(namespace, name) ? element.getAttributeNS(namespace, name) : null;
    }
    static String attr(Element element, String name)
    {
        return attr(element, W, name);
    }
    static String val(Element element, String name)
    {
        return attr(child(element, name), "val");
    }
    static Boolean onOff(Element element, String name)
    {
        Element found = child(element, name);
        if (found == null)
            return null;
        String value = attr(found, "val");
        return value == null || !(value.equals("0") || value.equals("false") || value.equals("off"));
    }
    static Integer integer(String value)
    {
        return value == null ? null : (int)Double.parseDouble(value);
    }
    static Double number(String value, double divisor)
    {
        return value == null ? null : Double.parseDouble(value) / divisor;
    }
    static Double twips(Element element, String name, String attribute)
    {
        return number(attr(child(element, name), attribute), 20);
    }
    // A w:tblW-like width in points, or in percent for the type "pct".
    static Double width(Element width)
    {
        String value = attr(width, "w");
        if (value == null)
            return null;
        if (value.endsWith("%"))
            return Double.parseDouble(value.substring(0, value.length() - 1));
        return Double.parseDouble(value) / ("pct".equals(attr(width, "type")) ? 50 : 20);
    }
    static LocalDateTime date(String value)
    {
        if (value == null)
            return null;
        try
        {
            return OffsetDateTime.parse(value).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
        }
        catch (DateTimeParseException e)
        {
            return LocalDateTime.parse(value);
        }
    }
}
