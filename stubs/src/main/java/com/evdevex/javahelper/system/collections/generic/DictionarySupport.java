// Stand-in for the outside helper library com.evdevex.javahelper: .NET System.Collections.Generic.Dictionary<K,V> (insertion-ordered, get() gives null when absent).
package com.evdevex.javahelper.system.collections.generic;

import com.evdevex.javahelper.system.ArgumentNullException;
import com.evdevex.javahelper.system.OutSupport;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class DictionarySupport<K, V> extends LinkedHashMap<K, V> implements Iterable<Map.Entry<K, V>> {
    public DictionarySupport() {
    }

    public DictionarySupport(Class<?> keyType, Class<?> valueType) {
    }

    public void add(K key, V value) {
        if (key == null)
            throw new ArgumentNullException("key");
        if (containsKey(key))
            throw new IllegalArgumentException("An item with the same key has already been added. Key: " + key);
        put(key, value);
    }

    public int getCount() {
        return size();
    }

    public Collection<K> getKeys() {
        return keySet();
    }

    public Collection<V> getValues() {
        return values();
    }

    public boolean tryGetValue(K key, OutSupport<V> value) {
        // A null key gives false here, unlike .NET TryGetValue, which throws
        // ArgumentNullException.
        boolean found = containsKey(key);
        value.setValue(found ? get(key) : null);
        return found;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return entrySet().iterator();
    }
}
