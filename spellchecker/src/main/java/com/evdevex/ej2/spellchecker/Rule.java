/*
 * Groups a rule type string, a combineable flag and a list of Entry objects. The entry list stays
 * null until setEntries is called, and the flag defaults to false.
 */
package com.evdevex.ej2.spellchecker;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class Rule {

	private String _type;

	String getType() {
		return this._type;
	}

	String setType(String value) {
		this._type = value;
		return value;
	}

	private boolean _combineable;

	boolean getCombineable() throws Exception {
		return this._combineable;
	}

	boolean setCombineable(boolean value) throws Exception {
		this._combineable = value;
		return value;
	}

	private ListSupport<Entry> _entries;

	ListSupport<Entry> getEntries() throws Exception {
		return this._entries;
	}

	ListSupport<Entry> setEntries(ListSupport<Entry> value) throws Exception {
		this._entries = value;
		return value;
	}

}
