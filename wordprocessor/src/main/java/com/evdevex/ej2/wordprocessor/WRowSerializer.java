/*
 * Turns a table row into a JSON object holding its optional row format, an array of its cells in
 * list order, and its optional content-control properties, using the key names chosen by
 * WordProcessorHelper.getKeyIndex(). Each nested part is handled by its own serializer, and any
 * exception returns null for the whole row.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WRowSerializer implements JsonSerializer<WRow> {
    @Override
    public JsonElement serialize(WRow src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            if (src.getRowFormat().hasValue()) {
                WRowFormatSerializer rowFormatSerializer = new WRowFormatSerializer();
                obj.add(KeyWords.rowFormatProperty[WordProcessorHelper.getKeyIndex()], rowFormatSerializer.serialize(src.getRowFormat(), WRowFormat.class, context));
            }
            // The cells key is always written, as an empty array when the row has no cells; a cell
            // whose serializer returns null becomes JsonNull in the array.
            WCellSerializer cellSerializer = new WCellSerializer();
            JsonArray array = new JsonArray();
            for (WCell cell : src.getCells()) {
                array.add(cellSerializer.serialize(cell, WCell.class, context));
            }
            obj.add(KeyWords.cellsProperty[WordProcessorHelper.getKeyIndex()], array);
            if (src.getContentControlProperties().hasValue()) {
                WContentControlPropertiesSerializer serializer = new WContentControlPropertiesSerializer();
                obj.add(KeyWords.contentControlPropertiesProperty[WordProcessorHelper.getKeyIndex()], serializer.serialize(src.getContentControlProperties(),typeOfSrc,context));
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
