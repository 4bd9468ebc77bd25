package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.FormFieldType;

class FormFieldData
{
    /**
     * Get Input form field data.
     */
    FormField inputData;

    /**
     * Reads fieldInput, not inputData, so a later setFieldInput call also changes what this
     * returns.
     */
    FormField getInputData()
    {
        return fieldInput;
    }

    FormField setInputData(FormField formField)
    {
        // Stores the same object in both fields, so getInputData and getFieldInput agree after
        // this call.
        inputData = formField;
        fieldInput = inputData;
        return formField;
    }

    /**
     * The form type is set only here and has no setter, so it stays fixed for the life of the
     * object.
     */
    public FormFieldData(FormFieldType type)
    {
        this.formType = type;
    }
    /**
     * Specifies the type of form fields.
     */
    private FormFieldType formType;
    /**
     * Specifies the type of form fields.
     */
    FormFieldType getFormType()
    {
        return formType;
    }

    /**
     * Gets or sets the name of this form field.
     */
    private String Name;
    /**
     * Gets or sets the name of this form field.
     */
    String getName()
    {
        return this.Name;
    }

    String setName(String name)
    {
        this.Name = name;
        return name;
    }

    /**
     * Gets or sets a value indicating whether the form field is enabled.
     */
    private boolean Enabled;
    /**
     * Gets or sets a value indicating whether the form field is enabled.
     */
    boolean getEnabled()
    {
        return this.Enabled;
    }

    boolean setEnabled(boolean enabled)
    {
        this.Enabled = enabled;
        return enabled;
    }
    /**
     * Gets or sets the help text for the form field.
     */
    private String HelpText;
    /**
     * Gets or sets the help text for the form field.
     */
    String getHelpText()
    {
        return this.HelpText;
    }

    String setHelpText(String helpText)
    {
        this.HelpText = helpText;
        return helpText;
    }

    /**
     * Gets or sets the status text for the form field.
     */
    private String StatusText;
    /**
     * Gets or sets the status text for the form field.
     */
    String getStatusText()
    {
        return this.StatusText;
    }

    String setStatusText(String statusText)
    {
        this.StatusText = statusText;
        return statusText;
    }

    /**
     * Get form field input.
     */
    private FormField fieldInput;
    /**
     * Get Input form field data.
     */
    FormField getFieldInput()
    {
        return this.fieldInput;
    }

    /**
     * Updates only fieldInput. inputData keeps its old value, while getInputData and getFieldInput
     * both return the new one.
     */
    FormField setFieldInput(FormField formField)
    {
        this.fieldInput = formField;
        return formField;
    }

}
