package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.CheckBoxSizeType;

/**
 * Checkbox form field state. The setters return the value they assign, so a call can sit inside an
 * expression.
 */
class CheckboxFormField extends FormField {
    //#region Fields
    /**
     * Checkbox form field auto size type.
     */
    private CheckBoxSizeType SizeType;
    /**
     * Checkbox form field size when the size type is Exactly.
     */
    private int Size;

    /**
     * Default value of the checkbox form field.
     */

    private Boolean DefaultValue;

    /**
     * State of the checkbox form field.
     */
    private boolean Checked;

    //#endregion

    /**
     * Initializes a new instance of the {@link CheckboxFormField} class.
     */
    public CheckboxFormField() throws Exception {
    }

    //#region Properties

    /**
     * Gets the size of the check box.
     */
    public int getSize() {
        return Size;
    }

    public int setSize(int size) {
        Size = size;
        return size;
    }

    /**
     * Gets the size type of the check box.
     */
    public CheckBoxSizeType getSizeType() {
        return SizeType;
    }

    public CheckBoxSizeType setSizeType(CheckBoxSizeType sizeType) {
        SizeType = sizeType;
        return sizeType;
    }

    /**
     * Gets the default value of the check box.
     */
    Boolean getDefaultValue() {
        return DefaultValue;
    }

    /**
     * DefaultValue is a Boolean object, so null means no default, unlike Checked, whose primitive
     * type starts as false.
     */
    Boolean setDefaultValue(Boolean defaultValue) {
        DefaultValue = defaultValue;
        return defaultValue;
    }

    /**
     * Returns whether the form field is checked or not.
     */
    boolean isChecked() {
        return Checked;
    }

    boolean setChecked(boolean checked) {
        Checked = checked;
        return checked;
    }

    //#endregion
}
