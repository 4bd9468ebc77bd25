/*
 * Writes a content control list item as a JsonObject containing its display text and value, each
 * only when neither null nor empty, under keys picked by WordProcessorHelper.getKeyIndex(). An
 * item with neither field gives an empty object, not null; null is returned only when an exception
 * is caught.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WContentControlListItemsSerializer implements JsonSerializer<WContentControlListItems>
{
    /**
     * Serializes the content control list item.
     */
    @Override
    public JsonElement serialize(WContentControlListItems src, Type typeOfSrc, JsonSerializationContext context)
    {
        try
        {
            JsonObject obj = new JsonObject();
            
            if(!StringSupport.isNullOrEmpty(src.getDisplayText()))
            {
                obj.addProperty(KeyWords.displayTextProperty[WordProcessorHelper.getKeyIndex()], src.getDisplayText());
            }
            
            // The two checks are independent, so an item with an empty value still keeps its
            // display text key.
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
