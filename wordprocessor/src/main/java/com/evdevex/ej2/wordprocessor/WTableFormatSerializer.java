/*
 * Turns a WTableFormat into a JSON object holding only the properties that are set, and returns
 * null when nothing is set or any step throws. Each key comes from a KeyWords array indexed by
 * WordProcessorHelper.getKeyIndex(), so one serializer can write either key set. When that index
 * is 1, enum-like values are written as their integer; otherwise the integer, converted to a
 * string, goes through an ExportHelper lookup. Borders and shading are written as nested objects
 * by their own serializers.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WTableFormatSerializer implements JsonSerializer<WTableFormat> {

    public JsonElement serialize(WTableFormat src, Type typeOfSrc, JsonSerializationContext context) {
        try {

            // An entirely empty format produces null instead of an empty object.
            if (!src.hasValue())
                return null;
            JsonObject obj = new JsonObject();
            // Boolean properties go through ExportHelper.AddBoolInfo, which takes the whole key
            // array and the index, rather than through addProperty as the numeric properties do.
            if (src.allowAutoFit.getHasValue())
                ExportHelper.AddBoolInfo(obj, KeyWords.allowAutoFitProperty, WordProcessorHelper.getKeyIndex(), src.getAllowAutoFit());
            if (src.cellSpacing.getHasValue())
                obj.addProperty(KeyWords.cellSpacingProperty[WordProcessorHelper.getKeyIndex()], src.getCellSpacing());
            if (src.leftMargin.getHasValue())
                obj.addProperty(KeyWords.leftMarginProperty[WordProcessorHelper.getKeyIndex()], src.getLeftMargin());
            if (src.rightMargin.getHasValue())
                obj.addProperty(KeyWords.rightMarginProperty[WordProcessorHelper.getKeyIndex()], src.getRightMargin());
            if (src.topMargin.getHasValue())
                obj.addProperty(KeyWords.topMarginProperty[WordProcessorHelper.getKeyIndex()], src.getTopMargin());
            if (src.bottomMargin.getHasValue())
                obj.addProperty(KeyWords.bottomMarginProperty[WordProcessorHelper.getKeyIndex()], src.getBottomMargin());
            if (src.leftIndent.getHasValue())
                obj.addProperty(KeyWords.leftIndentProperty[WordProcessorHelper.getKeyIndex()], src.getLeftIndent());
            if (src.tableAlignment.getHasValue()) {
                // With index 1 the raw enum integer is written; with any other index the same
                // integer, as a string, is mapped by ExportHelper.GetTableAlignment. The same
                // split applies to the width type and horizontal position below.
                if (WordProcessorHelper.getKeyIndex() == 1)
                    obj.addProperty(KeyWords.tableAlignmentProperty[WordProcessorHelper.getKeyIndex()], src.getTableAlignment().getEnumValue());
                else

                    obj.addProperty(KeyWords.tableAlignmentProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetTableAlignment(Integer.toString(src.getTableAlignment().getEnumValue())));


            }
            if (src.preferredWidth.getHasValue())
                obj.addProperty(KeyWords.preferredWidthProperty[WordProcessorHelper.getKeyIndex()], src.getPreferredWidth());
            if (src.preferredWidthType.getHasValue()) {

                if ((WordProcessorHelper.getKeyIndex() == 1))
                    obj.addProperty(KeyWords.preferredWidthTypeProperty[WordProcessorHelper.getKeyIndex()], src.getPreferredWidthType().getEnumValue());
                else
                    obj.addProperty(KeyWords.preferredWidthTypeProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetWidthType(Integer.toString(src.getPreferredWidthType().getEnumValue())));

            }
            // Reads the fields directly, so a disposed format with null borders or shading throws
            // here and the catch returns null for the whole table format.
            if (src._borders.hasValue()) {
                WBordersSerializer borderSerializer = new WBordersSerializer();
                obj.add(KeyWords.bordersProperty[WordProcessorHelper.getKeyIndex()], borderSerializer.serialize(src._borders, WBorders.class, context));
            }
            if (src._shading.hasValue()) {
                WShadingSerializer shadingSerializer = new WShadingSerializer();
                obj.add(KeyWords.shadingProperty[WordProcessorHelper.getKeyIndex()], shadingSerializer.serialize(src._shading, WShading.class, context));
            }
            if (src.bidi.getHasValue())
                ExportHelper.AddBoolInfo(obj, KeyWords.bidiProperty, WordProcessorHelper.getKeyIndex(), src.bidi.getValue());
            if (src.horizontalPositionAbs.getHasValue()) {
                // A horizontal position whose text form is "0" is passed on as null; every other
                // value is passed on as its text, and WordProcessorHelperSerializer converts it to
                // an integer for either branch.
                String horizontalPositionAbs = ((src.getHorizontalPositionAbs().toString()).equals("0")) ? null : src.getHorizontalPositionAbs().toString();
                if (WordProcessorHelper.getKeyIndex() == 1) {
                    obj.addProperty(KeyWords.horizontalPositionAbsProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetHorizontalPositionAbs(horizontalPositionAbs));
                } else {
                    obj.addProperty(KeyWords.horizontalPositionAbsProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetHorizontalPositionAbs(Integer.toString(WordProcessorHelperSerializer.GetHorizontalPositionAbs(horizontalPositionAbs))));

                }
            }
            if (src.horizontalPosition.getHasValue())
                obj.addProperty(KeyWords.horizontalPositionProperty[WordProcessorHelper.getKeyIndex()], src.getHorizontalPosition());
            if (!StringSupport.isNullOrEmpty(src._styleName))
                obj.addProperty(KeyWords.styleNameProperty[WordProcessorHelper.getKeyIndex()], src.getStyleName());

            return obj;
        } catch (Exception e) {
            // Any exception while reading or writing a property discards everything built so far,
            // and the caller receives null.
            return null;
        }
    }
}
