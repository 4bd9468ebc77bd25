// Stand-in for the outside helper library com.evdevex.javahelper: box for a C# ref parameter.
package com.evdevex.javahelper.system;

public class RefSupport<T> {
    private T value;

    public RefSupport(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public T setValue(T value, ReturnPreOrPostValue returnValue) {
        T old = this.value;
        this.value = value;
        return returnValue == ReturnPreOrPostValue.PRE ? value : old;
    }
}
