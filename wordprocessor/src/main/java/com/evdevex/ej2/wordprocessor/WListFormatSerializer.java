/*
 * Writes a list format as JSON with the level number and then the list id, each only when set.
 * There is no hasValue check, so an unset format gives an empty object; any exception gives null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WListFormatSerializer implements JsonSerializer<WListFormat> {

    public JsonElement serialize(WListFormat src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            if (src.listLevelNumber.getHasValue())
                obj.addProperty(KeyWords.listLevelNumberProperty[WordProcessorHelper.getKeyIndex()], src.getListLevelNumber());
            if (src.listId.getHasValue())
                obj.addProperty(KeyWords.listIdProperty[WordProcessorHelper.getKeyIndex()], src.getListId());
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
