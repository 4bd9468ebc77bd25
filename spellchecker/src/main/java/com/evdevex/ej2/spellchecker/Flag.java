/*
 * Wraps one String-to-String map of rule types. The map is created empty when the object is built,
 * so getRuleTypes returns null only after setRuleTypes has been given null.
 */
package com.evdevex.ej2.spellchecker;

import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/**
 * Holds the rule types of a flag
 */
class Flag {

	private DictionarySupport<String, String> ruleTypes = new DictionarySupport<String, String>(
			String.class, String.class);

	DictionarySupport<String, String> getRuleTypes() throws Exception {
		return this.ruleTypes;
	}

	DictionarySupport<String, String> setRuleTypes(
			DictionarySupport<String, String> value) throws Exception {
		this.ruleTypes = value;
		return value;
	}

	public Flag() throws Exception {

	}
}
