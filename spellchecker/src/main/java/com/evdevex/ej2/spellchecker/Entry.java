/*
 * Holds the data of one rule entry: two compiled regular expressions, a string to add, and a list
 * of continuation class names. Every field starts as null, and the getters and setters only read
 * and write it.
 */
package com.evdevex.ej2.spellchecker;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.regex.Pattern;

/**
 * Represents the rule entry
 */
class Entry {

	private Pattern _remove;

	Pattern getRemove() throws Exception {
		return this._remove;
	}

	Pattern setRemove(Pattern value) throws Exception {
		this._remove = value;
		return value;
	}

	private Pattern _match;

	Pattern getMatch() throws Exception {
		return this._match;
	}

	Pattern setMatch(Pattern value) throws Exception {
		this._match = value;
		return value;
	}

	private String _add;

	String getAdd() throws Exception {
		return this._add;
	}

	String setAdd(String value) throws Exception {
		this._add = value;
		return value;
	}

	/**
	 * No list is created up front, so this stays null until setContinuousClass is called. Callers
	 * must check for null before iterating.
	 */
	private ListSupport<String> _continuousClass;

	ListSupport<String> getContinuousClass() throws Exception {
		return this._continuousClass;
	}

	ListSupport<String> setContinuousClass(ListSupport<String> value)
			throws Exception {
		this._continuousClass = value;
		return value;
	}
}
