/*
 * Writes a WTextFrame as a JSON object with its vertical alignment, all four margins and an array
 * of its body blocks, using key names chosen by WordProcessorHelper.getKeyIndex(). Unlike the
 * table format serializer, it writes every property, including margins still at 0. Each block is
 * serialized by WBlockSerializer in list order. Any exception makes the whole frame serialize to
 * null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WTextFrameSerializer implements JsonSerializer<WTextFrame>{

    public JsonElement serialize(WTextFrame src, Type typeOfSrc, JsonSerializationContext context) {
        try
        {
            JsonObject obj = new JsonObject();
            // With index 1 the alignment's integer code is written; otherwise that code, as a
            // string, is mapped by ExportHelper.GetTextVerticalAlignment.
            if (WordProcessorHelper.getKeyIndex() == 1)
                obj.addProperty(KeyWords.textVerticalAlignmentProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetTextVerticalAlignment(src.getTextVerticalAlignment()));
            else
                obj.addProperty(KeyWords.textVerticalAlignmentProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetTextVerticalAlignment(Integer.toString((WordProcessorHelperSerializer.GetTextVerticalAlignment(src.getTextVerticalAlignment())))));
            obj.addProperty(KeyWords.leftMarginProperty[WordProcessorHelper.getKeyIndex()], src.getLeftMargin());
            obj.addProperty(KeyWords.rightMarginProperty[WordProcessorHelper.getKeyIndex()], src.getRightMargin());
            obj.addProperty(KeyWords.topMarginProperty[WordProcessorHelper.getKeyIndex()], src.getTopMargin());
            obj.addProperty(KeyWords.bottomMarginProperty[WordProcessorHelper.getKeyIndex()], src.getBottomMargin());
            // One block serializer is reused for every block in the body.
            WBlockSerializer serializer = new WBlockSerializer();
            JsonArray array = new JsonArray();
            // An empty body still produces an empty blocks array, not a missing key.
            for (int i = 0; i < src.getTextBody().size(); i++) {
                array.add(serializer.serialize(src.getTextBody().get(i), typeOfSrc, context));
            }
            obj.add(KeyWords.blocksProperty[WordProcessorHelper.getKeyIndex()], array);


            return obj;
        }
        catch (Exception e)
        {
            // Failure anywhere, in a margin, the alignment or a single block, drops the whole
            // frame rather than writing part of it.
            return null;
        }
    }
}
