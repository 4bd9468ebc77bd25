/*
 * Converts a FontScheme into a JsonObject holding its name and nested objects for the major and
 * minor font schemes. Each nested object is built by its own MajorMinorFontSchemeSerializer, which
 * receives the same Gson context. The name is written only when non-empty and each nested scheme
 * only when non-null, so a scheme whose parts were set to null by dispose yields just the name or
 * an empty object. Any exception from a getter or nested serializer discards the work and returns
 * null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class FontSchemeSerializer implements JsonSerializer<FontScheme> {
    @Override
    public JsonElement serialize(FontScheme src, Type typeOfSrc, JsonSerializationContext context) {
        try {

            JsonObject obj = new JsonObject();
            // Every key comes from a KeyWords array at the index WordProcessorHelper.getKeyIndex()
            // returns, so all keys in one call use the same index.
            if(!StringSupport.isNullOrEmpty(src.getFontSchemeName()))
                obj.addProperty(KeyWords.fontSchemeNameProperty[WordProcessorHelper.getKeyIndex()], src.getFontSchemeName());
            MajorMinorFontSchemeSerializer major = new MajorMinorFontSchemeSerializer();
            if(src.getMajorFontScheme() != null)
                obj.add(KeyWords.majorFontSchemeProperty[WordProcessorHelper.getKeyIndex()], major.serialize(src.getMajorFontScheme(), MajorMinorFontScheme.class, context));
            MajorMinorFontSchemeSerializer minor = new MajorMinorFontSchemeSerializer();
            if(src.getMinorFontScheme() != null)
                obj.add(KeyWords.minorFontSchemeProperty[WordProcessorHelper.getKeyIndex()], minor.serialize(src.getMinorFontScheme(), MajorMinorFontScheme.class, context));

            return obj;
        }
        catch (Exception e)
        {

        }
        return null;
    }
}
