// Stand-in for the outside helper library com.evdevex.javahelper: .NET System.Text.StringBuilder (count/length arguments, not end indexes).
package com.evdevex.javahelper.system.text;

public class StringBuilderSupport {
    private final StringBuilder builder;

    public StringBuilderSupport(int capacity) {
        builder = new StringBuilder(capacity);
    }

    public StringBuilderSupport(String value, int capacity) {
        this(capacity);
        append(value);
    }

    public int getLength() {
        return builder.length();
    }

    public StringBuilderSupport append(String value) {
        if (value != null)
            builder.append(value);
        return this;
    }

    public StringBuilderSupport append(String value, int startIndex, int count) {
        // A null value reads as the text "null" here; .NET throws ArgumentNullException unless
        // count is zero.
        builder.append(value, startIndex, startIndex + count);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }

    public String toString(int startIndex, int length) {
        return builder.substring(startIndex, startIndex + length);
    }
}
