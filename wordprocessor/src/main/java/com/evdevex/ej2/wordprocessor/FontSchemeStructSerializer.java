/*
 * Turns a FontSchemeStruct into a flat JsonObject with up to three string properties: its name,
 * typeface and panose. Each is written only when neither null nor empty, so a struct with all
 * three unset yields {}. Key names come from KeyWords arrays at the index
 * WordProcessorHelper.getKeyIndex() returns. If any step throws, the exception is dropped and null
 * is returned instead of a partial object.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class FontSchemeStructSerializer implements JsonSerializer<FontSchemeStruct> {
    @Override
    public JsonElement serialize(FontSchemeStruct src, Type typeOfSrc, JsonSerializationContext context) {
        try {

            JsonObject obj = new JsonObject();
            if(!StringSupport.isNullOrEmpty(src.getName()))
                obj.addProperty(KeyWords.nameProperty[WordProcessorHelper.getKeyIndex()], src.getName());
            if(!StringSupport.isNullOrEmpty(src.getTypeface()))
                obj.addProperty(KeyWords.typefaceProperty[WordProcessorHelper.getKeyIndex()], src.getTypeface());
            if(!StringSupport.isNullOrEmpty(src.getPanose()))
                obj.addProperty(KeyWords.panoseProperty[WordProcessorHelper.getKeyIndex()], src.getPanose());

            return obj;
        }
        catch (Exception e)
        {

        }
        return null;
    }
}
