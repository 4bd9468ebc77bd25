/*
 * Writes Boolean values as JSON boolean primitives.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class BooleanSerializer implements JsonSerializer<Boolean> {
    @Override
    public JsonPrimitive serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        // Boolean.hashCode is 1231 for true and 1237 for false, so any non-null value passes.
        if (src.hashCode() > 0)
            return new JsonPrimitive(src);
        return null;
    }
}
