/*
 * Converts booleans to the integer form 1 or 0, and parses them back from either 1 or true.
 */
package com.evdevex.ej2.wordprocessor;

class Helper {
    private Helper() {
    }

    // Optimized SFDT writes booleans as 1/0.
    static int GetBoolValue(boolean value) {
        return value ? 1 : 0;
    }

    /**
     * A null value or any other text, including "0", gives false; "true" is matched in any letter
     * case.
     */
    static boolean ParseBoolValue(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
