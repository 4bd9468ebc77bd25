/*
 * Writes Double values, dropping the fraction when it is zero.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class DoubleSerializer implements JsonSerializer<Double> {
    @Override
    public JsonPrimitive serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        // 3.0 equals its long 3 and is written as 3; 3.5 and NaN fail the test and stay doubles.
        if (src == src.longValue())
            return new JsonPrimitive(src.longValue());
        return new JsonPrimitive(src);
    }
}
