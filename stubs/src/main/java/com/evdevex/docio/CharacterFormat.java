// Stand-in for the outside Word library com.evdevex.docio: the run properties (w:rPr) that are set directly; null when not set.
package com.evdevex.docio;

import org.w3c.dom.Element;

import static com.evdevex.docio.Xml.*;

public class CharacterFormat
{
    private final Element properties;
    private final WordDocument document;
    CharacterFormat(Element properties, WordDocument document)
    {
        this.properties = properties;
        this.document = document;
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
        String color = val(properties, "color");
        return color == null || color.equals("auto") ? color : "#" + color;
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
        return document == null ? null : document.getStyleName(val(properties, "rStyle"));
    }
}
