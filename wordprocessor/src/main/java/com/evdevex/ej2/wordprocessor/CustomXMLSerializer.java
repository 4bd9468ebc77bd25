/*
 * Writes a CustomXml as a JSON object with item id and XML entries, the key names chosen by the
 * helper's key index.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class CustomXMLSerializer implements JsonSerializer<CustomXml> {
    @Override
    public JsonElement serialize(CustomXml src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            // Each entry is skipped when its value is null or empty; the XML key comes from the
            // same xmlProperty array that CustomXMLPartSerializer uses.
            if (!StringSupport.isNullOrEmpty(src.getItemID()))
                obj.addProperty(KeyWords.itemIDProperty[WordProcessorHelper.getKeyIndex()], src.getItemID());
            if (!StringSupport.isNullOrEmpty(src.getXml()))
                obj.addProperty(KeyWords.xmlProperty[WordProcessorHelper.getKeyIndex()], src.getXml());
            return obj;
        } catch (Exception ex) {
            return null;
        }
    }
}
