/*
 * Writes one WBorder as a JSON object holding only its set attributes, checking each holder's
 * getHasValue before calling its getter.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WBorderSerializer implements JsonSerializer<WBorder> {

    public JsonElement serialize(WBorder src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            // An empty border gives null, not an empty object.
            if (!src.hasValue())
                return null;
            JsonObject obj = new JsonObject();
            if (!StringSupport.isNullOrEmpty(src.getColor()))
                obj.addProperty(KeyWords.colorProperty[WordProcessorHelper.getKeyIndex()], src.getColor());
            if (src.hasNoneStyle.getHasValue())
                ExportHelper.AddBoolInfo(obj, KeyWords.hasNoneStyleProperty, WordProcessorHelper.getKeyIndex(), src.getHasNoneStyle());
            if (src.lineStyle.getHasValue()) {
                // Key index 1 writes the line style as the integer from
                // WordProcessorHelperSerializer; any other index passes that integer, turned into
                // a string, to ExportHelper.GetLineStyle and writes what it returns.
                if (WordProcessorHelper.getKeyIndex() == 1)
                    obj.addProperty(KeyWords.lineStyleProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetLineStyle(src.getLineStyle()));
                else
                    obj.addProperty(KeyWords.lineStyleProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetLineStyle(Integer.toString(WordProcessorHelperSerializer.GetLineStyle(src.getLineStyle()))));
            }
            if (src.lineWidth.getHasValue())
                obj.addProperty(KeyWords.lineWidthProperty[WordProcessorHelper.getKeyIndex()], src.getLineWidth());
            if (src.shadow.getHasValue())
                ExportHelper.AddBoolInfo(obj, KeyWords.shadowProperty, WordProcessorHelper.getKeyIndex(), src.getShadow());
            if (src.space.getHasValue())
                obj.addProperty(KeyWords.spaceProperty[WordProcessorHelper.getKeyIndex()], src.getSpace());
            return obj;
        } catch (Exception e) {
            // Any exception discards the partly built object and yields null.
            return null;
        }
    }
}
