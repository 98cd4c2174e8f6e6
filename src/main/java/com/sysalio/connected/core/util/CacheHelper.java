package com.sysalio.connected.core.util;

import android.content.Context;

import com.sysalio.connected.util.cache.TwoLevelLruCache;
import com.sysalio.connected.util.cache.TwoLevelLruCacheSerializable;

import java.io.Serializable;
import java.util.Date;

/**
 * This class handles the access to the cache of the library, which holds
 * values from CDS and the date of the last update.
 */
public class CacheHelper {

    /**
     * These constants are not referenced anywhere in this class.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;

    /** Default version of the cache */
    private static final int DEFAULT_VERSION = 1;

    /** INFO Key which will identify our cache on disk. */
    private static final String CACHE_NAME = "connected.core.cache";
    /**
     * INFO Key which will identify the value of the update date seen on last
     * start.
     */
    private static final String UPDATE_DATE_KEY = "connected.core.cds.update.date";
    /** INFO Prefix for keys used to store cds properties into the cache. */
    private static final String VALUE_KEY_PREFIX = "CDS_VALUE_";

    /**
     * Singleton definition.
     */
    private enum CACHE {
        INSTANCE;

        /**
         * Volatile because the field is written under the class lock in getCache but read through
         * the enum singleton.
         */
        private volatile TwoLevelLruCache<Serializable> mMemory;
    };

    /**
     * This method will try to load the specified type from the internal cache.
     * 
     * @param context pass the context from an activity
     * @param key of the chosen item
     * @return if an object is found return it, else null
     */
    public static String getCdsValue(Context context, int key) {
        // The cast assumes only strings are stored under CDS_VALUE_ keys, e.g. key 113 is stored
        // as "CDS_VALUE_113"; a missing entry returns null.
        return (String) getCache(context).get(
                VALUE_KEY_PREFIX + String.valueOf(key));
    }

    /**
     * This method will try to persist the specified type into the internal
     * cache, overwriting an existing entry.
     * 
     * @param context pass the context from an activity
     * @param key of the chosen item
     * @param value to store
     */
    public static void setCdsValue(Context context, int key, String value) {
        getCache(context).put(VALUE_KEY_PREFIX + String.valueOf(key), value);
    }

    /**
     * This method will try to persist the specified type into the internal
     * cache, overwriting an existing entry.
     * 
     * @param context pass the context from an activity
     * @param value to store
     */
    public static void setUpdateDate(Context context, Date value) {
        getCache(context).put(UPDATE_DATE_KEY, value);
    }

    /**
     * Returns the cache and creates it if needed.
     */
    protected static synchronized TwoLevelLruCache<Serializable> getCache(Context context) {

        // The cache is created lazily once per process, and the context passed on the first call
        // is the one it keeps.
        if (CACHE.INSTANCE.mMemory == null) {
            // RAM cache is limited to 1 MiB
            CACHE.INSTANCE.mMemory = new TwoLevelLruCacheSerializable(context, CACHE_NAME,
                    DEFAULT_VERSION, 3, 1048576L);
        }

        return CACHE.INSTANCE.mMemory;
    }

    /**
     * @param context Pass the context from an activity
     * @return The value of the UpdateDate object as read on last library start
     */
    public static Date getUpdateDate(Context context) {
        // This returns null until setUpdateDate has been called, or after clearCache.
        return (Date) getCache(context).get(UPDATE_DATE_KEY);
    }

    /**
     * Completely wipe out the cache.
     * 
     * @param context pass the context from an activity
     */
    public static void clearCache(Context context) {
        getCache(context).clear();
    }
}
