/*
 * Serializes a header or footer as a JSON object with a single blocks property built by
 * WBlockSerializer.serializeBlocks; any exception yields null instead.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WHeaderFooterSerializer implements JsonSerializer<WHeaderFooter> {

    public JsonElement serialize(WHeaderFooter src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            obj.add(KeyWords.blocksProperty[WordProcessorHelper.getKeyIndex()], WBlockSerializer.serializeBlocks(src.getBlocks(), context));
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
