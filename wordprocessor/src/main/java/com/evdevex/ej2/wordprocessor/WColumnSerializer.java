/*
 * Writes a WColumn's width and space as numbers under keys chosen by
 * WordProcessorHelper.getKeyIndex(), returning null only if an exception is caught.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WColumnSerializer implements JsonSerializer<WColumn>
{
    /**
     * Serializes the column width and space.
     */
    @Override
    public JsonElement serialize(WColumn src, Type typeOfSrc, JsonSerializationContext context)
    {
        try
        {
            JsonObject obj = new JsonObject();   

            // Both values are written unconditionally, so a zero width or space still appears as
            // 0.0 instead of being omitted.
            obj.addProperty(KeyWords.widthProperty[WordProcessorHelper.getKeyIndex()], src.getWidth());      
            obj.addProperty(KeyWords.spaceProperty[WordProcessorHelper.getKeyIndex()], src.getSpace());

            return obj;
        }
        catch (Exception e)
        {
            return null;
        }
    }

}
