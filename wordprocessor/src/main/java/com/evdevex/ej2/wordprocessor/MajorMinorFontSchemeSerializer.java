/*
 * Turns a MajorMinorFontScheme into a Gson JSON object with two members: an array built by running
 * each font scheme entry through FontSchemeStructSerializer, and an object that copies each
 * typeface map entry as a string property. Both member names come from KeyWords tables indexed by
 * WordProcessorHelper.getKeyIndex(), so the current key index decides which names appear.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;

class MajorMinorFontSchemeSerializer implements JsonSerializer<MajorMinorFontScheme> {

    public JsonElement serialize(MajorMinorFontScheme src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            FontSchemeStructSerializer serializer = new FontSchemeStructSerializer();
            JsonArray fontSchemeList = new JsonArray();
            for (FontSchemeStruct fontSchemeStruct : src.getFontSchemeList()) {
                fontSchemeList.add(serializer.serialize(fontSchemeStruct, FontSchemeStruct.class, context));
            }
            obj.add(KeyWords.fontSchemeListProperty[WordProcessorHelper.getKeyIndex()], fontSchemeList);
            JsonObject fontTypeface = new JsonObject();
            for (Map.Entry<String, String> entry : src.getFontTypeface().entrySet()) {
                fontTypeface.addProperty(entry.getKey(), entry.getValue());
            }
            obj.add(KeyWords.fontTypefaceProperty[WordProcessorHelper.getKeyIndex()], fontTypeface);
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
