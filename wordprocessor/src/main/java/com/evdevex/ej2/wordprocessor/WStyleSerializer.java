/*
 * Writes a WStyle as a JsonObject whose keys come from KeyWords through the current key index. The
 * type is always written as its enum toString name. The name, based-on, next and link strings are
 * each written only when non-null and non-empty. Checked exceptions are rethrown inside a
 * RuntimeException.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WStyleSerializer implements JsonSerializer<WStyle>
{
    @Override
    public JsonElement serialize(WStyle src, Type typeOfSrc, JsonSerializationContext context)
    {
        try
        {
            JsonObject obj = new JsonObject();
            // A style with a null type throws NullPointerException at toString, and the catch
            // below wraps it in a RuntimeException.
            obj.addProperty(KeyWords.typeProperty[WordProcessorHelper.getKeyIndex()], src.getType().toString());
            // An empty name is treated like null and gives no key, which also holds for the three
            // checks below.
            if (!StringSupport.isNullOrEmpty(src.getName()))
                obj.addProperty(KeyWords.nameProperty[WordProcessorHelper.getKeyIndex()], src.getName());
            if (!StringSupport.isNullOrEmpty(src.getBasedOn()))
                obj.addProperty(KeyWords.basedOnProperty[WordProcessorHelper.getKeyIndex()], src.getBasedOn());
            if (!StringSupport.isNullOrEmpty(src.getNext()))
                obj.addProperty(KeyWords.nextProperty[WordProcessorHelper.getKeyIndex()], src.getNext());
            if (!StringSupport.isNullOrEmpty(src.getLink()))
                obj.addProperty(KeyWords.linkProperty[WordProcessorHelper.getKeyIndex()], src.getLink());
            return obj;
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }
}
