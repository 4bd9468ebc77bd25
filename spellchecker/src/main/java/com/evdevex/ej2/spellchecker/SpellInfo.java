package com.evdevex.ej2.spellchecker;

/**
 * Holds the spell check result of a word
 */
class SpellInfo {

	private String _text;

	String getText() throws Exception {
		return this._text;
	}

	/**
	 * Setters return the stored value so a call can be used as an expression.
	 */
	String setText(String value) throws Exception {
		this._text = value;
		return value;
	}

	private boolean _hasSpellError;

	boolean getHasSpellError() throws Exception {
		return this._hasSpellError;
	}

	boolean setHasSpellError(boolean value) throws Exception {
		this._hasSpellError = value;
		return value;
	}

	public SpellInfo() throws Exception {

	}
}
