package com.sysalio.connected.news;

/**
 * Constants used in the whole application.
 * 
 */
public class Constants {

    /** Current feed version. */
    public static final int feedVersion = 1;

    /** Name of the application, used as logger tag. */
    public static final String appName = "connected.news";

    /** Type of news feed. */
    public static final String newsFeedType = "news";

    /** Value representing 'no index'. */
    public static final int noIndex = -1;

    /** Maximum number of items per feed. */
    public static final int maxItems = 50;

    /**
     * Constant class should not be instantiated.
     */
    private Constants() {
    }

    /**
     * Helper class containing intent extras.
     */
    public static class IntentExtra {

        /** Key that stores the feed description of the selected news item. */
        public static final String selectedFeedDescription = "com.sysalio.connected.news.SELECTED_NEWS_FEED_DESCRIPTION";

        /** Key that stores the index of the selected news item. */
        public static final String selectedItemIndex = "com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX";

        /** Key that stores the current news feed. */
        public static final String currentFeed = "com.sysalio.connected.news.CURRENT_NEWS_FEED";

        /** Key that stores a url. */
        public static final String url = "com.sysalio.connected.news.URL";

        /** Key that stores the action that is to be executed. */
        public static final String action = "ACTION";
    }

    /**
     * Helper class containing intent actions.
     */
    public static class IntentAction {

        /** Action that shows a website. */
        public static final String websiteUrl = "com.sysalio.connected.news.WEBSITE_URL";
    }

    /**
     * Helper class grouping keys to store information in the {@link android.os.Bundle}.
     */
    public static class BundleKey {

        /**
         * Same string as IntentExtra.selectedFeedDescription, so one key reads the value from an
         * intent or from a saved bundle.
         */
        public static final String selectedFeedDescriptionKey = "com.sysalio.connected.news.SELECTED_NEWS_FEED_DESCRIPTION";

        /**
         * Same string as IntentExtra.selectedItemIndex; keep the two in step if either changes.
         */
        public static final String selectedItemIndexKey = "com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX";

        /**
         * The CURRENT_NEWS_ITEMS key has no matching intent extra and is used only for bundle
         * state.
         */
        public static final String currentItemsKey = "com.sysalio.connected.news.CURRENT_NEWS_ITEMS";

        public static final String currentFeedDescriptionKey = "com.sysalio.connected.news.CURRENT_NEWS_FEED_DESCRIPTION";

        /**
         * Changing any of these strings makes state saved under the old key unreadable on restore.
         */
        public static final String allFeedDescriptionsKey = "com.sysalio.connected.news.ALL_NEWS_FEED_DESCRIPTIONS";
    }

    /**
     * Helper class grouping names of the used caches.
     */
    public static class CacheName {

        /** Name of the cache storing the downloaded news feeds. */
        public static final String newsFeedsCache = "newsFeeds2";

        /** Name of the cache storing the state 'read' for each news item. */
        public static final String newsFeedsReadStatusCache = "newsFeedsReadStatus2";

        /** Name of the old cache storing descriptions of all news feeds. */
        public static final String legacyFeedDescriptionsCache = "newsFeedDescriptions";

        /** Name of the cache storing descriptions of all news feeds. */
        public static final String feedDescriptionsCache = "newsFeedDescriptions2";
    }

}
