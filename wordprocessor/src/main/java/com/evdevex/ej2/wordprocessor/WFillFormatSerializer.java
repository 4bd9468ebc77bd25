/*
 * Serializes a WFillFormat to a JSON object holding its color and fill flag, each under the
 * KeyWords key chosen by WordProcessorHelper.getKeyIndex(). Nothing is produced when nothing is
 * set.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WFillFormatSerializer implements JsonSerializer<WFillFormat> {
    @Override
    public JsonElement serialize(WFillFormat src, Type typeOfSrc, JsonSerializationContext context) {
        try{
            // When nothing is set, the result is null rather than an empty object, so callers see
            // the same result as for a failure.
            if (!src.hasValue()){
                return null;
            }

            JsonObject obj = new JsonObject();
            if(!StringSupport.isNullOrEmpty(src.getColor())){
                obj.addProperty(KeyWords.colorProperty[WordProcessorHelper.getKeyIndex()], src.getColor());
            }
            // Tests the wrapper rather than getFill, so an explicit false is written while an
            // unset fill is left out.
            if (src.fill.getHasValue()){
                ExportHelper.AddBoolInfo(obj,KeyWords.fillProperty,WordProcessorHelper.getKeyIndex(),src.getFill());
            }

            return obj;
        }
        catch (Exception e){
            return null;
        }
    }
}
