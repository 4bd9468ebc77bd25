/*
 * Turns a TablePosition into a Gson JsonObject whose key names come from the KeyWords arrays at
 * the index WordProcessorHelper.getKeyIndex() returns. The boolean and the five floats are always
 * written, and the four string fields are written only when they are not null. Each string is
 * first mapped to a number by WordProcessorHelperSerializer; with key index 1 that number is
 * written, and otherwise it is turned into text and mapped again by ExportHelper.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class TablePositionSerializer implements JsonSerializer<TablePosition>
{

	@Override
	public JsonElement serialize(TablePosition src, Type typeOfSrc, JsonSerializationContext context) {
		 // Any exception from the getters or helper mappings is caught, and the serializer then
		 // returns null in place of a partly built object.
		 try {
			JsonObject obj = new JsonObject();
			 // Unlike the other fields, the boolean goes through ExportHelper.AddBoolInfo, which
			 // receives the key array and index and chooses the key itself.
			 ExportHelper.AddBoolInfo(obj, KeyWords.allowOverlapProperty, WordProcessorHelper.getKeyIndex(),src.getAllowOverlap());
			 obj.addProperty(KeyWords.distanceTopProperty[WordProcessorHelper.getKeyIndex()], src.getDistanceTop());
			 obj.addProperty(KeyWords.distanceRightProperty[WordProcessorHelper.getKeyIndex()], src.getDistanceRight());
			 obj.addProperty(KeyWords.distanceLeftProperty[WordProcessorHelper.getKeyIndex()], src.getDistanceLeft());
			 obj.addProperty(KeyWords.distanceBottomProperty[WordProcessorHelper.getKeyIndex()], src.getDistanceBottom());
			 if(src.getVerticalOrigin()!=null )
			 {
			 // The key index decides both the property name and the value form: index 1 stores the
			 // numeric relation code, and other indexes pass that code as text to ExportHelper.
			 if (WordProcessorHelper.getKeyIndex() == 1)
			 {
			 obj.addProperty(KeyWords.verticalOriginProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetTableVerticalRelation(src.getVerticalOrigin()));
			 }
			 else
			 {
				 obj.addProperty(KeyWords.verticalOriginProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetTableVerticalRelation(Integer.toString(WordProcessorHelperSerializer.GetTableVerticalRelation(src.getVerticalOrigin()))));
			 }
			 }
			 if(src.getVerticalAlignment()!=null)
			 {
			 if (WordProcessorHelper.getKeyIndex() == 1)
			 {
				 obj.addProperty(KeyWords.verticalAlignmentProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetTableVerticalPosition(src.getVerticalAlignment()));
			 }
			 else
			 {
				 obj.addProperty(KeyWords.verticalAlignmentProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetTableVerticalPosition(Integer.toString(WordProcessorHelperSerializer.GetTableVerticalPosition(src.getVerticalAlignment()))));
			 }
			 }
			 // Written outside the null checks, so an unset position still appears as 0.
			 obj.addProperty(KeyWords.verticalPositionProperty[WordProcessorHelper.getKeyIndex()], src.getVerticalPosition());
			 if(src.getHorizontalOrigin()!=null)
			 {
			 if (WordProcessorHelper.getKeyIndex() == 1)
			 {
			 obj.addProperty(KeyWords.horizontalOriginProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetTableHorizontalRelation(src.getHorizontalOrigin()));
			 }
			 else
			 {
				  obj.addProperty(KeyWords.horizontalOriginProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetTableHorizontalRelation(Integer.toString(WordProcessorHelperSerializer.GetTableHorizontalRelation(src.getHorizontalOrigin()))));
			 }
			 }
			 if(src.getHorizontalAlignment()!=null)
			 {
			 if (WordProcessorHelper.getKeyIndex() == 1)
			 {
			 obj.addProperty(KeyWords.horizontalAlignmentProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetTableHorizontalPosition(src.getHorizontalAlignment()));
			 }
			 else
			 {
				 obj.addProperty(KeyWords.horizontalAlignmentProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetTableHorizontalPosition(Integer.toString(WordProcessorHelperSerializer.GetTableHorizontalPosition(src.getHorizontalAlignment()))));
			 }
			 }
			 obj.addProperty(KeyWords.horizontalPositionProperty[WordProcessorHelper.getKeyIndex()], src.getHorizontalPosition());

			 return obj;
		} catch (Exception e) 
		{
			return null;
		}
	}

}
