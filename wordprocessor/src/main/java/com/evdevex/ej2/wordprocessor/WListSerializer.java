/*
 * Builds the JSON object for one WList: its list id, its abstract list id and an array of its
 * level overrides, each written by a WLevelOverrideSerializer that shares this call's context.
 * Every property name is looked up in a KeyWords array at WordProcessorHelper.getKeyIndex(), so
 * the names written depend on the current key index.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WListSerializer implements JsonSerializer<WList> {

    public JsonElement serialize(WList src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            obj.addProperty(KeyWords.listIdProperty[WordProcessorHelper.getKeyIndex()], src.getListId());
            obj.addProperty(KeyWords.abstractListIdProperty[WordProcessorHelper.getKeyIndex()], src.getAbstractListId());
            WLevelOverrideSerializer serializer = new WLevelOverrideSerializer();
            JsonArray levelOverrides = new JsonArray();
            // Overrides are added in the order the list returns them, so the JSON array keeps that
            // order.
            for (WLevelOverride levelOverride : src.getLevelOverrides()) {
                levelOverrides.add(serializer.serialize(levelOverride, WLevelOverride.class, context));
            }
            obj.add(KeyWords.levelOverridesProperty[WordProcessorHelper.getKeyIndex()], levelOverrides);
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
