package com.evdevex.ej2.wordprocessor;

/**
 * Specifies the structure of a font in the font scheme.
 */
public class FontSchemeStruct
{
    /**
     * Name of the font.
     */
    private String name;
    /**
     * Typeface of the font.
     */
    private String typeface;
    /**
     * Panose value of the font.
     */
    private String panose;
    /**
     * Name of the font.
     */
    String getName() throws Exception {
        return name;
    }
    /**
     * Plain value holder whose fields stay null until set. Each setter returns the value it
     * stored, so assignments can be chained.
     */
    String setName(String value) throws Exception {
        this.name = value;
        return value;
    }
    /**
     * Typeface of the font.
     */
    String getTypeface() throws Exception {
        return typeface;
    }
    String setTypeface(String value) throws Exception {
        this.typeface = value;
        return value;
    }
    /**
     * Panose value of the font.
     */
    String getPanose() throws Exception {
        return panose;
    }
    String setPanose(String value) throws Exception {
        this.panose = value;
        return value;
    }
}
