package com.evdevex.ej2.wordprocessor;

/**
 * Marks the start of an editable range, with the editing user or group and an optional span of
 * table columns.
 */
class WEditableRangeStart extends WInline{

    private String id;
    /**
     * Specifies unique identifier of the range
     */
    String getId() throws Exception {
        return id;
    }

    String setId(String value) throws Exception {
        id = value;
        return value;
    }

    /**
     * Defaults to 0 until set, so an unset value cannot be told apart from column 0. The same
     * holds for columnLast.
     */
    private int columnFirst;
    /**
     * Specifies first supported table column
     */
    int getColumnFirst() throws Exception {
        return columnFirst;
    }

    int setColumnFirst(int value) throws Exception {
        columnFirst = value;
        return value;
    }

    private int columnLast;
    /**
     * Specifies last supported table column
     */
    int getColumnLast() throws Exception {
        return columnLast;
    }

    int setColumnLast(int value) throws Exception {
        columnLast = value;
        return value;
    }

    private String ed;
    /**
     * Specifies user permitted to edit the identified range
     */
    String getEd() throws Exception {
        return ed;
    }

    String setEd(String value) throws Exception {
        ed = value;
        return value;
    }

        private String edGrp;
    /**
     * Range Edit Group
     */
    String getEdGrp() throws Exception {
        return edGrp;
    }

    String setEdGrp(String value) throws Exception {
        edGrp = value;
        return value;
    }

    WEditableRangeStart() throws Exception {
    }
}
