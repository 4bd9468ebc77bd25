/*
 * Turns a WParagraphFormat into a Gson JSON object, writing one property for each set value and
 * leaving unset values out entirely. Property names come from KeyWords arrays indexed by
 * WordProcessorHelper.getKeyIndex(). The same index decides how enum-like values are written: as
 * their numeric enum value when the index is 1, and otherwise through an ExportHelper conversion
 * of that number's string form. The list format, tab stops and borders are handed to their own
 * serializers.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

/**
 * Serialize the WParagraphFormat.
 */
class WParagraphFormatSerializer implements JsonSerializer<WParagraphFormat>
{
	/**
	 * Serialize the WParagraphFormat object
	 * @param src - Represents the WParagraphFormat
	 */
	@Override public JsonElement serialize(final WParagraphFormat src, final Type typeOfSrc, final JsonSerializationContext context){
		// The try covers the whole body because hasValue and the getters declare Exception, while
		// Gson's serialize cannot throw checked exceptions. Any failure is rethrown wrapped in a
		// RuntimeException with the original as its cause.
		try {
			// A format with nothing set yields null rather than an empty object. hasValue tests
			// the same twenty properties written below, so the two lists have to change together.
			if (!src.hasValue()) return null;
		JsonObject obj = new JsonObject();
		// Each getter is called only after its getHasValue check, which the getter's unboxing
		// relies on; the number goes out as a JSON number.
		if (src.leftIndent.getHasValue()){
		obj.addProperty(KeyWords.leftIndentProperty[WordProcessorHelper.getKeyIndex()], src.getLeftIndent());
		}
		if (src.rightIndent.getHasValue()){
		obj.addProperty(KeyWords.rightIndentProperty[WordProcessorHelper.getKeyIndex()], src.getRightIndent());
		}
		if (src.firstLineIndent.getHasValue()){
		obj.addProperty(KeyWords.firstLineIndentProperty[WordProcessorHelper.getKeyIndex()], src.getFirstLineIndent());
		}
		if (src.beforeSpacing.getHasValue()){
		obj.addProperty(KeyWords.beforeSpacingProperty[WordProcessorHelper.getKeyIndex()], src.getBeforeSpacing());
		}
		if (src.afterSpacing.getHasValue()){
		obj.addProperty(KeyWords.afterSpacingProperty[WordProcessorHelper.getKeyIndex()], src.getAfterSpacing());
		}
		if (src.spaceBeforeAuto.getHasValue()){
            // Boolean flags go through ExportHelper.AddBoolInfo, which receives the whole key
            // array and the index rather than a resolved key.
            ExportHelper.AddBoolInfo(obj, KeyWords.spaceBeforeAutoProperty, WordProcessorHelper.getKeyIndex(), src.getSpaceBeforeAuto());
		}
		if (src.spaceAfterAuto.getHasValue()){
            ExportHelper.AddBoolInfo(obj, KeyWords.spaceAfterAutoProperty, WordProcessorHelper.getKeyIndex(), src.getSpaceAfterAuto());
		}
		if (src.lineSpacing.getHasValue()){
		obj.addProperty(KeyWords.lineSpacingProperty[WordProcessorHelper.getKeyIndex()], src.getLineSpacing());
		}
		if (src.lineSpacingType.getHasValue()){
		// With key index 1 the line spacing type is written as its raw enum number. Otherwise that
		// number is turned into a string and mapped by ExportHelper.GetLineSpacingType.
		if(WordProcessorHelper.getKeyIndex() == 1)
		obj.addProperty(KeyWords.lineSpacingTypeProperty[WordProcessorHelper.getKeyIndex()], src.getLineSpacingType().getEnumValue());
		else obj.addProperty(KeyWords.lineSpacingTypeProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetLineSpacingType(Integer.toString(src.getLineSpacingType().getEnumValue())));

		}
		if (src.outlineLevel.getHasValue()){
		// The outline level is first converted by WordProcessorHelperSerializer.GetOutlineLevel.
		// Its numeric result is written directly for index 1, or passed as a string to
		// ExportHelper.GetOutlineLevel otherwise.
		if(WordProcessorHelper.getKeyIndex() == 1)
		obj.addProperty(KeyWords.outlineLevelProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetOutlineLevel(src.getOutlineLevel()));
		else obj.addProperty(KeyWords.outlineLevelProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetOutlineLevel(Integer.toString(WordProcessorHelperSerializer.GetOutlineLevel(src.getOutlineLevel()).intValue())));

		}
		if (src.textAlignment.getHasValue()){
		if(WordProcessorHelper.getKeyIndex() == 1)
		obj.addProperty(KeyWords.textAlignmentProperty[WordProcessorHelper.getKeyIndex()], src.getTextAlignment().getEnumValue());
		else obj.addProperty(KeyWords.textAlignmentProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetTextAlignment(Integer.toString(src.getTextAlignment().getEnumValue())));

		}
		// Reads the field directly so that a null or empty name is skipped, matching hasValue.
		if (!StringSupport.isNullOrEmpty(src._styleName))
		{
		obj.addProperty(KeyWords.styleNameProperty[WordProcessorHelper.getKeyIndex()], src.getStyleName());
		}
		// The list format is written only when it is non-null and has a value of its own; borders
		// follow the same rule further down.
		if (src._listFormat != null && src._listFormat.hasValue()) {
		WListFormatSerializer listFormatSerializer = new WListFormatSerializer();
		obj.add(KeyWords.listFormatProperty[WordProcessorHelper.getKeyIndex()], listFormatSerializer.serialize(src.getListFormat(), WListFormat.class, context));
		}
		// Tabs become a JSON array with one element per stop, in list order; a null or empty list
		// writes no key.
		if (src.tabs != null && src.tabs.size() > 0)
		{
		WTabStopSerializer ser = new WTabStopSerializer();
		JsonArray tabs = new JsonArray();
		for(WTabStop tab : src.tabs)
		{
			tabs.add(ser.serialize(tab, WTabStop.class, context));
		}
        obj.add(KeyWords.tabsProperty[WordProcessorHelper.getKeyIndex()], tabs);
		}
		if (src.keepWithNext.getHasValue()){
            ExportHelper.AddBoolInfo(obj, KeyWords.keepWithNextProperty, WordProcessorHelper.getKeyIndex(), src.getKeepWithNext());
		}
		if (src.keepLinesTogether.getHasValue()){
            ExportHelper.AddBoolInfo(obj, KeyWords.keepLinesTogetherProperty, WordProcessorHelper.getKeyIndex(), src.getKeepLinesTogether());
		}
		if (src.widowControl.getHasValue()){
            ExportHelper.AddBoolInfo(obj, KeyWords.widowControlProperty, WordProcessorHelper.getKeyIndex(), src.getWidowControl());
		}
		if (src.bidi.getHasValue()){
            ExportHelper.AddBoolInfo(obj, KeyWords.bidiProperty, WordProcessorHelper.getKeyIndex(), src.getBidi());
		}
		if (src.contextualSpacing.getHasValue()){
            ExportHelper.AddBoolInfo(obj, KeyWords.contextualSpacingProperty, WordProcessorHelper.getKeyIndex(), src.getContextualSpacing());
		}
		if (src._borders != null && src._borders.hasValue()) {
		WBordersSerializer borderSerializer = new WBordersSerializer();
		obj.add(KeyWords.bordersProperty[WordProcessorHelper.getKeyIndex()], borderSerializer.serialize(src._borders, WBorders.class, context));
		}
		return obj;
		
		} catch(Exception ex) { throw new RuntimeException(ex); }
	}
	
}
