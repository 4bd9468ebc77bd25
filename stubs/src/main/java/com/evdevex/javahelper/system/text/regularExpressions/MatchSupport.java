// Stand-in for the outside helper library com.evdevex.javahelper: .NET Regex.Match / Match, and .NET-to-Java pattern conversion.
package com.evdevex.javahelper.system.text.regularExpressions;

import java.util.regex.Pattern;

public class MatchSupport {
    private final boolean success;

    private MatchSupport(boolean success) {
        this.success = success;
    }

    public static MatchSupport mk(Pattern pattern, String input) {
        return new MatchSupport(pattern.matcher(input).find());
    }

    public boolean getSuccess() {
        return success;
    }

    // Converts the .NET patterns used here to Java syntax: inside [...] a bare '[' is literal; \s is .NET whitespace.
    public static String trimPattern(String pattern) {
        StringBuilder result = new StringBuilder();
        boolean inClass = false;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '\\' && i + 1 < pattern.length()) {
                char next = pattern.charAt(++i);
                result.append(next != 's' ? "\\" + next : inClass ? "\\s\\x85\\p{Z}" : "[\\s\\x85\\p{Z}]");
            } else if (c == '[') {
                result.append(inClass ? "\\[" : "[");
                inClass = true;
            } else {
                inClass &= c != ']';
                result.append(c);
            }
        }
        return result.toString();
    }
}
