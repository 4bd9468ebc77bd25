// Stand-in for the outside helper library com.evdevex.javahelper: .NET System.Nullable<T>.
package com.evdevex.javahelper.system;

public class NullableSupport<T> {
    private T value;

    public NullableSupport(Class<?> type) {
    }

    public static <T> NullableSupport<T> valueOf(Class<?> type, T value) {
        NullableSupport<T> nullable = new NullableSupport<T>(type);
        nullable.value = value;
        return nullable;
    }

    public boolean getHasValue() {
        return value != null;
    }

    public T getValue() {
        if (value == null)
            throw new InvalidOperationException("Nullable object must have a value.");
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    // C# 'field = (T?)x': copies the other nullable's value.
    public void setValue(NullableSupport<T> other) {
        this.value = other == null ? null : other.value;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof NullableSupport)
            other = ((NullableSupport<?>) other).value;
        return value == null ? other == null : value.equals(other);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value == null ? "" : value.toString();
    }
}
