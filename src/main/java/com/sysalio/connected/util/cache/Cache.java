/*
 * Defines a cache that has a name and maps keys to values, with lookup, insertion, removal, a
 * membership test and clearing of all entries.
 */
package com.sysalio.connected.util.cache;

/**
 * A named key/value cache.
 *
 * @param <K>
 *            type of the keys.
 * @param <V>
 *            type of the values.
 */
public interface Cache<K, V> {
    void clear();

    boolean contains(K key);

    V get(K key);

    String getName();

    void put(K key, V value);

    boolean remove(K key);
}
