package com.evdevex.ej2.wordprocessor;

/**
 * Specifies the font scheme information for the major and minor fonts.
 */
public class FontScheme
{
    /**
     * Name of the font scheme.
     */
    private String fontSchemeName;
    /**
     * Specifies major font scheme information.
     */
    private MajorMinorFontScheme majorFontScheme = new MajorMinorFontScheme();
    /**
     * Specifies minor font scheme information.
     */
    private MajorMinorFontScheme minorFontScheme = new MajorMinorFontScheme();
    /**
     * Name of the font scheme.
     */
    String getFontSchemeName() throws Exception {
        return fontSchemeName;
    }
    /**
     * The setter returns the value it stored. A null or empty name is not written by
     * FontSchemeSerializer.
     */
    String setFontSchemeName(String value) throws Exception {
        this.fontSchemeName = value;
        return value;
    }
    /**
     * Specifies major font scheme information.
     */
    MajorMinorFontScheme getMajorFontScheme() throws Exception {
        return majorFontScheme;
    }
    /**
     * Null is accepted here and means the major scheme is left out of the serialized output.
     */
    MajorMinorFontScheme setMajorFontScheme(MajorMinorFontScheme value) throws Exception {
        this.majorFontScheme = value;
        return value;
    }
    /**
     * Specifies minor font scheme information.
     */
    MajorMinorFontScheme getMinorFontScheme() throws Exception {
        return minorFontScheme;
    }
    MajorMinorFontScheme setMinorFontScheme(MajorMinorFontScheme value) throws Exception {
        this.minorFontScheme = value;
        return value;
    }
    /**
     * Initializes the font scheme instance.
     */
    FontScheme() throws Exception {

    }
    /**
     * Releases both child schemes and sets them to null, so the getters return null afterwards and
     * the serializer leaves those keys out.
     */
    void dispose() throws Exception {
        if (getMajorFontScheme() != null) {
            getMajorFontScheme().dispose();
            setMajorFontScheme(null);
        }
        if (getMinorFontScheme() != null) {
            getMinorFontScheme().dispose();
            setMinorFontScheme(null);
        }
    }
}
