/*
 * Turns a WSectionFormat into a Gson JsonObject holding only the settings whose holders have a
 * value, the column list when it is non-empty and the break code when it is non-null. Every key
 * comes from a KeyWords array at the position returned by WordProcessorHelper.getKeyIndex(), so
 * the same code emits whichever key set that index selects. The same index decides whether the
 * footnote and endnote enum settings are written as raw numbers or mapped through ExportHelper.
 * Columns are handed to WColumnSerializer, and any exception abandons the whole object.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Implements Gson's JsonSerializer for WSectionFormat. It keeps no fields, so one instance can
 * serve any number of calls.
 */
class WSectionFormatSerializer implements JsonSerializer<WSectionFormat> {

    @Override
    public JsonElement serialize(WSectionFormat src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            // Each property is guarded by getHasValue, so an unset setting is left out of the
            // output instead of being written as a default. The guard also keeps the getter from
            // reading an empty holder.
            if (src.headerDistance.getHasValue()) {
                // addProperty with a double writes a JSON number under the key for the current key
                // index.
                obj.addProperty(KeyWords.headerDistanceProperty[WordProcessorHelper.getKeyIndex()], src.getHeaderDistance());
            }
            if (src.footerDistance.getHasValue()) {
                obj.addProperty(KeyWords.footerDistanceProperty[WordProcessorHelper.getKeyIndex()], src.getFooterDistance());
            }
            if (src.pageWidth.getHasValue()) {
                obj.addProperty(KeyWords.pageWidthProperty[WordProcessorHelper.getKeyIndex()], src.getPageWidth());
            }
            if (src.pageHeight.getHasValue()) {
                obj.addProperty(KeyWords.pageHeightProperty[WordProcessorHelper.getKeyIndex()], src.getPageHeight());
            }
            if (src.leftMargin.getHasValue()) {
                obj.addProperty(KeyWords.leftMarginProperty[WordProcessorHelper.getKeyIndex()], src.getLeftMargin());
            }
            if (src.rightMargin.getHasValue()) {
                obj.addProperty(KeyWords.rightMarginProperty[WordProcessorHelper.getKeyIndex()], src.getRightMargin());
            }
            if (src.topMargin.getHasValue()) {
                obj.addProperty(KeyWords.topMarginProperty[WordProcessorHelper.getKeyIndex()], src.getTopMargin());
            }
            if (src.bottomMargin.getHasValue()) {
                obj.addProperty(KeyWords.bottomMarginProperty[WordProcessorHelper.getKeyIndex()], src.getBottomMargin());
            }
            if (src.differentFirstPage.getHasValue()) {
                // Boolean settings go through ExportHelper.AddBoolInfo, which receives the whole
                // key array and the index rather than one resolved key.
                ExportHelper.AddBoolInfo(obj, (KeyWords.differentFirstPageProperty), WordProcessorHelper.getKeyIndex(), src.getDifferentFirstPage());
            }
            if (src.differentOddAndEvenPages.getHasValue()) {
                ExportHelper.AddBoolInfo(obj, (KeyWords.differentOddAndEvenPagesProperty), WordProcessorHelper.getKeyIndex(), src.getDifferentOddAndEvenPages());
            }
            if (src.bidi.getHasValue()) {
                ExportHelper.AddBoolInfo(obj, (KeyWords.bidiProperty), WordProcessorHelper.getKeyIndex(), src.getBidi());
            }
            if (src.restartPageNumbering.getHasValue()) {
                ExportHelper.AddBoolInfo(obj, (KeyWords.restartPageNumberingProperty), WordProcessorHelper.getKeyIndex(), src.getRestartPageNumbering());
                // The starting page number is written only inside the restart-numbering branch. It
                // therefore appears in the output only together with the restart flag, and a
                // starting number set without that flag is not written.
                obj.addProperty(KeyWords.pageStartingNumberProperty[WordProcessorHelper.getKeyIndex()], src.getPageStartingNumber());
            }
            if (src.endnoteNumberFormat.getHasValue()) {
                // When the key index is 1, the enum's numeric getEnumValue is written as a number.
                // For any other index, that number is turned into a string and passed to
                // ExportHelper.GetFootEndNoteNumberFormat, whose result becomes the property
                // value.
                if (WordProcessorHelper.getKeyIndex() == 1)
                    obj.addProperty(KeyWords.endnoteNumberFormatProperty[WordProcessorHelper.getKeyIndex()], src.getEndnoteNumberFormat().getEnumValue());
                else
                    obj.addProperty(KeyWords.endnoteNumberFormatProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetFootEndNoteNumberFormat(Integer.toString(src.getEndnoteNumberFormat().getEnumValue())));
            }
            if (src.footNoteNumberFormat.getHasValue()) {
                if (WordProcessorHelper.getKeyIndex() == 1)
                    obj.addProperty(KeyWords.footNoteNumberFormatProperty[WordProcessorHelper.getKeyIndex()], src.getFootNoteNumberFormat().getEnumValue());
                else
                    obj.addProperty(KeyWords.footNoteNumberFormatProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetFootEndNoteNumberFormat(Integer.toString(src.getFootNoteNumberFormat().getEnumValue())));
            }
            if (src.restartIndexForFootnotes.getHasValue()) {
                // The same index-1 split as the number formats, but the non-1 path maps through
                // ExportHelper.GetFootnoteRestartIndex.
                if (WordProcessorHelper.getKeyIndex() == 1)
                    obj.addProperty(KeyWords.restartIndexForFootnotesProperty[WordProcessorHelper.getKeyIndex()], src.getRestartIndexForFootnotes().getEnumValue());
                else
                    obj.addProperty(KeyWords.restartIndexForFootnotesProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetFootnoteRestartIndex(Integer.toString(src.getRestartIndexForFootnotes().getEnumValue())));
            }
            if (src.restartIndexForEndnotes.getHasValue()) {
                if (WordProcessorHelper.getKeyIndex() == 1)
                    obj.addProperty(KeyWords.restartIndexForEndnotesProperty[WordProcessorHelper.getKeyIndex()], src.getRestartIndexForEndnotes().getEnumValue());
                else
                    obj.addProperty(KeyWords.restartIndexForEndnotesProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetFootnoteRestartIndex(Integer.toString(src.getRestartIndexForEndnotes().getEnumValue())));
            }
            if (src.initialFootNoteNumber.getHasValue()) {
                obj.addProperty(KeyWords.initialFootNoteNumberProperty[WordProcessorHelper.getKeyIndex()], src.getInitialFootNoteNumber());
            }
            if (src.initialEndNoteNumber.getHasValue()) {
                obj.addProperty(KeyWords.initialEndNoteNumberProperty[WordProcessorHelper.getKeyIndex()], src.getInitialEndNoteNumber());
            }
            if (src.pageNumberStyle.getHasValue()) {
                // The page number style is written as text via getPageNumberFormat, that is, the
                // toString of the stored value.
                obj.addProperty(KeyWords.pageNumberStyleProperty[WordProcessorHelper.getKeyIndex()], src.getPageNumberFormat());
            }
            if (src.numberOfColumns.getHasValue()) {
                obj.addProperty(KeyWords.numberOfColumnsProperty[WordProcessorHelper.getKeyIndex()], src.getNumberOfColumns());
            }
            if (src.equalWidth.getHasValue()) {
                ExportHelper.AddBoolInfo(obj, (KeyWords.equalWidthProperty), WordProcessorHelper.getKeyIndex(), src.getEqualWidth());
            }
            if (src.lineBetweenColumns.getHasValue()) {
                ExportHelper.AddBoolInfo(obj, (KeyWords.lineBetweenColumnsProperty), WordProcessorHelper.getKeyIndex(), src.getDrawLinesBetweenCols());
            }
            // A null list and an empty list both leave the columns key out entirely.
            if (src.getColumns() != null && src.getColumns().size() > 0) {
                JsonArray cols = new JsonArray();
                // A fresh WColumnSerializer serializes each column in list order with the same
                // context, and the resulting elements fill one JSON array.
                WColumnSerializer serializer = new WColumnSerializer();
                for (WColumn col : src.getColumns()) {
                    cols.add(serializer.serialize(col, WColumn.class, context));
                }
                obj.add(KeyWords.columnsProperty[WordProcessorHelper.getKeyIndex()], cols);
            }
            // Only null is checked here, so an empty break code is still written as an empty
            // string property.
            if (src.getBreakCode() != null) {
                obj.addProperty(KeyWords.breakCodeProperty[WordProcessorHelper.getKeyIndex()], src.getBreakCode());
            }
            return obj;
        } catch (Exception e) {
            // Any exception from a getter or helper discards the partly built object, and the
            // method returns null instead.
            return null;
        }
    }
}
