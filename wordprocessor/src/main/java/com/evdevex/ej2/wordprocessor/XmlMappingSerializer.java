/*
 * Turns an XmlMapping into a JsonObject holding only the properties that have been set. The two
 * nullable flags are written only when they hold a value, the three strings only when they are
 * non-empty, and the nested custom XML part only when its hasValue is true. Every property name
 * comes from a KeyWords array indexed by WordProcessorHelper's shared static keyIndex.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class XmlMappingSerializer implements JsonSerializer<XmlMapping>
{
    // Default Serializer
    @Override
    public JsonElement serialize(XmlMapping src, Type typeOfSrc, JsonSerializationContext context)
    {
        // The getters declare checked exceptions, which JsonSerializer.serialize cannot throw, so
        // they are wrapped in RuntimeException below.
        try {
            JsonObject obj = new JsonObject();

            // Checking getHasValue first keeps an unset flag out of the JSON and avoids unboxing a
            // missing value in getIsMapped.
            if (src.isMapped.getHasValue())
                {ExportHelper.AddBoolInfo(obj, KeyWords.isMappedProperty, WordProcessorHelper.getKeyIndex(), src.getIsMapped());}

            if (src.isWordMl.getHasValue())
                {ExportHelper.AddBoolInfo(obj, KeyWords.isWordMlProperty, WordProcessorHelper.getKeyIndex(), src.getIsWordML());}

            // Null and empty strings are treated alike and produce no property.
            if (!StringSupport.isNullOrEmpty(src.getPrefixMapping()))
            {
                obj.addProperty(KeyWords.prefixMappingProperty[WordProcessorHelper.getKeyIndex()], src.getPrefixMapping());
            }

            if (!StringSupport.isNullOrEmpty(src.getXPath()))
            {
                obj.addProperty(KeyWords.xPathProperty[WordProcessorHelper.getKeyIndex()], src.getXPath());
            }

            if (!StringSupport.isNullOrEmpty(src.getStoreItemID()))
            {
                obj.addProperty(KeyWords.storeItemIdProperty[WordProcessorHelper.getKeyIndex()], src.getStoreItemID());
            }

            if (src.getCustomXmlPart().hasValue())
            {
                // The nested part is serialized by calling a new CustomXMLPartSerializer directly,
                // not through the context, and the XmlMapping's typeOfSrc is passed along to it.
                CustomXMLPartSerializer serializer = new CustomXMLPartSerializer();
                obj.add(KeyWords.customXmlPartProperty[WordProcessorHelper.getKeyIndex()], serializer.serialize(src.getCustomXmlPart(), typeOfSrc, context));
            }
            return obj;
        }
        catch (Exception ex)
        {
            // Any failure, including an out-of-range keyIndex, surfaces to Gson as an unchecked
            // RuntimeException.
            throw new RuntimeException(ex);
        }
    }

}
