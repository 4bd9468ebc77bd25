/*
 * Turns a TextFormField into a Gson JsonObject whose key names are chosen by
 * WordProcessorHelper.getKeyIndex(). With index 1, the type and RegularText format are written as
 * numeric codes from WordProcessorHelperSerializer. With any other index, those codes are passed
 * as text to ExportHelper before being written. Any exception, including one from a null type,
 * makes the serializer return null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.docio.TextFormFieldType;

import java.lang.reflect.Type;

class TextFormFieldSerializer implements JsonSerializer<TextFormField> 
{ 
    @Override
    public  JsonElement serialize(TextFormField src, Type typeOfSrc, JsonSerializationContext context)
    {
	try {
		JsonObject obj = new JsonObject();
   	 if (WordProcessorHelper.getKeyIndex() == 1)
	 { 
		 obj.addProperty(KeyWords.typeProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetTextType(src.getType())); 
	 }
	 else
	 { 
		 obj.addProperty(KeyWords.typeProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetTextFormFieldType(Integer.toString(WordProcessorHelperSerializer.GetTextType(src.getType())))); 
	 } 
	obj.addProperty(KeyWords.maxLengthProperty[WordProcessorHelper.getKeyIndex()], src.getMaxLength()); 
	// addProperty accepts a null string, which Gson stores as a JSON null value.
	obj.addProperty(KeyWords.defaultValueProperty[WordProcessorHelper.getKeyIndex()], src.getDefaultValue());
	 // Decides the format source: RegularText fields map their DocIOTextFormat, while every other
	 // type writes the raw stringFormat text unchanged.
	 if (src.getType().getEnumValue() == TextFormFieldType.RegularText.getEnumValue()) 
	 {
		 if (WordProcessorHelper.getKeyIndex() == 1) 
		 {
		 obj.addProperty(KeyWords.formatProperty[WordProcessorHelper.getKeyIndex()], WordProcessorHelperSerializer.GetTextFieldFormat(src.getFormat()));
		 } 
		 else
		 {
		 obj.addProperty(KeyWords.formatProperty[WordProcessorHelper.getKeyIndex()], ExportHelper.GetTextFormFieldFormat(Integer.toString(WordProcessorHelperSerializer.GetTextFieldFormat(src.getFormat())))); 
		 }
	 } 
	 else
	 { 
		 obj.addProperty(KeyWords.formatProperty[WordProcessorHelper.getKeyIndex()], src.getStringFormat());
	 } 
	return obj;
} catch (Exception e) 
{
	return null;
}
}
}
