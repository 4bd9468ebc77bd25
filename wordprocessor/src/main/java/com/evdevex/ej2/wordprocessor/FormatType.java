package com.evdevex.ej2.wordprocessor;

/**
  * Format String Type for serialize and deserialize document
  *
  */

public enum FormatType  {
	/// <summary>
	/// MS Word Document
	/// </summary>
	Doc,

	/// <summary>
	/// Office Open Extensible Markup Language 
	/// </summary>
	Docx,

	/// <summary>
	/// Rich Text Format
	/// </summary>
	Rtf,

	/// <summary>
	/// Text file
	/// </summary>
	Txt,

	/// <summary>
	/// MS Word XML Document
	/// </summary>
	WordML,

	/// <summary>
	/// Hypertext Markup Language
	/// </summary>
	Html
}
