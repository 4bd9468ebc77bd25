/*
 * Writes a FormFieldData as a JsonObject with name, enabled flag, help text and status text at the
 * top level. It then adds one nested object for the input data, whose key and serializer are
 * chosen by the form type. Any failure is wrapped in RuntimeException and rethrown rather than
 * turned into a null result.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.docio.FormFieldType;

import java.lang.reflect.Type;

class FormFieldDataSerializer implements JsonSerializer<FormFieldData> {
    @Override
    public JsonElement serialize(FormFieldData src, Type typeOfSrc, JsonSerializationContext context) {
        try
        {
            JsonObject obj = new JsonObject();
            // Gson's addProperty stores a null string as JSON null, so the name, help text and
            // status text keys are present even when unset.
            obj.addProperty(KeyWords.nameProperty[WordProcessorHelper.getKeyIndex()], src.getName());
            ExportHelper.AddBoolInfo(obj, KeyWords.enabledProperty, WordProcessorHelper.getKeyIndex(), src.getEnabled());
            obj.addProperty(KeyWords.helpTextProperty[WordProcessorHelper.getKeyIndex()], src.getHelpText());
            obj.addProperty(KeyWords.statusTextProperty[WordProcessorHelper.getKeyIndex()], src.getStatusText());

            // getInputData returns the fieldInput field, which both setInputData and setFieldInput
            // write.
            if (src.getFormType() == FormFieldType.TextInput) {
                TextFormFieldSerializer textFormFieldSerializer = new TextFormFieldSerializer();
                obj.add(KeyWords.textInputProperty[WordProcessorHelper.getKeyIndex()], textFormFieldSerializer.serialize((TextFormField)src.getInputData(), TextFormField.class, context));
            }
            else if (src.getFormType() == FormFieldType.CheckBox) {
                CheckboxFormFieldSerializer checkBoxFormFieldSerializer = new CheckboxFormFieldSerializer();
                obj.add(KeyWords.checkBoxProperty[WordProcessorHelper.getKeyIndex()], checkBoxFormFieldSerializer.serialize((CheckboxFormField)src.getInputData(), CheckboxFormField.class, context));
            }
            else {
                // Every type other than TextInput and CheckBox, a null type included, lands here;
                // the input data is cast to DropDownFormField, and a mismatch throws
                // ClassCastException, which the catch rethrows wrapped.
                DropDownFormFieldSerializer dropDownFormFieldSerializer = new DropDownFormFieldSerializer();
                obj.add(KeyWords.dropDownListProperty[WordProcessorHelper.getKeyIndex()], dropDownFormFieldSerializer.serialize((DropDownFormField)src.getInputData(), DropDownFormField.class, context));
            }
            return obj;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }
}
