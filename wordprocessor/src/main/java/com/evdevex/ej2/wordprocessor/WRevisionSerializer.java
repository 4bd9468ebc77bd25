/*
 * Turns a revision into a Gson JSON object whose property names are chosen by
 * WordProcessorHelper.getKeyIndex(). Author and revision ID appear only when non-empty, and the
 * date always appears. The revision type is written in one of two forms depending on the key
 * index, and any exception returns null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;
import java.time.format.DateTimeFormatter;

class WRevisionSerializer implements JsonSerializer<WRevision>
{
    public JsonElement serialize(WRevision src, Type typeOfSrc, JsonSerializationContext context)
    {
        try
        {
        	JsonObject obj = new JsonObject();
        	if (!StringSupport.isNullOrEmpty(src.getAuthor())) { 
        	  obj.addProperty(KeyWords.authorProperty[WordProcessorHelper.getKeyIndex()], src.getAuthor()); 
        	} 
        	// The date is shifted to universal time, then formatted to whole seconds with a
        	// literal Z suffix, so fractional seconds are dropped.
        	obj.addProperty(KeyWords.dateProperty[WordProcessorHelper.getKeyIndex()], DateTimeSupport.toUniversalTime(src.getDate()).format(DateTimeFormatter.ofPattern("yyyy'-'MM'-'dd'T'HH':'mm':'ss'Z'")));
        	// Key index 1 writes the revision type's numeric enum value; other indexes pass that
        	// value's decimal string to ExportHelper.GetRevisionType.
        	if (WordProcessorHelper.getKeyIndex() == 1)
        	{
        		obj.addProperty(KeyWords.revisionTypeProperty[WordProcessorHelper.getKeyIndex()], src.getRevisionType().toString()=="None" ? null : src.getRevisionType().getEnumValue());	
        	}
        	else
        		obj.addProperty(KeyWords.revisionTypeProperty[WordProcessorHelper.getKeyIndex()], src.getRevisionType().toString()=="None" ? null : ExportHelper.GetRevisionType(Integer.toString(src.getRevisionType().getEnumValue())));	
        	if (!StringSupport.isNullOrEmpty(src.getRevisionID())) { 
        	  obj.addProperty(KeyWords.revisionIdProperty[WordProcessorHelper.getKeyIndex()], src.getRevisionID()); 
        	} 
        	return obj;
        }
        catch (Exception e)
        {
            return null;
        }
    }

}
