/*
 * Gson serializer that turns a DropDownFormField into a JSON object with two properties: an array
 * of its item strings and its selected index. WordProcessorHelper.getKeyIndex() picks each
 * property name from a KeyWords table. If building the object throws, null is returned.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class DropDownFormFieldSerializer implements JsonSerializer<DropDownFormField> {

    public JsonElement serialize(DropDownFormField src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();

            JsonArray dropDownArray = new JsonArray();
            // Items are copied in array order, so the JSON array keeps the field's item order.
            for (String dropDownItem : src.getDropDownItems()) {
                dropDownArray.add(dropDownItem);
            }
            obj.add(KeyWords.dropDownItemsProperty[WordProcessorHelper.getKeyIndex()], dropDownArray);
            obj.addProperty(KeyWords.selectedIndexProperty[WordProcessorHelper.getKeyIndex()], src.getSelectedIndex());
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
