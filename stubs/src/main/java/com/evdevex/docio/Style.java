// Stand-in for the outside Word library com.evdevex.docio: a paragraph or character style (w:style).
package com.evdevex.docio;

import org.w3c.dom.Element;

import static com.evdevex.docio.Xml.*;

public class Style
{
    final Element style;
    private final WordDocument document;
    Style(Element style, WordDocument document)
    {
        this.style = style;
        this.document = document;
    }
    String getStyleId()
    {
        return attr(style, "styleId");
    }
    public String getName()
    {
        String name = val(style, "name");
        return name == null ? getStyleId() : name;
    }
    public StyleType getType()
    {
        return "character".equals(attr(style, "type")) ? StyleType.CharacterStyle : StyleType.ParagraphStyle;
    }
    public String getBasedOn()
    {
        return document.getStyleName(val(style, "basedOn"));
    }
    public String getNext()
    {
        return document.getStyleName(val(style, "next"));
    }
    public String getLink()
    {
        return document.getStyleName(val(style, "link"));
    }
    public CharacterFormat getCharacterFormat()
    {
        return new CharacterFormat(child(style, "rPr"), document, style);
    }
    public ParagraphFormat getParagraphFormat()
    {
        return new ParagraphFormat(child(style, "pPr"), document, style);
    }
    // Take style names.
    public void setBasedOn(String value)
    {
        set(style, "basedOn", "val", value);
    }
    public void setNext(String value)
    {
        set(style, "next", "val", value);
    }
    public void setLink(String value)
    {
        set(style, "link", "val", value);
    }
}
