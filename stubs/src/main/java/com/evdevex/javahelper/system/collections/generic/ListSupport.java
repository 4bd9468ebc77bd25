// Stand-in for the outside helper library com.evdevex.javahelper: .NET System.Collections.Generic.List<T>.
package com.evdevex.javahelper.system.collections.generic;

import java.util.ArrayList;
import java.util.List;

public class ListSupport<T> extends ArrayList<T> {
    public ListSupport() {
    }

    public ListSupport(Class<?> elementType) {
    }

    public int getCount() {
        return size();
    }

    public void removeAt(int index) {
        // A bad index throws IndexOutOfBoundsException, not .NET's ArgumentOutOfRangeException.
        remove(index);
    }

    public List<T> toList() {
        return new ArrayList<T>(this);
    }

    public static <T> ListSupport<T> toListSupport(Iterable<T> source) {
        ListSupport<T> list = new ListSupport<T>();
        for (T item : source)
            list.add(item);
        return list;
    }
}
