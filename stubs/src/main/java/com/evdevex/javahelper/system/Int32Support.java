// Stand-in for the outside helper library com.evdevex.javahelper: .NET System.Int32 members.
package com.evdevex.javahelper.system;

public final class Int32Support {
    private Int32Support() {
    }

    public static int compareTo(int value, int other) {
        return Integer.compare(value, other);
    }
}
