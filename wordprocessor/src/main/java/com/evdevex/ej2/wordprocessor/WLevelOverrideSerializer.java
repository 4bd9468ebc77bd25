/*
 * Writes a level override as JSON: the level number every time, startAt only when set, and the
 * override list level through WListLevelSerializer. Keys come from KeyWords at the current key
 * index, and any exception returns null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WLevelOverrideSerializer implements JsonSerializer<WLevelOverride> {

    public JsonElement serialize(WLevelOverride src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            obj.addProperty(KeyWords.levelNumberProperty[WordProcessorHelper.getKeyIndex()], src.getLevelNumber());
            // A level number of 0 is still written, while an unset startAt leaves its key out.
            if (src.startAt.getHasValue())
                obj.addProperty(KeyWords.startAtProperty[WordProcessorHelper.getKeyIndex()], src.getStartAt());
            if (src.getOverrideListLevel() != null) {
                WListLevelSerializer serializer = new WListLevelSerializer();
                obj.add(KeyWords.overrideListLevelProperty[WordProcessorHelper.getKeyIndex()], serializer.serialize(src.getOverrideListLevel(), WListLevel.class, context));
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
