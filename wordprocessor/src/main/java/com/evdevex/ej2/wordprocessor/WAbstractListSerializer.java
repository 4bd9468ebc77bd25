/*
 * Turns a WAbstractList into a Gson JSON object with its id and a levels array, handing each level
 * to WListLevelSerializer in list order. Property names come from KeyWords arrays indexed by
 * WordProcessorHelper.getKeyIndex(), so the output uses whichever key set that index selects.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WAbstractListSerializer implements JsonSerializer<WAbstractList> {

    public JsonElement serialize(WAbstractList src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            obj.addProperty(KeyWords.abstractListIdProperty[WordProcessorHelper.getKeyIndex()], src.getAbstractListId());
            WListLevelSerializer serializer = new WListLevelSerializer();
            JsonArray levels = new JsonArray();
            for (WListLevel level : src.getLevels()) {
                levels.add(serializer.serialize(level, WListLevel.class, context));
            }
            obj.add(KeyWords.levelsProperty[WordProcessorHelper.getKeyIndex()], levels);
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
