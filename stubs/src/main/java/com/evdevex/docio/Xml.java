// Stand-in for the outside Word library com.evdevex.docio: reading and writing helpers over the WordprocessingML DOM.
package com.evdevex.docio;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Xml
{
    static final String W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    static final String R = "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
    static final String RELATIONSHIPS = R + "/";
    static final String W14 = "http://schemas.microsoft.com/office/word/2010/wordml";
    static final String W15 = "http://schemas.microsoft.com/office/word/2012/wordml";
    // Child element names in schema order, by parent name: new children are put in this order.
    private static final Map<String, List<String>> ORDER = new HashMap<>();
    private static final ThreadLocal<Document> SCRATCH = ThreadLocal.withInitial(Xml::newDocument);
    static
    {
        order("rPr", "ins del rStyle rFonts b bCs i iCs caps smallCaps strike dstrike outline shadow emboss imprint noProof snapToGrid vanish webHidden color spacing w kern position sz szCs highlight u effect bdr shd fitText vertAlign rtl cs em lang");
        order("pPr", "pStyle keepNext keepLines pageBreakBefore framePr widowControl numPr suppressLineNumbers pBdr shd tabs suppressAutoHyphens kinsoku wordWrap overflowPunct topLinePunct autoSpaceDE autoSpaceDN bidi adjustRightInd snapToGrid spacing ind contextualSpacing mirrorIndents suppressOverlap jc textDirection textAlignment textboxTightWrap outlineLvl divId cnfStyle rPr sectPr");
        order("numPr", "ilvl numId");
        order("tblPr", "tblStyle tblpPr tblOverlap bidiVisual tblStyleRowBandSize tblStyleColBandSize tblW jc tblCellSpacing tblInd tblBorders shd tblLayout tblCellMar tblLook tblCaption tblDescription");
        order("tcPr", "cnfStyle tcW gridSpan hMerge vMerge tcBorders shd noWrap tcMar textDirection tcFitText vAlign hideMark");
        order("trPr", "cnfStyle divId gridBefore gridAfter wBefore wAfter cantSplit trHeight tblHeader");
        order("tblBorders", "top left start bottom right end insideH insideV tl2br tr2bl");
        order("tcBorders", "top left start bottom right end insideH insideV tl2br tr2bl");
        order("tblCellMar", "top left start bottom right end");
        order("tcMar", "top left start bottom right end");
        order("sectPr", "headerReference footerReference footnotePr endnotePr type pgSz pgMar paperSrc pgBorders lnNumType pgNumType cols formProt vAlign noEndnote titlePg textDirection bidi rtlGutter docGrid");
        order("style", "name aliases basedOn next link autoRedefine hidden uiPriority semiHidden unhideWhenUsed qFormat locked rsid pPr rPr tblPr trPr tcPr");
        order("lvl", "start numFmt lvlRestart pStyle isLgl suff lvlText lvlPicBulletId legacy lvlJc pPr rPr");
        order("lvlOverride", "startOverride lvl");
        order("ffData", "name label tabIndex enabled calcOnExit entryMacro exitMacro helpText statusText checkBox ddList textInput");
        order("textInput", "type default maxLength format");
        order("checkBox", "size sizeAuto default checked");
        order("settings", "writeProtection view zoom trackRevisions doNotTrackMoves doNotTrackFormatting documentProtection autoFormatOverride styleLockTheme styleLockQFSet defaultTabStop autoHyphenation evenAndOddHeaders footnotePr endnotePr compat");
    }
    private Xml()
    {
    }
    private static void order(String parent, String children)
    {
        ORDER.put(parent, Arrays.asList(children.split(" ")));
    }
    // A namespace-aware parser that refuses DOCTYPEs.
    static DocumentBuilder builder() throws ParserConfigurationException
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newDocumentBuilder();
    }
    static Document newDocument()
    {
        try
        {
            return builder().newDocument();
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
    }
    // A new element of the owner's DOM, or of a scratch DOM without an owner; the writer imports it into its part.
    static Element element(Element owner, String name)
    {
        return (owner == null ? SCRATCH.get() : owner.getOwnerDocument()).createElementNS(W, "w:" + name);
    }
    // Puts the element before the first child that comes after it in schema order.
    static Element add(Element parent, Element element)
    {
        List<String> order = ORDER.getOrDefault(parent.getLocalName(), List.of());
        int index = order.indexOf(element.getLocalName());
        for (Element child : children(parent, null))
            if (index >= 0 && order.indexOf(child.getLocalName()) > index)
                return (Element)parent.insertBefore(element, child);
        return (Element)parent.appendChild(element);
    }
    // The child of the name; made when missing.
    static Element make(Element parent, String name)
    {
        Element found = child(parent, name);
        return found != null ? found : add(parent, element(parent, name));
    }
    static void attribute(Element element, String name, Object value)
    {
        if (value != null)
            element.setAttributeNS(W, "w:" + name, value.toString());
    }
    // Sets the attribute of the child element, made when missing; a null value changes nothing.
    static void set(Element parent, String name, String attribute, Object value)
    {
        if (value != null)
            attribute(make(parent, name), attribute, value);
    }
    static void setOnOff(Element parent, String name, Boolean value)
    {
        set(parent, name, "val", toOnOff(value));
    }
    static String toOnOff(Boolean value)
    {
        return value == null ? null : value ? "1" : "0";
    }
    // Points times the factor, rounded: 20 for twips, 2 for half points, 8 for eighths.
    static Long scaled(Double points, double factor)
    {
        return points == null ? null : Math.round(points * factor);
    }
    // A w:tblW-like width: type dxa (points), pct (percent) or auto.
    static void setWidth(Element parent, String name, Double value, String type)
    {
        if (value == null)
            return;
        attribute(make(parent, name), "w", Math.round("pct".equals(type) ? value * 50 : "auto".equals(type) ? 0 : value * 20));
        attribute(make(parent, name), "type", type);
    }
    // OOXML's RRGGBB of the attribute as "#RRGGBB"; "auto" stays.
    static String colorOf(Element element, String attribute)
    {
        String color = attr(element, attribute);
        return color == null || color.equals("auto") ? color : "#" + color;
    }
    // "#RRGGBB" as OOXML's RRGGBB; other values (e.g. "empty") are left out.
    static String color(String color)
    {
        return color != null && color.matches("#[0-9A-Fa-f]{6}.*") ? color.substring(1, 7) : null;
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
        return value == null || onOff(value);
    }
    // An ST_OnOff value ("1", "true", "on"...); null stays.
    static Boolean onOff(String value)
    {
        return value == null ? null : value.equals("1") || value.equals("true") || value.equals("on");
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
