/*
 * Serializes Themes to a JSON object whose single font scheme member, named from KeyWords by the
 * current key index, is built by FontSchemeSerializer.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class ThemesSerializer implements JsonSerializer<Themes> {

    public JsonElement serialize(Themes src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            // With a null font scheme the result is an empty object; any exception makes it null.
            if (src.getFontScheme() != null) {
                FontSchemeSerializer serializer = new FontSchemeSerializer();
                obj.add(KeyWords.fontSchemeProperty[WordProcessorHelper.getKeyIndex()], serializer.serialize(src.getFontScheme(), FontScheme.class, context));
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
