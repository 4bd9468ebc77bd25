package com.evdevex.ej2.spellchecker;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

// This class implements the methods to indicate how to serialise a certain type of object.
class SpellInfoSerializer implements JsonSerializer<SpellInfo> {
    // Method implementation for serializing a type of object.
    @Override
    public JsonElement serialize(SpellInfo src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            //store the json object in obj object
            JsonObject obj = new JsonObject();
            //add properties in json object
            obj.addProperty("Text", src.getText());
            // The capitalised keys "Text" and "HasSpellError" are the JSON field names written
            // out, so renaming them changes the output.
            obj.addProperty("HasSpellError", src.getHasSpellError());
            // return json object
            return obj;
        } catch (Exception e) {
            // Any exception while building the object becomes a null result instead of
            // propagating.
            return null;
        }
    }
}
