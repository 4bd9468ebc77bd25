// Stand-in for the outside helper library com.evdevex.javahelper: .NET System.Array statics.
package com.evdevex.javahelper.system;

import java.util.Arrays;
import java.util.Comparator;

public final class ArraySupport {
    private ArraySupport() {
    }

    public static <T> void sort(T[] array, Comparator<? super T> comparer) {
        Arrays.sort(array, comparer);
    }
}
