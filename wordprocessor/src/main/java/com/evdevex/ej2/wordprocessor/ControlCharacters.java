package com.evdevex.ej2.wordprocessor;

/**
 * Static accessors for the control characters that mark structure inside document text. The
 * private constructor blocks instantiation.
 */
class ControlCharacters {

    private ControlCharacters()
    {

    }

//#region Fields

    /**
     *  Control character Tab
     */
    public static char getTab() {
        return '\t';
    } // 0x0009
    /**
     * Control character Paragraph mark
     */
    public static char getParagraph() {
        return '\n';
    } // 0x000A
    /**
     * Control character Line Break
     */
    public static char getLineBreak() {
        // Line break is backspace ('\b'), not '\r' or '\n'; '\n' already marks a paragraph.
        return '\b';
    } // 0x0008
    /**
     * Control character Page Break
     */
    public static char getPageBreak() {
        return '\f';
    } // 0x000C
    /**
     * Control character Column Break
     */
    public static char getColumnBreak() {
        return (char) 14;
    } // 0x000E
    /**
     * Control character Graphical object
     */
    public static char getImage() {
        return (char) 17;
    } // 0x0011
    /**
     *  Control character embedded table
     */
    public static char getTable() {
        return (char) 18;
    } // 0x0012
    /**
     * Control character embedded row
     */
    public static char getRow() {
        return (char) 19;
    } // 0x0013
    /**
     * Control character embedded cell
     */
    public static char getCell() {
        return (char) 20;
    } // 0x0014
    /**
     * Control character embedded field marker start
     */
    public static String getMarkerStart(){
        // The field markers are returned as one-character Strings, unlike the char accessors, so
        // they suit String search and concatenation rather than char comparison.
        return "\u0015" ;
    } // 0x0015
    /**
     * Control character embedded field marker end
     */
    public static String getMarkerEnd() {
        return "\u0016" ;
    } // 0x0016
    /**
     * Control character embedded field separator
     */
    public static char getFieldSeparator() {
        return (char) 23;
    } // 0x0017
    /**
     *  Control character embedded section break
     */
    public static char getSectionBreak() {
        return (char) 24;
    } // 0x0018

//#endregion


}
