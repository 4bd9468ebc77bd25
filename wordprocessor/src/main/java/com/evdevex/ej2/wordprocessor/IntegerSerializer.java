/*
 * Gson serializer for Integer that wraps each value in a JsonPrimitive, so it is written as a
 * plain JSON number.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class IntegerSerializer implements JsonSerializer<Integer> {
    @Override
    public JsonPrimitive serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
