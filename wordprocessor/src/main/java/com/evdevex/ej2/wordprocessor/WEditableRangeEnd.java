/*
 * Inline that marks the end of an editable range. It holds a string id and a reference to its
 * WEditableRangeStart; the empty constructor leaves both null until the setters run.
 */
package com.evdevex.ej2.wordprocessor;

class WEditableRangeEnd extends WInline{

    private String id;
    String getId() throws Exception {
        return id;
    }

    String setId(String value) throws Exception {
        id = value;
        return value;
    }

    private WEditableRangeStart editableRangeStart;
    WEditableRangeStart getEditableRangeStart() throws Exception {
        return editableRangeStart;
    }

    WEditableRangeStart setEditableRangeStart(WEditableRangeStart value) throws Exception {
        editableRangeStart = value;
        return value;
    }

    WEditableRangeEnd() throws Exception {
    }
}
