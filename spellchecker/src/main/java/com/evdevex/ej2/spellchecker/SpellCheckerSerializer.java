package com.evdevex.ej2.spellchecker;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes a SpellChecker as a JSON object whose keys appear in insertion order: HasSpellingError,
 * Suggestions, then SpellCollection.
 */
class SpellCheckerSerializer implements JsonSerializer<SpellChecker> {

    public JsonElement serialize(SpellChecker src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            obj.addProperty("HasSpellingError", src.hasSpellingError);
            JsonArray suggestions = null;
            if (src.suggestions != null) {
                suggestions = new JsonArray();
                for (String suggestion : src.suggestions)
                    suggestions.add(suggestion);
            }
            // A null list still writes the key, as "Suggestions":null, while an empty list writes
            // [].
            obj.add("Suggestions", suggestions);
            // A null collection leaves the SpellCollection key out entirely.
            if (src.spellCollection != null) {
                SpellInfoSerializer spellInfoSerializer = new SpellInfoSerializer();
                JsonArray spellCollection = new JsonArray();
                for (SpellInfo spellInfo : src.spellCollection)
                    spellCollection.add(spellInfoSerializer.serialize(spellInfo, SpellInfo.class, context));
                obj.add("SpellCollection", spellCollection);
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
