/*
 * Turns a checkbox form field into a JSON object of size type, size, default value and checked
 * state, with key names picked by the helper's key index.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class CheckboxFormFieldSerializer implements JsonSerializer<CheckboxFormField> {
    @Override
    public JsonElement serialize(CheckboxFormField src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            // With key index 1 the size type is written as the number from GetCheckBoxType;
            // otherwise that number is turned into a string and mapped through
            // ExportHelper.GetCheckBoxSizeType.
            if (WordProcessorHelper.getKeyIndex() == 1)
                obj.addProperty(KeyWords.sizeTypeProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetCheckBoxType(src.getSizeType()));
            else
                obj.addProperty(KeyWords.sizeTypeProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetCheckBoxSizeType(Integer.toString(WordProcessorHelperSerializer.GetCheckBoxType(src.getSizeType()))));
            obj.addProperty(KeyWords.sizeProperty[WordProcessorHelper.getKeyIndex()], src.getSize());
            ExportHelper.AddBoolInfo(obj, KeyWords.defaultValueProperty, WordProcessorHelper.getKeyIndex(), src.getDefaultValue());
            ExportHelper.AddBoolInfo(obj, KeyWords.checkedProperty, WordProcessorHelper.getKeyIndex(), src.isChecked());
            return obj;
        } catch (Exception ex) {
            // Errors are rethrown wrapped, not swallowed into null.
            throw new RuntimeException(ex);
        }
    }
}
