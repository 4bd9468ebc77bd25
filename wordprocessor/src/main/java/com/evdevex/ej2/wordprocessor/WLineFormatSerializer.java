/*
 * Serializes a line format to JSON, returning null when nothing is set or when any step throws.
 * Color and weight are written as they are, and the line flag goes through
 * ExportHelper.AddBoolInfo. WordProcessorHelperSerializer first turns the line format type and
 * dash style strings into integers. Under key index 1 those integers are written; otherwise their
 * decimal strings are mapped again by ExportHelper.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WLineFormatSerializer implements JsonSerializer<WLineFormat> {

    public JsonElement serialize(WLineFormat src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            if (!src.hasValue())
                return null;
            JsonObject obj = new JsonObject();
            if (!StringSupport.isNullOrEmpty(src.getColor()))
                obj.addProperty(KeyWords.colorProperty[WordProcessorHelper.getKeyIndex()], src.getColor());
            // Empty strings are skipped like null ones, matching how hasValue treats them.
            if (!StringSupport.isNullOrEmpty(src.getLineFormatType())) {
                if (WordProcessorHelper.getKeyIndex() == 1)
                    obj.addProperty(KeyWords.lineFormatTypeProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetLineFormatType(src.getLineFormatType()));
                else
                    obj.addProperty(KeyWords.lineFormatTypeProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetLineFormatType(Integer.toString(WordProcessorHelperSerializer.GetLineFormatType(src.getLineFormatType()))));
            }
            if (!StringSupport.isNullOrEmpty(src.getDashStyle())) {
                if (WordProcessorHelper.getKeyIndex() == 1)
                    obj.addProperty(KeyWords.dashStyleProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetLineDashStyle(src.getDashStyle()));
                else
                    obj.addProperty(KeyWords.dashStyleProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetLineDashStyle(Integer.toString(WordProcessorHelperSerializer.GetLineDashStyle(src.getDashStyle()))));
            }
            // Checks the nullable field, so a weight that was set to 0 is still written.
            if (src.weight.getHasValue())
                obj.addProperty(KeyWords.weightProperty[WordProcessorHelper.getKeyIndex()], src.getWeight());
            // Unlike the other properties, AddBoolInfo receives the whole key array and the index
            // rather than a key indexed here.
            if (src.line.getHasValue())
                ExportHelper.AddBoolInfo(obj, KeyWords.lineProperty, WordProcessorHelper.getKeyIndex(), src.getLine());
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
