/*
 * Inline footnote that carries a nullable footnote type, a symbol code, the marker's character
 * format, its block content, a symbol font name, a custom marker and its own paragraph reference.
 * The constructor creates an empty marker format and an empty block list, so both start out
 * non-null. dispose releases the marker format and clears the reference to it.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

import java.util.ArrayList;
import java.util.List;

class WFootnote extends WInline {
    /**
     * Starts unset. getFootnoteType returns getValue directly, so read it only after a type has
     * been set.
     */
    protected NullableSupport<FootnoteType> footnoteType = NullableSupport.valueOf(FootnoteType.class, null);

    private byte symbolCode;
    byte getSymbolCode(){return symbolCode;}

    void setSymbolCode(byte symbolCode){
       this.symbolCode = symbolCode;
    }

    FootnoteType getFootnoteType() throws Exception {
        return footnoteType.getValue();
    }

    FootnoteType setFootnoteType(FootnoteType value) throws Exception {
        footnoteType.setValue(NullableSupport.valueOf(FootnoteType.class,value));
        return value;
    }

    protected WCharacterFormat _markerCharacterFormat;

    /**
     * Specifies the character format of marker.
     */
    WCharacterFormat getMarkerCharacterFormat() throws Exception {
        return _markerCharacterFormat;

    }

    WCharacterFormat setMarkerCharacterFormat(WCharacterFormat value) throws Exception{
        _markerCharacterFormat = value;
        return value;
    }

    /**
     * The constructor supplies an ArrayList. setBlocks stores the reference it is given, so the
     * caller's list becomes this footnote's content.
     */
    private List<WBlock> _blocks;
        List<WBlock> getBlocks() throws Exception {
        return _blocks;
    }

     List<WBlock> setBlocks(List<WBlock> value) throws Exception{
        _blocks = value;
        return value;
    }

    private String _symbolFontName;
    /**
     * Specifies the font name of the symbol
     */
    String getSymbolFontName() throws Exception
    {
        return _symbolFontName;
    }

    String setSymbolFontName(String value) throws Exception
    {
        _symbolFontName = value;
        return value;
    }

    private String _customMarker;
    /**
     *
     * Specifies the custom marker
     */
    String getCustomMarker() throws Exception{
        return _customMarker;
    }

    String setCustomMarker(String value) throws Exception{
        _customMarker = value;
        return value;
    }

    /**
     * Overrides getParagraph and setParagraph with a field of its own, so the footnote reports
     * whatever paragraph was last stored here.
     */
    private WParagraph paragraph;

    @Override
    WParagraph getParagraph() {
        return paragraph;
    }

    @Override
    void setParagraph(WParagraph paragraph) { this.paragraph = paragraph; }

    WFootnote() throws Exception {
        setMarkerCharacterFormat(new WCharacterFormat());
        setBlocks(new ArrayList<WBlock>());
    }

    @Override
    void dispose() throws Exception {
        // The null check lets dispose run more than once: after the first call the format is null
        // and later calls skip it. The block list is left untouched.
        if (getMarkerCharacterFormat() != null)
        {
            getMarkerCharacterFormat().dispose();
            setMarkerCharacterFormat(null);
        }
    }
}
