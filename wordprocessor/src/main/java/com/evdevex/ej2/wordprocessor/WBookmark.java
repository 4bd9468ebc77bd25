package com.evdevex.ej2.wordprocessor;

/**
 * An inline marker whose type says whether it opens or closes the bookmark. The flags start false
 * and the columns start unset.
 */
class WBookmark extends WInline {
    private String name;
    /**
     * 0 = bookmark start, 1 = bookmark end.
     */
    int type;
    boolean isAfterParagraphMark;
    boolean isAfterRowMark;
    boolean isAfterCellMark;
    boolean isAfterTableMark;
    /**
     * First and last table column of the bookmark; -1 when unset.
     */
    int columnFirst = -1;
    int columnLast = -1;

    WBookmark() throws Exception {
    }

    String getName() throws Exception {
        return name;
    }

    String setName(String value) throws Exception {
        name = value;
        return value;
    }
}
