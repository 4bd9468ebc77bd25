// Stand-in for the outside helper library com.evdevex.javahelper: LINQ System.Linq.Enumerable members.
package com.evdevex.javahelper.system.collections.generic;

public final class IEnumerableSupport {
    private IEnumerableSupport() {
    }

    public static <T> T elementAt(Iterable<T> source, int index) {
        int current = 0;
        for (T item : source) {
            if (current++ == index)
                return item;
        }
        throw new IndexOutOfBoundsException("Index was out of range: " + index);
    }
}
