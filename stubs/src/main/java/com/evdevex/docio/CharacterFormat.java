// Stand-in for the outside Word library com.evdevex.docio: the run properties (w:rPr) that are set directly; null when not set.
// A setter given null changes nothing.
package com.evdevex.docio;

import org.w3c.dom.Element;

import static com.evdevex.docio.Xml.*;

public class CharacterFormat
{
    Element properties;
    private final WordDocument document;
    private final Element owner;
    CharacterFormat(Element properties, WordDocument document)
    {
        this(properties, document, null);
    }
    // owner: the element that gets the w:rPr once a value is set.
    CharacterFormat(Element properties, WordDocument document, Element owner)
    {
        this.properties = properties;
        this.document = document;
        this.owner = owner;
    }
    private Element properties()
    {
        if (properties == null)
            properties = owner == null ? element(null, "rPr") : add(owner, element(owner, "rPr"));
        return properties;
    }
    public Boolean getBold()
    {
        return onOff(properties, "b");
    }
    public Boolean getItalic()
    {
        return onOff(properties, "i");
    }
    public Boolean getBoldBidi()
    {
        return onOff(properties, "bCs");
    }
    public Boolean getItalicBidi()
    {
        return onOff(properties, "iCs");
    }
    public Boolean getAllCaps()
    {
        return onOff(properties, "caps");
    }
    public Boolean getStrikeout()
    {
        return onOff(properties, "strike");
    }
    public Boolean getDoubleStrike()
    {
        return onOff(properties, "dstrike");
    }
    public Boolean getBidi()
    {
        return onOff(properties, "rtl");
    }
    // OOXML names: single, double, dotted, wave, none...
    public String getUnderline()
    {
        return val(properties, "u");
    }
    public Double getFontSize()
    {
        return number(val(properties, "sz"), 2);
    }
    public Double getFontSizeBidi()
    {
        return number(val(properties, "szCs"), 2);
    }
    public String getFontName()
    {
        return attr(child(properties, "rFonts"), "ascii");
    }
    public String getFontNameFarEast()
    {
        return attr(child(properties, "rFonts"), "eastAsia");
    }
    public String getFontNameNonFarEast()
    {
        return attr(child(properties, "rFonts"), "hAnsi");
    }
    public String getFontNameBidi()
    {
        return attr(child(properties, "rFonts"), "cs");
    }
    // "#RRGGBB", or "auto".
    public String getTextColor()
    {
        return colorOf(child(properties, "color"), "val");
    }
    // OOXML highlight names: yellow, darkBlue, none...
    public String getHighlightColor()
    {
        return val(properties, "highlight");
    }
    // superscript, subscript or baseline.
    public String getSubSuperScript()
    {
        return val(properties, "vertAlign");
    }
    public Double getCharacterSpacing()
    {
        return number(val(properties, "spacing"), 20);
    }
    public Double getScaling()
    {
        return number(val(properties, "w"), 1);
    }
    public String getCharStyleName()
    {
        return document == null ? val(properties, "rStyle") : document.getStyleName(val(properties, "rStyle"));
    }
    public void setBold(Boolean value)
    {
        setOnOff(properties(), "b", value);
    }
    public void setItalic(Boolean value)
    {
        setOnOff(properties(), "i", value);
    }
    public void setBoldBidi(Boolean value)
    {
        setOnOff(properties(), "bCs", value);
    }
    public void setItalicBidi(Boolean value)
    {
        setOnOff(properties(), "iCs", value);
    }
    public void setAllCaps(Boolean value)
    {
        setOnOff(properties(), "caps", value);
    }
    public void setStrikeout(Boolean value)
    {
        setOnOff(properties(), "strike", value);
    }
    public void setDoubleStrike(Boolean value)
    {
        setOnOff(properties(), "dstrike", value);
    }
    public void setBidi(Boolean value)
    {
        setOnOff(properties(), "rtl", value);
    }
    public void setUnderline(String value)
    {
        set(properties(), "u", "val", value);
    }
    public void setFontSize(Double value)
    {
        set(properties(), "sz", "val", scaled(value, 2));
    }
    public void setFontSizeBidi(Double value)
    {
        set(properties(), "szCs", "val", scaled(value, 2));
    }
    public void setFontName(String value)
    {
        set(properties(), "rFonts", "ascii", value);
    }
    public void setFontNameFarEast(String value)
    {
        set(properties(), "rFonts", "eastAsia", value);
    }
    public void setFontNameNonFarEast(String value)
    {
        set(properties(), "rFonts", "hAnsi", value);
    }
    public void setFontNameBidi(String value)
    {
        set(properties(), "rFonts", "cs", value);
    }
    public void setTextColor(String value)
    {
        set(properties(), "color", "val", color(value));
    }
    public void setHighlightColor(String value)
    {
        set(properties(), "highlight", "val", value);
    }
    public void setSubSuperScript(String value)
    {
        set(properties(), "vertAlign", "val", value);
    }
    public void setCharacterSpacing(Double value)
    {
        set(properties(), "spacing", "val", scaled(value, 20));
    }
    public void setScaling(Double value)
    {
        set(properties(), "w", "val", scaled(value, 1));
    }
    // Takes the style name; the writer turns it into the style's id.
    public void setCharStyleName(String value)
    {
        set(properties(), "rStyle", "val", value);
    }
}
