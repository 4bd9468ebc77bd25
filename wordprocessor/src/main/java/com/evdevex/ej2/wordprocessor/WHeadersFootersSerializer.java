/*
 * Builds the JSON for a section's headers and footers by passing each of the six slots, in a fixed
 * order, to addHeaderFooter. That method writes a slot only when the slot has at least one block.
 * Each slot's key comes from its KeyWords array at the current key index. A failure anywhere
 * returns null for the whole group.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WHeadersFootersSerializer implements JsonSerializer<WHeadersFooters> {

    public JsonElement serialize(WHeadersFooters src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            addHeaderFooter(obj, KeyWords.headerProperty, src.getHeader(), context);
            addHeaderFooter(obj, KeyWords.footerProperty, src.getFooter(), context);
            addHeaderFooter(obj, KeyWords.evenHeaderProperty, src.getEvenHeader(), context);
            addHeaderFooter(obj, KeyWords.evenFooterProperty, src.getEvenFooter(), context);
            addHeaderFooter(obj, KeyWords.firstPageHeaderProperty, src.getFirstPageHeader(), context);
            addHeaderFooter(obj, KeyWords.firstPageFooterProperty, src.getFirstPageFooter(), context);
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    private static void addHeaderFooter(JsonObject obj, String[] property, WHeaderFooter headerFooter, JsonSerializationContext context) throws Exception {
        // A null slot, a null block list or an empty one is skipped. A section with no header or
        // footer content therefore produces an empty object rather than keys with empty block
        // lists.
        if (headerFooter != null && headerFooter.getBlocks() != null && headerFooter.getBlocks().size() > 0) {
            WHeaderFooterSerializer serializer = new WHeaderFooterSerializer();
            obj.add(property[WordProcessorHelper.getKeyIndex()], serializer.serialize(headerFooter, WHeaderFooter.class, context));
        }
    }
}
