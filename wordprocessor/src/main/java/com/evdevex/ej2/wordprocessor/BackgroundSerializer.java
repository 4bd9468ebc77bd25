/*
 * Writes a Background to a JSON object that holds at most its color.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class BackgroundSerializer implements JsonSerializer<Background> {

    @Override
    public JsonElement serialize(Background src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            // The key name is picked from the colorProperty array by the helper's key index, and a
            // null or empty color leaves the object empty.
            if (!StringSupport.isNullOrEmpty(src.getColor())) {
                obj.addProperty(KeyWords.colorProperty[WordProcessorHelper.getKeyIndex()], src.getColor());
            }
            return obj;
        } catch (Exception ex) {
            return null;
        }
    }
}
