/*
 * Writes a WBorders as a JSON object with one entry per side that has a set attribute, keyed
 * through that side's KeyWords array at the current key index. Sides go in a fixed order: top,
 * left, right, bottom, the two diagonals, horizontal, vertical.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WBordersSerializer implements JsonSerializer<WBorders> {

    public JsonElement serialize(WBorders src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            // No side set gives null rather than an empty object.
            if (!src.hasValue())
                return null;
            JsonObject obj = new JsonObject();
            addBorder(obj, KeyWords.topProperty, src.getTop(), context);
            addBorder(obj, KeyWords.leftProperty, src.getLeft(), context);
            addBorder(obj, KeyWords.rightProperty, src.getRight(), context);
            addBorder(obj, KeyWords.bottomProperty, src.getBottom(), context);
            addBorder(obj, KeyWords.diagonalDownProperty, src.getDiagonalDown(), context);
            addBorder(obj, KeyWords.diagonalUpProperty, src.getDiagonalUp(), context);
            addBorder(obj, KeyWords.horizontalProperty, src.getHorizontal(), context);
            addBorder(obj, KeyWords.verticalProperty, src.getVertical(), context);
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Takes the whole key array so the index is resolved on each call; unset sides are skipped
     * rather than written as JSON null.
     */
    private static void addBorder(JsonObject obj, String[] property, WBorder border, JsonSerializationContext context) throws Exception {
        if (border.hasValue()) {
            WBorderSerializer borderSerializer = new WBorderSerializer();
            obj.add(property[WordProcessorHelper.getKeyIndex()], borderSerializer.serialize(border, WBorder.class, context));
        }
    }
}
