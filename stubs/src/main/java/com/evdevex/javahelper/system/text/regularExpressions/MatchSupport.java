// Stand-in for the outside helper library com.evdevex.javahelper: .NET Regex.Match / Match, and .NET-to-Java pattern conversion.
package com.evdevex.javahelper.system.text.regularExpressions;

import java.util.regex.Pattern;

public class MatchSupport {
    private static final Pattern QUANTIFIER = Pattern.compile("\\{[0-9]+(,[0-9]*)?\\}");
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

    // .NET class bodies of \s, \d, \w (Java's are ASCII-only).
    private static String classBody(char c) {
        switch (Character.toLowerCase(c)) {
            case 's': return "\\s\\x85\\p{Z}";
            case 'd': return "\\p{Nd}";
            case 'w': return "\\p{L}\\p{Mn}\\p{Nd}\\p{Pc}";
            default: return null;
        }
    }

    // Converts a .NET pattern to Java syntax: inside [...] a bare '[' and '&' are literal, a leading ']' is literal,
    // '-[...]' is subtraction; outside, a '{' that starts no quantifier is literal; \s \d \w are Unicode.
    public static String trimPattern(String pattern) {
        StringBuilder result = new StringBuilder();
        int depth = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            boolean opensClass = c == '[' && depth == 0 || c == '-' && depth == 1 && i + 1 < pattern.length() && pattern.charAt(i + 1) == '[';
            if (c == '\\' && i + 1 < pattern.length()) {
                char next = pattern.charAt(++i);
                String body = classBody(next);
                int end = pattern.indexOf('}', i);
                if ((next == 'p' || next == 'P') && end > i) {
                    result.append(c).append(pattern, i, end + 1);
                    i = end;
                } else if (body == null)
                    result.append(c).append(next);
                else if (Character.isUpperCase(next))
                    result.append("[^").append(body).append(']');
                else
                    result.append(depth == 0 ? "[" + body + "]" : body);
            } else if (opensClass) {
                boolean subtract = c == '-';
                if (subtract)
                    i++;
                boolean negated = i + 1 < pattern.length() && pattern.charAt(i + 1) == '^';
                if (negated)
                    i++;
                result.append(subtract ? "&&[" : "[").append(negated != subtract ? "^" : "");
                if (i + 1 < pattern.length() && pattern.charAt(i + 1) == ']') {
                    result.append("\\]");
                    i++;
                }
                depth++;
            } else if (depth > 0 && (c == '[' || c == '&')) {
                result.append('\\').append(c);
            } else if (depth > 0 && c == ']') {
                depth--;
                result.append(c);
            } else if (depth == 0 && c == '{' && !QUANTIFIER.matcher(pattern).region(i, pattern.length()).lookingAt()) {
                result.append("\\{");
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }
}
