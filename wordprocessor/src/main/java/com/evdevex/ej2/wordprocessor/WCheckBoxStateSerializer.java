/*
 * Writes a WCheckBoxState as a JsonObject with its font and value keys, each only when non-empty.
 * A state with neither gives an empty object rather than null, and an exception gives null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WCheckBoxStateSerializer implements JsonSerializer<WCheckBoxState>
{
    /**
     * Serializes the check box state.
     */
    @Override
    public JsonElement serialize(WCheckBoxState src, Type typeOfSrc, JsonSerializationContext context)
    {
        try
        {
            JsonObject obj = new JsonObject();
            
            // Key names follow WordProcessorHelper.getKeyIndex(). The value key shares
            // KeyWords.valueProperty with content control list items.
            if(!StringSupport.isNullOrEmpty(src.getFont()))
            {
                obj.addProperty(KeyWords.fontProperty[WordProcessorHelper.getKeyIndex()], src.getFont());
            }
            
            if(!StringSupport.isNullOrEmpty(src.getValue()))
            {
                obj.addProperty(KeyWords.valueProperty[WordProcessorHelper.getKeyIndex()], src.getValue());
            }
            
            return obj;
        }
        catch (Exception e)
        {
            return null;
        }
    }

}
