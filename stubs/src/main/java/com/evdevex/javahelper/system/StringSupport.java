// Stand-in for the outside helper library com.evdevex.javahelper: .NET System.String members.
package com.evdevex.javahelper.system;

import java.util.ArrayList;
import java.util.List;

public final class StringSupport {
    private StringSupport() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    // Separators are literal; at each position the first matching separator in array order wins.
    public static String[] split(String value, String[] separators, StringSplitOptions options) {
        // An empty separators array gives the whole string as one part here, while .NET splits on
        // white space when no separators are given.
        List<String> parts = new ArrayList<String>();
        int start = 0;
        int index = 0;
        next:
        while (index < value.length()) {
            for (String separator : separators) {
                if (!isNullOrEmpty(separator) && value.startsWith(separator, index)) {
                    parts.add(value.substring(start, index));
                    index += separator.length();
                    start = index;
                    continue next;
                }
            }
            index++;
        }
        parts.add(value.substring(start));
        if (options == StringSplitOptions.RemoveEmptyEntries)
            parts.removeIf(String::isEmpty);
        return parts.toArray(new String[0]);
    }

    // Keeps empty entries, trailing ones included.
    public static String[] split(String value, char[] separators) {
        String[] strings = new String[separators.length];
        for (int i = 0; i < separators.length; i++)
            strings[i] = String.valueOf(separators[i]);
        return split(value, strings, StringSplitOptions.None);
    }

    // .NET Char.IsWhiteSpace.
    private static boolean isWhiteSpace(char c) {
        return Character.isSpaceChar(c) || (c >= '\t' && c <= '\r') || c == '\u0085';
    }

    public static String trim(String value) {
        int start = 0;
        int end = value.length();
        while (start < end && isWhiteSpace(value.charAt(start)))
            start++;
        while (end > start && isWhiteSpace(value.charAt(end - 1)))
            end--;
        return value.substring(start, end);
    }

    public static String concat(Object... values) {
        StringBuilder builder = new StringBuilder();
        for (Object value : values) {
            if (value != null)
                builder.append(value);
        }
        return builder.toString();
    }

    public static String subString(String value, int startIndex, int length) {
        return value.substring(startIndex, startIndex + length);
    }

    public static char[] toCharArray(String value) {
        return value.toCharArray();
    }

    public static String replace(String value, char oldChar, char newChar) {
        return value.replace(oldChar, newChar);
    }

    public static String replace(String value, String oldValue, String newValue) {
        return value.replace(oldValue, newValue == null ? "" : newValue);
    }

    public static boolean startsWith(String value, String prefix) {
        return value.startsWith(prefix);
    }

    // Ordinal comparison only.
    public static boolean startsWith(String value, String prefix, StringComparison comparison) {
        // The comparison is ignored, so ignore-case kinds still match exactly, unlike .NET.
        return value.startsWith(prefix);
    }

    public static boolean equals(String a, String b, StringComparison comparison) {
        // Comparison is ignored, and a null first argument throws, unlike .NET's static
        // String.Equals.
        return a.equals(b);
    }
}
