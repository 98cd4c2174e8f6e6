/*
 * Process-wide singleton holding the search-suggestion cache, created on the first getInstance
 * call and shared by every later caller.
 */
package com.sysalio.connected.onlinesearch;

import android.content.Context;

import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.cache.TwoLevelLruCacheSerializable;

import java.io.Serializable;

/**
 * Holds the data of the online search app that outlives a car screen: the cache with the remembered search terms
 * (key "suggestions").
 */
public class OnlineSearchDataHolder {

    private static OnlineSearchDataHolder instance;

    private final Cache<String, Serializable> cache;

    private OnlineSearchDataHolder(Context context) {
        cache = new TwoLevelLruCacheSerializable(context, "onlineSearchSuggestions", 1, 1, 1048576L);
    }

    public static synchronized OnlineSearchDataHolder getInstance(Context context) {
        // Synchronized creation means concurrent first calls still get one instance; the first
        // caller's context builds the cache and later contexts are ignored.
        if (instance == null) {
            instance = new OnlineSearchDataHolder(context);
        }
        return instance;
    }

    public Cache<String, Serializable> getCache() {
        return cache;
    }
}
