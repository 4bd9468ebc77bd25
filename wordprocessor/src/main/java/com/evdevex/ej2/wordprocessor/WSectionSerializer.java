/*
 * Turns a WSection into a JsonObject holding its blocks array, its headers/footers object, and its
 * section format only when that format has a value. Each nested part goes to a new serializer of
 * its own type, and the same Gson context is passed down. Property names come from KeyWords arrays
 * indexed by WordProcessorHelper.getKeyIndex(), so the key index picks which set of names is
 * written. Gson's serialize cannot throw checked exceptions, so any exception from the getters is
 * rethrown inside a RuntimeException.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WSectionSerializer implements JsonSerializer<WSection> {
    @Override
    public JsonElement serialize(WSection src, Type typeOfSrc, JsonSerializationContext context) {
        try {

            JsonObject obj = new JsonObject();
            JsonArray blockArray = new JsonArray();
            // Blocks keep their list order in the array, and an empty section still writes an
            // empty array under the blocks key.
            for (WBlock block : src.getBlocks()) {
                WBlockSerializer blockSerializer = new WBlockSerializer();
                blockArray.add(blockSerializer.serialize(block, WBlock.class, context));
            }
            obj.add(KeyWords.blocksProperty[WordProcessorHelper.getKeyIndex()], blockArray);

            WHeadersFootersSerializer headersFootersSerializer = new WHeadersFootersSerializer();
            obj.add(KeyWords.headersFootersProperty[WordProcessorHelper.getKeyIndex()], headersFootersSerializer.serialize(src.getHeaderFooters(), WHeadersFooters.class, context));

            // When the format reports no value, the section format key is left out of the output
            // entirely.
            if (src.getSectionFormat().hasValue()) {
                WSectionFormatSerializer sectionFormatSerializer = new WSectionFormatSerializer();
                obj.add(KeyWords.sectionFormatProperty[WordProcessorHelper.getKeyIndex()], sectionFormatSerializer.serialize(src.getSectionFormat(), WSectionFormat.class, context));
            }

            return obj;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The match is on the enum's toString name, so only "ReadOnly" passes through and any other
     * value comes out as "NoProtection"; a null value throws NullPointerException at toString.
     */
    static String getProtectionType(ProtectionType value) {
        switch (value.toString()) {
            case "ReadOnly":
                return "ReadOnly";
            default:
                return "NoProtection";
        }
    }
}
