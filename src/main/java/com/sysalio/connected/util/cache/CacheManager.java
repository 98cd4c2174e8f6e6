/*
 * Registry of caches keyed by the name each cache reports through getName. addCache refuses a
 * duplicate name instead of replacing the existing cache, getCache casts to whatever types the
 * caller asks for, and removeCache drops an entry by name. It is backed by a plain HashMap with no
 * synchronization.
 */
package com.sysalio.connected.util.cache;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Manages caches.
 * 
 * <p>Each cache must have a unique name by which it can be retrieved using
 * {@link #getCache(String)}.
 * 
 * 
 */
public class CacheManager {
    /** Holds the managed caches by their names. */
    private final Map<String, Cache<?, ?>> caches = Maps.newHashMap();

    /**
     * Retrieves the cache with the specified name.
     * 
     * @param name
     *            The name of the cache to retrieve.
     * 
     * @return The retrieved cache or null if no cache with the specified name
     *         was found.
     */
    @SuppressWarnings("unchecked")
    public <K, V> Cache<K, V> getCache(final String name) {
        Preconditions.checkNotNull(name, "name may not be null.");
        // The cast is unchecked. Asking with the wrong K or V does not fail here; it fails later
        // with ClassCastException when entries are used.
        return (Cache<K, V>)caches.get(name);
    }

    /**
     * Adds a cache to the cache manager.
     * 
     * @param cache
     *            The cache to add.
     * 
     * @return True if no cache with the same name existed before, false if a
     *         cache with the same name existed before.
     */
    public <K, V> boolean addCache(final Cache<K, V> cache) {
        Preconditions.checkNotNull(cache, "cache may not be null.");

        boolean added = false;

        // The first registration wins. A second cache with the same name is not stored, and false
        // is returned.
        if (!caches.containsKey(cache.getName())) {
            caches.put(cache.getName(), cache);
            added = true;
        }

        return added;
    }

    /**
     * Removes the cache with the specified name.
     * 
     * @param name
     *            The name of the cache to remove.
     * 
     * @return True if a cache was removed, false if no cache with the specified
     *         name existed before and therefore nothing was removed.
     */
    public boolean removeCache(final String name) {
        Preconditions.checkNotNull(name, "name may not be null.");
        // HashMap.remove returns the old value, so a non-null result means a cache was actually
        // registered under this name.
        return caches.remove(name) != null;
    }
}
