// Stand-in for the outside Word library com.evdevex.docio: a field character (w:fldChar); hyperlinks and simple fields arrive as these too.
package com.evdevex.docio;

public class FieldMark extends ParagraphItem
{
    private final FieldCharType type;
    private final FormFieldInfo formField;
    public FieldMark(FieldCharType type, FormFieldInfo formField)
    {
        this.type = type;
        this.formField = formField;
    }
    public EntityType getEntityType()
    {
        return EntityType.FieldMark;
    }
    public FieldCharType getType()
    {
        return type;
    }
    // The form field data of a field begin, or null.
    public FormFieldInfo getFormField()
    {
        return formField;
    }
}
