/*
 * Turns a cell format into a Gson JSON object that holds only the properties that are set. Each
 * key is the entry at WordProcessorHelper.getKeyIndex() in its KeyWords array. Plain values are
 * written directly. Preferred-width type and vertical alignment are written as their numeric enum
 * value under key index 1; otherwise that number's decimal string is passed through an
 * ExportHelper mapping. Shading and borders go to their own serializers. A format with nothing
 * set, or any exception, yields null instead of an object.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WCellFormatSerializer implements JsonSerializer<WCellFormat> {

    public JsonElement serialize(WCellFormat src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            // An all-unset format gives null rather than an empty object.
            if (!src.hasValue())
                return null;
            JsonObject obj = new JsonObject();
            // Each block below adds a key only when its nullable field holds a value, so unset
            // margins, widths and spans are left out of the JSON.
            if (src.leftMargin.getHasValue())
                obj.addProperty(KeyWords.leftMarginProperty[WordProcessorHelper.getKeyIndex()], src.getLeftMargin());
            if (src.rightMargin.getHasValue())
                obj.addProperty(KeyWords.rightMarginProperty[WordProcessorHelper.getKeyIndex()], src.getRightMargin());
            if (src.topMargin.getHasValue())
                obj.addProperty(KeyWords.topMarginProperty[WordProcessorHelper.getKeyIndex()], src.getTopMargin());
            if (src.bottomMargin.getHasValue())
                obj.addProperty(KeyWords.bottomMarginProperty[WordProcessorHelper.getKeyIndex()], src.getBottomMargin());
            if (src.cellWidth.getHasValue())
                obj.addProperty(KeyWords.cellWidthProperty[WordProcessorHelper.getKeyIndex()], src.getCellWidth());
            if (src.columnSpan.getHasValue())
                obj.addProperty(KeyWords.columnSpanProperty[WordProcessorHelper.getKeyIndex()], src.getColumnSpan());
            if (src.rowSpan.getHasValue())
                obj.addProperty(KeyWords.rowSpanProperty[WordProcessorHelper.getKeyIndex()], src.getRowSpan());
            if (src.preferredWidth.getHasValue())
                obj.addProperty(KeyWords.preferredWidthProperty[WordProcessorHelper.getKeyIndex()], src.getPreferredWidth());
            if (src.preferredWidthType.getHasValue()) {
                // Under key index 1 the raw enum number is written. Otherwise the number becomes
                // its decimal string, e.g. 2 becomes "2", and ExportHelper maps that string to the
                // value that is written.
                if (WordProcessorHelper.getKeyIndex() == 1)
                    obj.addProperty(KeyWords.preferredWidthTypeProperty[WordProcessorHelper.getKeyIndex()], src.getPreferredWidthType().getEnumValue());
                else
                    obj.addProperty(KeyWords.preferredWidthTypeProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetWidthType(Integer.toString(src.getPreferredWidthType().getEnumValue())));
            }
            // Uses the same two-way encoding as the width type above.
            if (src.verticalAlignment.getHasValue()) {
                if (WordProcessorHelper.getKeyIndex() == 1)
                    obj.addProperty(KeyWords.verticalAlignmentProperty[WordProcessorHelper.getKeyIndex()], src.getVerticalAlignment().getEnumValue());
                else
                    obj.addProperty(KeyWords.verticalAlignmentProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetCellVerticalAlignment(Integer.toString(src.getVerticalAlignment().getEnumValue())));
            }
            if (src.getShading().hasValue()) {
                WShadingSerializer shadingSerializer = new WShadingSerializer();
                // If the shading serializer returns null, Gson's JsonObject.add stores JSON null
                // under the key.
                obj.add(KeyWords.shadingProperty[WordProcessorHelper.getKeyIndex()], shadingSerializer.serialize(src.getShading(), WShading.class, context));
            }
            if (src.getBorders().hasValue()) {
                WBordersSerializer bordersSerializer = new WBordersSerializer();
                obj.add(KeyWords.bordersProperty[WordProcessorHelper.getKeyIndex()], bordersSerializer.serialize(src.getBorders(), WBorders.class, context));
            }
            return obj;
        } catch (Exception e) {
            // Any failure drops the whole cell format, not just the property that failed.
            return null;
        }
    }
}
