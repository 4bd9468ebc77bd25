/*
 * Writes a block to JSON by branching on its runtime type: paragraphs give their formats and an
 * inlines array, tables give rows, format, title, description, wrap flag and positioning, and
 * Footnote blocks give three nested block arrays. Nested parts go to their own serializers, and
 * serializeBlocks recurses back into this class for the Footnote lists. Property names are picked
 * from KeyWords arrays with WordProcessorHelper.getKeyIndex().
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;
import java.util.List;

class WBlockSerializer implements JsonSerializer<WBlock> {

    public JsonElement serialize(WBlock src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            if (src instanceof WParagraph) {
                WParagraph paragraph = (WParagraph) src;
                // A format is written only when hasValue reports a set property, so an unformatted
                // paragraph carries no format keys.
                if (paragraph.getParagraphFormat().hasValue()) {
                    WParagraphFormatSerializer serializer = new WParagraphFormatSerializer();
                    obj.add(KeyWords.paragraphFormatProperty[WordProcessorHelper.getKeyIndex()], serializer.serialize(paragraph.getParagraphFormat(), WParagraphFormat.class, context));
                }
                if (paragraph.getCharacterFormat().hasValue()) {
                    WCharacterFormatSerializer serializer = new WCharacterFormatSerializer();
                    obj.add(KeyWords.characterFormatProperty[WordProcessorHelper.getKeyIndex()], serializer.serialize(paragraph.getCharacterFormat(), WCharacterFormat.class, context));
                }
                WInlineSerializer inlineSerializer = new WInlineSerializer();
                JsonArray inlines = new JsonArray();
                for (WInline inline : paragraph.getInlines()) {
                    inlines.add(inlineSerializer.serialize(inline, WInline.class, context));
                }
                // The inlines array is always added, even when empty, unlike the optional format
                // entries.
                obj.add(KeyWords.inlinesProperty[WordProcessorHelper.getKeyIndex()], inlines);
            } else if (src instanceof WTable) {
                WTable table = (WTable) src;
                WRowSerializer rowSerializer = new WRowSerializer();
                JsonArray rows = new JsonArray();
                for (WRow row : table.getRows()) {
                    rows.add(rowSerializer.serialize(row, WRow.class, context));
                }
                // Rows go in before the table format; Gson's JsonObject keeps insertion order, so
                // this order shows in the output.
                obj.add(KeyWords.rowsProperty[WordProcessorHelper.getKeyIndex()], rows);
                if (table.getTableFormat().hasValue()) {
                    WTableFormatSerializer serializer = new WTableFormatSerializer();
                    obj.add(KeyWords.tableFormatProperty[WordProcessorHelper.getKeyIndex()], serializer.serialize(table.getTableFormat(), WTableFormat.class, context));
                }
                // Null and empty titles and descriptions are both left out.
                if (!StringSupport.isNullOrEmpty(table.getTitle()))
                    obj.addProperty(KeyWords.titleProperty[WordProcessorHelper.getKeyIndex()], table.getTitle());
                if (!StringSupport.isNullOrEmpty(table.getDescription()))
                    obj.addProperty(KeyWords.descriptionProperty[WordProcessorHelper.getKeyIndex()], table.getDescription());
                // ExportHelper receives the whole key array and the index rather than a resolved
                // name.
                ExportHelper.AddBoolInfo(obj, KeyWords.wrapTextAroundProperty, WordProcessorHelper.getKeyIndex(), table.getWrapTextAround());
                // A null positioning leaves the key out.
                if (table.getPositioning() != null) {
                    TablePositionSerializer serializer = new TablePositionSerializer();
                    obj.add(KeyWords.positioningProperty[WordProcessorHelper.getKeyIndex()], serializer.serialize(table.getPositioning(), TablePosition.class, context));
                }
            } else if (src instanceof Footnote) {
                Footnote footnote = (Footnote) src;
                // Each of the three lists becomes a full block array through serializeBlocks.
                obj.add(KeyWords.separatorProperty[WordProcessorHelper.getKeyIndex()], serializeBlocks(footnote.getSeparator(), context));
                obj.add(KeyWords.continuationSeparatorProperty[WordProcessorHelper.getKeyIndex()], serializeBlocks(footnote.getContinuationSeparator(), context));
                obj.add(KeyWords.continuationNoticeProperty[WordProcessorHelper.getKeyIndex()], serializeBlocks(footnote.getContinuationNotice(), context));
            }
            // A block of any other type yields an empty object rather than null.
            return obj;
        } catch (Exception e) {
            // An exception from a getter drops the whole block to null; nested serializers that
            // fail return null themselves, which Gson stores as a JSON null entry.
            return null;
        }
    }

    /**
     * Creates a fresh serializer and adds one element per block in list order, so an empty list
     * gives an empty array; a null list throws, and the calling serialize turns that into null.
     */
    static JsonArray serializeBlocks(List<WBlock> blocks, JsonSerializationContext context) {
        WBlockSerializer serializer = new WBlockSerializer();
        JsonArray array = new JsonArray();
        for (WBlock block : blocks) {
            array.add(serializer.serialize(block, WBlock.class, context));
        }
        return array;
    }
}
