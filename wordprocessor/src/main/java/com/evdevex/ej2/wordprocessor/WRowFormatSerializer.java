/*
 * Turns a row format into a Gson JSON object for export. A property is added only when its value
 * wrapper reports getHasValue, so unset properties are left out rather than written as defaults.
 * Every key name is taken from a KeyWords array at the position returned by
 * WordProcessorHelper.getKeyIndex(), so the same code can emit either of two key sets. For the
 * height type and both width types, that index also decides between writing a number and writing a
 * value converted by ExportHelper. Borders are handed to WBordersSerializer, and any exception
 * makes the whole result null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WRowFormatSerializer implements JsonSerializer<WRowFormat> {
    @Override
    public JsonElement serialize(WRowFormat src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            // Booleans are passed to ExportHelper.AddBoolInfo together with the key index, while
            // every other scalar below is written directly with addProperty.
            if (src.allowBreakAcrossPages.getHasValue()) {
                ExportHelper.AddBoolInfo(obj, KeyWords.allowBreakAcrossPagesProperty, WordProcessorHelper.getKeyIndex(), src.getAllowBreakAcrossPages());
            }
            if (src.isHeader.getHasValue()) {
                ExportHelper.AddBoolInfo(obj, KeyWords.isHeaderProperty, WordProcessorHelper.getKeyIndex(), src.getIsHeader());
            }
            if (src.height.getHasValue()) {
                obj.addProperty(KeyWords.heightProperty[WordProcessorHelper.getKeyIndex()], Double.valueOf(src.getHeight()));
            }
            if (src.heightType.getHasValue()) {
                // With key index 1, the height type is written as the int from
                // WordProcessorHelperSerializer.GetHeightType. Any other index turns that int into
                // a string and passes it to ExportHelper.GetHeightType, so the two modes write
                // different representations of the same value.
                if (WordProcessorHelper.getKeyIndex() == 1) {
                    obj.addProperty(KeyWords.heightTypeProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetHeightType(src.getHeightType()));
                } else {
                    obj.addProperty(KeyWords.heightTypeProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetHeightType(Integer.toString(WordProcessorHelperSerializer.GetHeightType(src.getHeightType()))));
                }
            }
            // Borders are checked with hasValue() on the object itself instead of a wrapper flag.
            // The nested serializer gets the same context, and a null it returns is stored by Gson
            // as JsonNull under the borders key.
            if (src.getBorders().hasValue()) {
                WBordersSerializer borderSerializer = new WBordersSerializer();
                obj.add(KeyWords.bordersProperty[WordProcessorHelper.getKeyIndex()], borderSerializer.serialize(src.getBorders(), WBorders.class, context));
            }
            if (src.gridBefore.getHasValue()) {
                obj.addProperty(KeyWords.gridBeforeProperty[WordProcessorHelper.getKeyIndex()], Integer.valueOf(src.getGridBefore()));
            }
            if (src.beforeWidth.getHasValue()) {
                obj.addProperty(KeyWords.beforeWidthProperty[WordProcessorHelper.getKeyIndex()], Double.valueOf(src.getBeforeWidth()));
            }
            if (src.gridBeforeWidth.getHasValue()) {
                obj.addProperty(KeyWords.gridBeforeWidthProperty[WordProcessorHelper.getKeyIndex()], Double.valueOf(src.getGridBeforeWidth()));
            }
            if (src.gridBeforeWidthType.getHasValue()) {
                // This follows the same split as the height type: index 1 writes the enum's
                // numeric value, and other indexes map that number, as a string, through
                // ExportHelper.GetWidthType.
                if (WordProcessorHelper.getKeyIndex() == 1) {
                    obj.addProperty(KeyWords.gridBeforeWidthTypeProperty[WordProcessorHelper.getKeyIndex()], Integer.valueOf(src.getGridBeforeWidthType().getEnumValue()));
                } else {
                    obj.addProperty(KeyWords.gridBeforeWidthTypeProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetWidthType(Integer.toString(src.getGridBeforeWidthType().getEnumValue())));
                }
            }
            if (src.gridAfter.getHasValue()) {
                obj.addProperty(KeyWords.gridAfterProperty[WordProcessorHelper.getKeyIndex()], Integer.valueOf(src.getGridAfter()));
            }
            if (src.afterWidth.getHasValue()) {
                obj.addProperty(KeyWords.afterWidthProperty[WordProcessorHelper.getKeyIndex()], Double.valueOf(src.getAfterWidth()));
            }
            if (src.gridAfterWidth.getHasValue()) {
                obj.addProperty(KeyWords.gridAfterWidthProperty[WordProcessorHelper.getKeyIndex()], Double.valueOf(src.getGridAfterWidth()));
            }
            if (src.gridAfterWidthType.getHasValue()) {
                if (WordProcessorHelper.getKeyIndex() == 1) {
                    obj.addProperty(KeyWords.gridAfterWidthTypeProperty[WordProcessorHelper.getKeyIndex()], Integer.valueOf(src.getGridAfterWidthType().getEnumValue()));
                } else {
                    obj.addProperty(KeyWords.gridAfterWidthTypeProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetWidthType(Integer.toString(src.getGridAfterWidthType().getEnumValue())));
                }
            }
            // Margins and the left indent are boxed as Float, unlike the widths above, which are
            // written as Double.
            if (src.leftMargin.getHasValue()) {
                obj.addProperty(KeyWords.leftMarginProperty[WordProcessorHelper.getKeyIndex()], Float.valueOf(src.getLeftMargin()));
            }
            if (src.rightMargin.getHasValue()) {
                obj.addProperty(KeyWords.rightMarginProperty[WordProcessorHelper.getKeyIndex()], Float.valueOf(src.getRightMargin()));
            }
            if (src.topMargin.getHasValue()) {
                obj.addProperty(KeyWords.topMarginProperty[WordProcessorHelper.getKeyIndex()], Float.valueOf(src.getTopMargin()));
            }
            if (src.bottomMargin.getHasValue()) {
                obj.addProperty(KeyWords.bottomMarginProperty[WordProcessorHelper.getKeyIndex()], Float.valueOf(src.getBottomMargin()));
            }
            if (src.leftIndent.getHasValue()) {
                obj.addProperty(KeyWords.leftIndentProperty[WordProcessorHelper.getKeyIndex()], Float.valueOf(src.getLeftIndent()));
            }
            // Revision ids are copied one by one into a JSON array, and the key is left out
            // entirely for an empty list rather than written as an empty array.
            if (src.getRevisionIds().size() > 0) {
                JsonArray revisionArray = new JsonArray();
                for (int i = 0; i < src.getRevisionIds().size(); i++) {
                    revisionArray.add(src.getRevisionIds().get(i));
                }
                obj.add(KeyWords.revisionIdsProperty[WordProcessorHelper.getKeyIndex()], revisionArray);
            }
            return obj;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Keeps the name "Exactly" and maps every other string to "AtLeast"; a null value makes the
     * string switch throw NullPointerException.
     */
    String getHeightType(String value) {
        switch (value) {
            case "Exactly":
                return "Exactly";
            default:
                return "AtLeast";
        }
    }
}
