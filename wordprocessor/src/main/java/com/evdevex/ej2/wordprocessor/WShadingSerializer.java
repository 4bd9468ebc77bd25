/*
 * Writes a WShading as a JsonObject containing only the parts that are set, or returns null when
 * hasValue is false. The texture becomes a numeric code from
 * WordProcessorHelperSerializer.GetTextureStyle. With key index 1 that number is written directly.
 * Any other index converts it to a string and writes what ExportHelper.GetTextureStyle returns for
 * it.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class  WShadingSerializer implements JsonSerializer<WShading>
{
    @Override
    public JsonElement serialize(WShading src, Type typeOfSrc, JsonSerializationContext context)
    {
        try
        {
            // Null is returned instead of an empty object, so the caller gets no shading element
            // for unset shading.
            if (!src.hasValue())
                return null;

            JsonObject obj = new JsonObject();
            if (src.texture.getHasValue())
            {
                if(WordProcessorHelper.getKeyIndex() == 1) {
                    obj.addProperty(KeyWords.textureProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetTextureStyle(src.getTexture()));
                }
                else {
                    obj.addProperty(KeyWords.textureProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetTextureStyle(Integer.toString(WordProcessorHelperSerializer.GetTextureStyle(src.getTexture()))));
                }
            }

            // Reads the fields directly and uses the same null-or-empty test as hasValue, so an
            // empty color adds no key.
            if (!StringSupport.isNullOrEmpty(src._backgroundColor))
                obj.addProperty(KeyWords.backgroundColorProperty[WordProcessorHelper.getKeyIndex()], src._backgroundColor);

            if (!StringSupport.isNullOrEmpty(src._foregroundColor))
                obj.addProperty(KeyWords.foregroundColorProperty[WordProcessorHelper.getKeyIndex()], src._foregroundColor);

            return obj;
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }
}
