// Stand-in for the outside helper library com.evdevex.javahelper: .NET Object.Equals and the C# 'as' operator.
package com.evdevex.javahelper.system;

import java.util.Objects;

public final class ObjectSupport {
    private ObjectSupport() {
    }

    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static Object instanceOf(Object obj, Class<?> type) {
        return type.isInstance(obj) ? obj : null;
    }
}
