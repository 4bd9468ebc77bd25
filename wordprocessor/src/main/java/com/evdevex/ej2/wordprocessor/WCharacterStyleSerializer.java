/*
 * Converts a WCharacterStyle into a JsonObject holding its type, whichever of name, basedOn, next
 * and link are non-empty, and its character format nested under its own key. The type key is
 * always written first. The character format is delegated to a new WCharacterFormatSerializer only
 * when the format has values, so no null entry is nested for an empty format. Any exception yields
 * null for the whole style.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.docio.StyleType;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WCharacterStyleSerializer implements JsonSerializer<WCharacterStyle>
{
    /**
     * Serializes the character style.
     */
    @Override
    public JsonElement serialize(WCharacterStyle src, Type typeOfSrc, JsonSerializationContext context)
    {
        try
        {
            
            JsonObject obj = new JsonObject();
            
            String type = getStyleType(src.getType());
            // getStyleType gives "Paragraph", "Character" or null. At key index 1 that string is
            // converted further by WordProcessorHelperSerializer.GetStyleType; otherwise it is
            // written as is.
            if (WordProcessorHelper.getKeyIndex() == 1)
            {
                obj.addProperty(KeyWords.typeProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetStyleType(type));
            }
            else
            {
                obj.addProperty(KeyWords.typeProperty[WordProcessorHelper.getKeyIndex()], type);
            }
            
            if(!StringSupport.isNullOrEmpty(src.getName())) 
            {
                obj.addProperty(KeyWords.nameProperty[WordProcessorHelper.getKeyIndex()], src.getName());
            }
            
            if(!StringSupport.isNullOrEmpty(src.getBasedOn())) 
            {
                obj.addProperty(KeyWords.basedOnProperty[WordProcessorHelper.getKeyIndex()], src.getBasedOn());
            }
            
            if(!StringSupport.isNullOrEmpty(src.getNext())) 
            {
                obj.addProperty(KeyWords.nextProperty[WordProcessorHelper.getKeyIndex()], src.getNext());
            }
            
            if(!StringSupport.isNullOrEmpty(src.getLink()))
            {
                obj.addProperty(KeyWords.linkProperty[WordProcessorHelper.getKeyIndex()], src.getLink());
            }
            
            if(src.getCharacterFormat().hasValue())
            {
                WCharacterFormatSerializer serializer = new WCharacterFormatSerializer();                
                obj.add(KeyWords.characterFormatProperty[WordProcessorHelper.getKeyIndex()], serializer.serialize(src.getCharacterFormat(), WCharacterFormat.class, context));
            }

            return obj;
        }
        catch (Exception e)
        {
            return null;
        }
    }
    
    /**
     * To get style type.
     * 
     * 
     */
    static String getStyleType(StyleType styleType)
    {
        // Matches on the enum's toString(), so only ParagraphStyle and CharacterStyle map. Any
        // other type returns null, and a null styleType throws from toString(), which serialize
        // catches.
        switch (styleType.toString())
        {
            case "ParagraphStyle":
                return "Paragraph";
            case "CharacterStyle":
                return "Character";
            default:
                return null;
        }
    }
}
