/*
 * Paragraph style that carries its own character format and paragraph format on top of what WStyle
 * holds; both formats are created when the style is constructed.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * Represents a paragraph style.
 */
class WParagraphStyle extends WStyle{
    private WCharacterFormat charFormat = new WCharacterFormat();
    WCharacterFormat getCharacterFormat() throws Exception {
        return charFormat;
    }
    WCharacterFormat setCharacterFormat(WCharacterFormat value) throws Exception {
        charFormat = value;
        return value;
    }

    private WParagraphFormat paraFormat = new WParagraphFormat();

    /**
     * Gets the paragraph format.
     */
    WParagraphFormat getParagraphFormat() throws Exception {
        return paraFormat;
    }
    WParagraphFormat setParagraphFormat(WParagraphFormat value) throws Exception {
        paraFormat = value;
        return value;
    }

    WParagraphStyle() throws Exception {
        super();

    }

    /**
     * Disposes the base style first, then each format, and nulls both fields so the getters return
     * null afterwards. The null checks let dispose run even when a format was already set to null.
     */
    @Override
    void dispose() throws Exception {
        super.dispose();
        if (getCharacterFormat() != null)
            getCharacterFormat().dispose();
        setCharacterFormat(null);
        if (getParagraphFormat() != null)
            getParagraphFormat().dispose();
        setParagraphFormat(null);

    }
}
