// Stand-in for the outside helper library com.evdevex.javahelper: box for a C# out parameter.
package com.evdevex.javahelper.system;

public class OutSupport<T> {
    private T value;
    private boolean valueUpdated;

    public OutSupport(Class<?> type) {
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
        valueUpdated = true;
    }

    public boolean isValueUpdated() {
        return valueUpdated;
    }
}
