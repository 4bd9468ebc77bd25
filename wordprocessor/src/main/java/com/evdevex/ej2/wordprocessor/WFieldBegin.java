/*
 * Inline that opens a field, built with field character type Begin. It records whether a matching
 * end was found, holds optional form field data, and finds its own position among its paragraph's
 * inlines.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.FieldCharType;

import java.util.List;

class WFieldBegin extends WFieldCharacter{

    boolean hasFieldEnd;

    boolean isHasFieldEnd() { return hasFieldEnd; }

    void setHasFieldEnd(boolean hasFieldEnd) { this.hasFieldEnd = hasFieldEnd; }


    WFieldBegin() throws Exception {
        // The base constructor turns Begin into the stored field character type, which defaults to
        // 0.
        super(FieldCharType.Begin);
    }

    // return inlines of parent paragraph.
    @Override
    public List<WInline> getOwnerChild() throws Exception {
        return getParagraph().getInlines();
    }

    /**
     * FormFieldData value
     *
     * @hidden
     */
    public FormFieldData formFieldData;

    FormFieldData getFormFieldData() { return formFieldData; }

    @Override
    int getIndexInOwner() throws Exception {
        // Returns -1 when the owner list is null. Otherwise it returns indexOf, which is also -1
        // when this begin is not in the paragraph's inline list.
        List<WInline> inlines = getOwnerChild();
        if (inlines != null)
            return inlines.indexOf(this);
        return -1;
    }

    FormFieldData setFormFieldData(FormFieldData value) { formFieldData = value; return value; }

}
