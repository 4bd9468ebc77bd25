/*
 * Builds a Gson JSON object for a paragraph style, taking each property name from a KeyWords array
 * at the position returned by WordProcessorHelper.getKeyIndex(). The type is always written. Name,
 * basedOn, next and link are written only when non-empty. The character and paragraph formats go
 * to their own serializers only when they report a value, and any exception makes serialize return
 * null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.docio.StyleType;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WParagraphStyleSerializer implements JsonSerializer<WParagraphStyle>
{
    public JsonElement serialize(WParagraphStyle src, Type typeOfSrc, JsonSerializationContext context)
    {
        try
        {
            JsonObject obj = new JsonObject();
            // With key index 1 the result of WordProcessorHelperSerializer.GetStyleType is written
            // as is; any other index first passes its string form through
            // ExportHelper.GetStyleType.
            if (WordProcessorHelper.getKeyIndex() == 1)
        	{
	            obj.addProperty(KeyWords.typeProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetStyleType(getStyleType(src._type)));	
        	}
        	else
        		obj.addProperty(KeyWords.typeProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetStyleType(WordProcessorHelperSerializer.GetStyleType(getStyleType(src._type)).toString()));	
            if (!StringSupport.isNullOrEmpty(src.getName()))
                obj.addProperty(KeyWords.nameProperty[WordProcessorHelper.getKeyIndex()], src.getName());
            if (!StringSupport.isNullOrEmpty(src.getBasedOn()))
                obj.addProperty(KeyWords.basedOnProperty[WordProcessorHelper.getKeyIndex()], src.getBasedOn());
            if (!StringSupport.isNullOrEmpty(src.getNext()))
                obj.addProperty(KeyWords.nextProperty[WordProcessorHelper.getKeyIndex()], src.getNext());
            if (!StringSupport.isNullOrEmpty(src.getLink()))
                obj.addProperty(KeyWords.linkProperty[WordProcessorHelper.getKeyIndex()], src.getLink());
            if (src.getCharacterFormat().hasValue())
            {
                // Nested formats are serialized inline with the same context and added as child
                // elements under the format key.
                WCharacterFormatSerializer serializer = new WCharacterFormatSerializer();
                obj.add(KeyWords.characterFormatProperty[WordProcessorHelper.getKeyIndex()], serializer.serialize(src.getCharacterFormat(), WCharacterFormat.class, context));
            }
            if (src.getParagraphFormat().hasValue())
            {
                WParagraphFormatSerializer serializer = new WParagraphFormatSerializer();
                obj.add(KeyWords.paragraphFormatProperty[WordProcessorHelper.getKeyIndex()], serializer.serialize(src.getParagraphFormat(), WParagraphFormat.class, context));
            }
            return obj;
        }
        catch (Exception e)
        {
            // Callers get null instead of an exception, which also covers a null src or a null
            // format.
            return null;
        }
    }
    /**
     * Maps the enum name ParagraphStyle to Paragraph and CharacterStyle to Character; any other
     * name gives null, and a null argument throws from toString.
     */
    static String getStyleType(StyleType styleType) 
    { 
    	switch (styleType.toString()) { 
    	case "ParagraphStyle": 
    		return "Paragraph"; 
    	case "CharacterStyle": 
    		return "Character"; 
    	default: 
    		return null; 
    	} 
    }

}
