/*
 * Pairs a value with a long timestamp, both set once in the package-private constructor and never
 * changed, and hands them back through package-private getters. No checks are made, so a null
 * value, or a timestamp in whatever unit the caller chooses, is stored as given.
 */
package com.sysalio.connected.util.cache;

/**
 * Internal wrapper for cache entries storing the timestamp at which an entry was put into the cache.
 * 
 * @param <V>
 *            type of value represented by this wrapper
 */
@Deprecated
class TimestampedValue<V> {

    /** The actual entry value that is wrapped. */
    private final V value;
    /** Creation timestamp of the entry. */
    private final long timestamp;

    /**
     * Creates a new <code>TimestampedValue</code> instance.
     * 
     * @param value
     *            the value to store.
     * @param timestamp
     *            the timestamp the entry was created.
     */
    TimestampedValue(V value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }

    /**
     * Gets the value we're wrapping.
     * 
     * @return the value.
     */
    V getValue() {
        return value;
    }

    /**
     * Gets the time this entry has been created.
     * 
     * @return the timestamp.
     */
    long getTimestamp() {
        return timestamp;
    }

}
