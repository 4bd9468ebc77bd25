/*
 * Writes a CustomXMLPart as a JSON object with id and XML entries, the key names taken from arrays
 * by the helper's key index.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class CustomXMLPartSerializer implements JsonSerializer<CustomXMLPart> {
    @Override
    public JsonElement serialize(CustomXMLPart src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            // Null or empty values are left out, so a part with neither value gives an empty
            // object.
            if (!StringSupport.isNullOrEmpty(src.getId()))
                obj.addProperty(KeyWords.idProperty[WordProcessorHelper.getKeyIndex()], src.getId());
            if (!StringSupport.isNullOrEmpty(src.getXML()))
                obj.addProperty(KeyWords.xmlProperty[WordProcessorHelper.getKeyIndex()], src.getXML());
            return obj;
        } catch (Exception ex) {
            // Any failure returns null.
            return null;
        }
    }
}
