// Stand-in for the outside Word library com.evdevex.docio: a field character (w:fldChar); hyperlinks and simple fields arrive as these too.
package com.evdevex.docio;

import java.util.Deque;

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
    // Keeps the open fields up to date: true while in the field code.
    void track(Deque<Boolean> fields)
    {
        if (type != FieldCharType.Begin && !fields.isEmpty())
            fields.pop();
        if (type == FieldCharType.Begin || type == FieldCharType.Seperate)
            fields.push(type == FieldCharType.Begin);
    }
    // The form field data of a field begin, or null.
    public FormFieldInfo getFormField()
    {
        return formField;
    }
}
