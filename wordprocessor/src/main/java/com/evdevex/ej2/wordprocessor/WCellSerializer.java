/*
 * Serializes a table cell to a JSON object. Its blocks always go under the blocks key through
 * WBlockSerializer.serializeBlocks; its cell format goes through WCellFormatSerializer only when
 * that format has a value.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WCellSerializer implements JsonSerializer<WCell> {

    public JsonElement serialize(WCell src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            obj.add(KeyWords.blocksProperty[WordProcessorHelper.getKeyIndex()], WBlockSerializer.serializeBlocks(src.getBlocks(), context));
            if (src.getCellFormat().hasValue()) {
                WCellFormatSerializer serializer = new WCellFormatSerializer();
                obj.add(KeyWords.cellFormatProperty[WordProcessorHelper.getKeyIndex()], serializer.serialize(src.getCellFormat(), WCellFormat.class, context));
            }
            return obj;
        } catch (Exception e) {
            // Any exception, including one from block serialization, makes the whole cell
            // serialize as null.
            return null;
        }
    }
}
