package com.sysalio.connected.news;

import android.content.Context;
import android.content.res.Resources;

import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.news.util.CacheWithExpirationParcelable;
import com.sysalio.connected.news.util.NewsPreferences;
import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.cache.CacheManager;
import com.sysalio.connected.util.cache.FileBackedCacheSerializable;
import com.sysalio.connected.util.cache.TwoLevelLruCacheSerializable;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Helper class that holds all data used in the app.
 * 
 */
public class NewsDataHolder {

    /** Logger for this class. */
    private static final Logger logger = Logger.getLogger(Constants.appName);

    /** Default limit of news items to be cached. */
    private static final int defaultCacheLimit = 5;

    /** Singleton of this class. */
    private static NewsDataHolder instance;

    /** Default news feed. */
    private final NewsFeedDescription defaultFeed;

    /** {@link com.sysalio.connected.util.cache.CacheManager} holding all caches. */
    private final CacheManager cacheManager;

    /**
     * Private constructor to clearly define the only way this class can be
     * created. Allocate everything here, null check in the getInstance method.
     * 
     */
    private NewsDataHolder(Context context) {
        // The manager must exist before any cache is added, and migrateLegacyFeedDescriptions
        // later looks caches up through it.
        cacheManager = new CacheManager();

        // Create necessary caches, etc. (5 MB each)
        cacheManager.addCache(new CacheWithExpirationParcelable(context,
                Constants.CacheName.newsFeedsCache,

                com.sysalio.connected.news.Constants.feedVersion,

                defaultCacheLimit, 5242880L, defaultCacheLimit));

        // Default feed handling
        defaultFeed = createDefaultFeed(context);

        // Create cache for feed descriptions
        Cache<String, Serializable> feedDescriptionCache = new TwoLevelLruCacheSerializable(
                context, Constants.CacheName.feedDescriptionsCache,
                com.sysalio.connected.news.Constants.feedVersion, 1, 5242880L);
        // Must be registered before the migration runs, because migrateLegacyFeedDescriptions
        // fetches this cache by name from cacheManager.
        cacheManager.addCache(feedDescriptionCache);

        // Migrate feed descriptions if needed
        migrateLegacyFeedDescriptions(context);

        // Factory defaults are written only once. After setInitialized, later starts keep whatever
        // the cache holds, including migrated or user-edited lists.
        if (!NewsPreferences.isInitialized(context)) {
            // Init feed descriptions from "factory defaults"
            ArrayList<NewsFeedDescription> newsFeedDescriptions = Lists.newArrayList();

            // Add default feed from the string resources
            if (Connected.isDebugMode()) {

                // In debug mode the default feed comes first, ahead of the resource feeds.
                newsFeedDescriptions.add(defaultFeed);
            }

            // Add the feeds defined in the resources
            ArrayList<NewsFeedDescription> feedsFromResources = loadFeedDescriptionsFromResources(context);
            // Feeds from resources are appended in resource array order.
            newsFeedDescriptions.addAll(feedsFromResources);

            // Add feeds into cache
            feedDescriptionCache.put(Constants.CacheName.feedDescriptionsCache,
                    newsFeedDescriptions);

            // Set that the NewsFeedDescriptions have been initialized from factory defaults
            NewsPreferences.setInitialized(context);
        }
    }

    /**
     * @return singleton instance of this class.
     */
    public static synchronized NewsDataHolder getInstance(Context context) {
        // Lazy singleton guarded by the synchronized method. Only the context passed on the first
        // call is used; later contexts are ignored.
        if (instance == null) {
            instance = new NewsDataHolder(context);
        }

        return instance;
    }

    /**
     * Migrates the news feed descriptions from the legacy cache to the current one.
     * 
     * @param context
     *            App context.
     */
    @SuppressWarnings("unchecked")
    private void migrateLegacyFeedDescriptions(Context context) {
        // Runs at most once per install, because the flag is set before any work. A failed
        // migration is not retried.
        if (!NewsPreferences.isCacheMigrated(context)) {
            logger.debug(
                    "Trying to migrate news feed descriptions from legacy to current cache implementation...",
                    new Object[0]);

            // Set this at the start, so only one try
            NewsPreferences.setCacheMigrated(context);

            // The probe stops the migration quietly when the legacy class cannot be loaded,
            // instead of failing on the constructor below.
            try {
                // Try to load legacy cache implementation
                Class.forName("com.sysalio.connected.util.cache.FileBackedCacheSerializable");
            } catch (Exception e) {
                logger.debug("Legacy cache implementation not available. Stopping migration.",
                        new Object[0]);
                return;
            }

            try {
                // Init legacy cache implementation
                Cache<String, Serializable> legacyFeedDescriptionsCache =
                        new FileBackedCacheSerializable(context,
                                Constants.CacheName.legacyFeedDescriptionsCache);
                // Fetch feed descriptions
                String key = Constants.CacheName.legacyFeedDescriptionsCache;
                // Unchecked cast. If the stored value has another type, the ClassCastException is
                // caught below and only logged.
                ArrayList<NewsFeedDescription> newsFeedDescriptions =
                        (ArrayList<NewsFeedDescription>) legacyFeedDescriptionsCache.get(key);

                // Put them into the current feed description cache
                if (newsFeedDescriptions != null) {
                    Cache<String, Serializable> feedDescriptionsCache = cacheManager
                            .getCache(Constants.CacheName.feedDescriptionsCache);
                    // The entry key is the cache's own name, matching the key the constructor uses
                    // for factory defaults.
                    feedDescriptionsCache.put(Constants.CacheName.feedDescriptionsCache,
                            newsFeedDescriptions);

                    logger.debug(
                            "Successfully migrated %d news feed descriptions from legacy to current cache.",
                            newsFeedDescriptions.size());
                    // Clear the legacy cache
                    legacyFeedDescriptionsCache.clear();
                } else {
                    logger.debug(
                            "No news feed descriptions found in legacy cache. Migration not necessary.",
                            new Object[0]);
                }
            } catch (Exception e) {
                logger.error(e, "Error during the migration of the news feed description cache.");
            }
        } else {
            logger.debug("Migration of news feed descriptions not necessary.", new Object[0]);
        }
    }

    /**
     * Helper method to load news feed descriptions (name and URL) from the app's resources.
     */
    private ArrayList<NewsFeedDescription> loadFeedDescriptionsFromResources(Context context) {
        ArrayList<NewsFeedDescription> newsFeedDescriptions = Lists.newArrayList();

        Resources res = context.getResources();
        String allNames[] = res.getStringArray(R.array.a);
        String allURLs[] = res.getStringArray(R.array.b);

        // Names and URLs are paired by index. Array b must have at least as many entries as array
        // a, or this throws ArrayIndexOutOfBoundsException; extra URLs are ignored.
        for (int index = 0; index < allNames.length; ++index) {
            newsFeedDescriptions.add(new NewsFeedDescription(allNames[index], allURLs[index]));
        }

        return newsFeedDescriptions;
    }

    /**
     * Creates the default feed from the string resources.
     */
    private NewsFeedDescription createDefaultFeed(Context context) {
        Resources resources = context.getResources();
        // Read here, in the constructor, before the feed list is built, so getDefaultFeed never
        // returns null after construction.
        String name = resources.getString(R.string.S);
        String url = resources.getString(R.string.T);
        NewsFeedDescription newsFeedDescription = new NewsFeedDescription(name, url);

        return newsFeedDescription;
    }

    /**
     * @return the cacheManager
     */
    public CacheManager getCacheManager() {
        return cacheManager;
    }

    /**
     * @return the defaultFeed
     */
    public NewsFeedDescription getDefaultFeed() {
        return defaultFeed;
    }
}
