/*
 * Stores the settings of a text form field: its field type, maximum length, default text, and two
 * formats. TextFormFieldSerializer writes Format when the type is RegularText and stringFormat for
 * every other type.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.DocIOTextFormat;
import com.evdevex.docio.TextFormFieldType;

class TextFormField extends FormField
{
	 private TextFormFieldType type;
	TextFormFieldType getType()
	{
        return type;
	}
	TextFormFieldType setType(TextFormFieldType type)
	{
	   
	     // Returns the value just assigned, which is the pattern every setter in this class
	     // follows.
	     return this.type=type;
	}
	
	private int MaxLength;
	int getMaxLength()
	{
	    return MaxLength;
	}
	int setMaxLength(int maxLength)
	{
	    return MaxLength=maxLength;
	}
	private String DefaultValue;
	String getDefaultValue()
	{
	    return DefaultValue;
	}
	String setDefaultValue(String defaultValue)
	{
		return DefaultValue=defaultValue;
	}
	/**
	 * Serialized only when the type is RegularText.
	 */
	private DocIOTextFormat Format;
	
	 DocIOTextFormat getFormat()
	{
		
	    return Format;
	}
	 DocIOTextFormat setFormat(DocIOTextFormat format)
	{ 
	  return   Format=format;
	}
	 /**
	  * Serialized in place of Format for any type other than RegularText.
	  */
	 private String stringFormat;
	 
	 String getStringFormat()
	    {
	            return stringFormat;
	    }
	 
	 String setStringFormat(String property)
	 {
	     stringFormat=property;
	     return property;

	 }
	public TextFormField()throws Exception
	{
	}
}
