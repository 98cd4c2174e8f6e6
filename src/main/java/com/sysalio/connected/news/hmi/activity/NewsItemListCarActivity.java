/*
 * Shows the item titles of one news feed on a car screen and lets the user open an item, pick
 * another feed or force a reload. Feed descriptions come from a shared cache, and the current feed
 * is the one whose URL is stored in preferences, or else the first. updateNewsItems hides the list
 * and shows a waiting label. It then either takes items from a per-URL feed cache or starts a
 * provider, whose handler callbacks store the result and post applyNewsItemsUpdate to the car
 * thread to restore the views. The item and feed screens are opened for a result, and
 * onCarActivityResult moves the selection or switches the feed from what they return.
 */
package com.sysalio.connected.news.hmi.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.news.NewsDataHolder;
import com.sysalio.connected.news.business.download.DefaultNewsFeedProvider;
import com.sysalio.connected.news.business.download.DummyNewsFeedProvider;
import com.sysalio.connected.news.business.download.NewsFeedProvider;
import com.sysalio.connected.news.business.download.NewsFeedProviderHandler;
import com.sysalio.connected.news.business.parser.factory.NewsFeedParserFactory;
import com.sysalio.connected.news.hmi.adapter.NewsItemTitleCarListAdapter;
import com.sysalio.connected.news.model.NewsFeed;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.news.model.NewsItem;
import com.sysalio.connected.news.util.NewsPreferences;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.cache.CacheManager;
import com.sysalio.connected.util.net.HttpStatusCodeClass;
import com.sysalio.connected.util.net.factory.TextDownloadFactory;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class NewsItemListCarActivity extends CarActivity {

    /**
     * Request codes passed to startCarActivityForResult and matched again in onCarActivityResult.
     */
    public static final int REQUEST_CODE_SELECTED_NEWS_ITEM = 0;
    private static final int REQUEST_CODE_SELECTED_NEWS_FEED = 1;

    static final Logger sLogger = Logger.getLogger("connected.news");

    private Context mContext;

    ArrayList<NewsFeedDescription> mNewsFeedDescriptions;
    NewsFeedDescription mCurrentFeedDescription;
    /**
     * Starts empty and is only replaced by results of newsFeedToArrayList, which never returns
     * null, so the isEmpty checks need no null guard.
     */
    ArrayList<NewsItem> mNewsItems = Lists.newArrayList();

    /**
     * Maps a feed URL to its downloaded NewsFeed; updateNewsItems casts the stored value back to
     * NewsFeed.
     */
    Cache<String, Parcelable> mNewsFeedCache;

    private CarList mNewsItemList;
    private CarLabel mRefreshingLabel;
    private CarButton mSourceButton;
    CarLabel mErrorLabel;
    private CarButton mRefreshButton;

    /**
     * The provider of the latest download; updateNewsItems cancels it before creating a
     * replacement.
     */
    NewsFeedProvider mNewsFeedProvider;

    private CarListAdapter<NewsItem> mNewsItemAdapter;

    /**
     * Each callback ends with a finally block that posts applyNewsItemsUpdate to the car thread,
     * so the waiting label is removed even if the earlier steps throw.
     */
    private final NewsFeedProviderHandler mNewsFeedProviderHandler =
            new NewsFeedProviderHandler() {

                @Override
                public void onProgress(final int statusCode) {
                    try {
                        getCarApplication().runOnCarThread(new Runnable() {
                            @Override
                            public void run() {
                                // A server error status sets the error label to one model value;
                                // otherwise a different value is set, but only when earlier items
                                // are still there to show.
                                if (HttpStatusCodeClass.isServerError(statusCode)) {
                                    mErrorLabel.setModelValue(6);
                                } else {
                                    if (!mNewsItems.isEmpty()) {
                                        mErrorLabel
                                                .setModelValue(36);
                                    }
                                }
                            }
                        });
                    } finally {
                        // Passing true leaves the error label visible after a progress report.
                        getCarApplication().runOnCarThread(new Runnable() {
                            @Override
                            public void run() {
                                applyNewsItemsUpdate(true);
                            }
                        });
                    }

                }

                @Override
                public void onSuccess(NewsFeed newsFeed) {
                    try {
                        // A null feed leaves the cache and mNewsItems untouched, so the items
                        // shown before stay.
                        if (newsFeed != null) {
                            sLogger.debug("Downloaded %d feed items.",
                                    newsFeed.getNewsItems().size());
                            // Stored under the current feed's URL so that a later
                            // updateNewsItems(true) for the same feed can skip the download.
                            mNewsFeedCache.put(mCurrentFeedDescription.getUrl(), newsFeed);
                            mNewsItems = newsFeedToArrayList(newsFeed);
                        }
                    } finally {
                        getCarApplication().runOnCarThread(new Runnable() {
                            @Override
                            public void run() {
                                // false hides the error label after a successful download.
                                applyNewsItemsUpdate(false);
                            }
                        });
                    }
                }

                @Override
                public void onError(Exception e) {
                    try {
                        sLogger.warn("Error downloading news feed %s", mCurrentFeedDescription.getUrl());
                        // The label value is posted before the update that makes the label
                        // visible.
                        getCarApplication().runOnCarThread(new Runnable() {
                            @Override
                            public void run() {
                                mErrorLabel.setModelValue(38);
                            }
                        });
                    } finally {
                        getCarApplication().runOnCarThread(new Runnable() {
                            @Override
                            public void run() {
                                applyNewsItemsUpdate(true);
                            }
                        });
                    }
                }
            };

    /**
     * Called from various methods to update visibility of views and set data.
     */
    final void applyNewsItemsUpdate(boolean error) {

        // Undoes the loading state that updateNewsItems set up: the waiting label goes away and
        // the source button comes back.
        mRefreshingLabel.setVisible(false);
        mRefreshingLabel.hideWaitingAnimation();

        mSourceButton.setVisible(true);

        // With no items the list stays hidden, as updateNewsItems left it, and the adapter keeps
        // its old content; otherwise the adapter is cleared and refilled from mNewsItems.
        if (!mNewsItems.isEmpty()) {
            mNewsItemAdapter.clear();
            mNewsItemAdapter.addItems(mNewsItems);
            mNewsItemList.setVisible(true);
            mNewsItemAdapter.notifyDataSetChanged();
        }

        mErrorLabel.setVisible(error);
    }

    /**
     * Transforms the passed feed to an ArrayList.
     * 
     * @param newsFeed
     *            the news feed
     * @return an array list containing at most the first 50 news items from the feed.
     */
    static ArrayList<NewsItem> newsFeedToArrayList(NewsFeed newsFeed) {
        // For example, a feed of 120 items gives its first 50 and a feed of 7 gives all 7; the
        // sublist is copied into a new ArrayList.
        ArrayList<NewsItem> news = null;
        if (newsFeed != null) {
            List<NewsItem> allItems = newsFeed.getNewsItems();
            int numNews = Math.min(allItems.size(), 50);
            news = new ArrayList<NewsItem>(allItems.subList(0, numNews));
        } else {
            // A null feed, such as a cache miss in updateNewsItems, yields an empty list rather
            // than null.
            news = Lists.newArrayList();
        }
        return news;
    }

    /**
     * Chooses mCurrentFeedDescription from the URL saved in preferences; needs a non-empty
     * mNewsFeedDescriptions because of the fallback to index 0.
     */
    private void setLastNewsFeed() {
        String currentFeedUrl = NewsPreferences.getCurrentFeedUrl(mContext);
        if (currentFeedUrl != null) {
            sLogger.debug("Current feed URL from shared preferences: %s", currentFeedUrl);

            // The match is by substring, and without a break the last matching description wins
            // when several contain the saved URL.
            for (int i = 0; i < mNewsFeedDescriptions.size(); i++) {
                if (mNewsFeedDescriptions.get(i).getUrl().contains(currentFeedUrl)) {
                    mCurrentFeedDescription = mNewsFeedDescriptions.get(i);
                }
            }
        }

        // Reached when preferences hold no URL or nothing matched; an already set description is
        // kept.
        if (mCurrentFeedDescription == null) {
            sLogger.debug("Current feed not found, falling back to first list item.");
            mCurrentFeedDescription = mNewsFeedDescriptions.get(0);
        }
    }

    /**
     * Updates the feed items, either from cache or by starting the provider worker.
     * 
     * @param acceptFromCache
     *            use news items from cache if valid and not empty
     */
    final void updateNewsItems(boolean acceptFromCache) {

        // Loading state: the list, error label and source button stay hidden until
        // applyNewsItemsUpdate shows them again.
        mNewsItemList.setVisible(false);
        mErrorLabel.setVisible(false);
        mSourceButton.setVisible(false);
        mRefreshingLabel.setVisible(true);
        mRefreshingLabel.showWaitingAnimation();
        mSourceButton.setText(mCurrentFeedDescription.getTitle());

        if (acceptFromCache) {
            // A cache miss gives an empty list through newsFeedToArrayList and so falls through to
            // a download below.
            mNewsItems = newsFeedToArrayList((NewsFeed) mNewsFeedCache.get(mCurrentFeedDescription.getUrl()));
        }

        // With acceptFromCache false the old mNewsItems is kept during the download, so a failed
        // reload can still show the previous items.
        if (mNewsItems.isEmpty() || !acceptFromCache) {

            if (mNewsFeedProvider != null) {
                mNewsFeedProvider.cancel();
            }

            // The dummy provider is used only when debug mode is on and the description reports
            // itself as a dummy; it is given no URL.
            if (Connected.isDebugMode()
                    && mCurrentFeedDescription.isDummy(mContext.getApplicationContext())) {
                mNewsFeedProvider = new DummyNewsFeedProvider(mContext, mNewsFeedProviderHandler,
                        new NewsFeedParserFactory());
            } else {
                // !acceptFromCache tells the provider whether this is a forced refresh.
                mNewsFeedProvider = new DefaultNewsFeedProvider(mContext, mCurrentFeedDescription
                        .getUrl(), !acceptFromCache, mNewsFeedProviderHandler,
                        new TextDownloadFactory(), new NewsFeedParserFactory());
            }
            mNewsFeedProvider.start();

        } else {
            // Cached items are shown at once, with the error label hidden.
            applyNewsItemsUpdate(false);
        }
    }

    @Override
    public int getStateId() {
        return 66;
    }

    @Override
    public void onCarActivityResult(int requestCode, int resultCode, Bundle args) {
        super.onCarActivityResult(requestCode, resultCode, args);
        sLogger.debug("onCarActivityResult() called with bundle: %s", args);
        // Results other than RESULT_OK, and unknown request codes, change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECTED_NEWS_ITEM:
                    int currentItemIndex = args.getInt("com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX");
                    // -1 means there is no index to select, and the list selection is left as it
                    // is.
                    if (currentItemIndex != -1) {
                        sLogger.debug("Received index for current news item: %d", currentItemIndex);
                        mNewsItemList.setSelection2(currentItemIndex);
                    }
                    break;
                case REQUEST_CODE_SELECTED_NEWS_FEED:
                    NewsFeedDescription currentFeed = args
                            .getParcelable("com.sysalio.connected.news.SELECTED_NEWS_FEED_DESCRIPTION");
                    if (currentFeed != null) {
                        sLogger.debug("Received current news feed: %s", mCurrentFeedDescription);
                        mCurrentFeedDescription = currentFeed;
                        if (mNewsFeedProvider != null) {
                            mNewsFeedProvider.cancel();
                        }
                        // The cache is accepted, so switching back to a feed that was already
                        // downloaded needs no new download.
                        updateNewsItems(true);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = getCarApplication().getAndroidContext();

        CacheManager cacheManager = NewsDataHolder.getInstance(mContext)
                .getCacheManager();
        // Feed contents are cached per URL under this cache name; the descriptions come from a
        // separate cache further down.
        mNewsFeedCache = cacheManager.getCache("newsFeeds2");

        mNewsItemAdapter = new NewsItemTitleCarListAdapter();
        // The widgets have to be looked up before updateNewsItems runs at the end of onCreate,
        // because it uses all of them.
        mNewsItemList = (CarList) findWidgetById(74);
        mNewsItemList.setAdapter(mNewsItemAdapter);

        mSourceButton = (CarButton) findWidgetById(72);

        mRefreshingLabel = (CarLabel) findWidgetById(71);
        mErrorLabel = (CarLabel) findWidgetById(73);
        mRefreshButton = (CarButton) findWidgetById(76);

        mNewsItemList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick3(CarList parent, int index) {
                Bundle bundle = new Bundle();
                // The detail screen gets the current feed, the tapped index and the whole item
                // list; it may send an index back under the same index key.
                bundle.putParcelable("com.sysalio.connected.news.CURRENT_NEWS_FEED_DESCRIPTION",
                        mCurrentFeedDescription);
                bundle.putInt("com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX", index);
                bundle.putParcelableArrayList("com.sysalio.connected.news.CURRENT_NEWS_ITEMS", mNewsItems);
                startCarActivityForResult(NewsItemDetailCarActivity.class,
                        REQUEST_CODE_SELECTED_NEWS_ITEM, bundle);
            }
        });
        mSourceButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton button) {
                Bundle bundle = new Bundle();
                // The feed list screen gets the current description and all descriptions, and may
                // return a chosen one as a result.
                bundle.putParcelable("com.sysalio.connected.news.CURRENT_NEWS_FEED_DESCRIPTION",
                        mCurrentFeedDescription);
                bundle.putParcelableArrayList("com.sysalio.connected.news.ALL_NEWS_FEED_DESCRIPTIONS",
                        mNewsFeedDescriptions);
                startCarActivityForResult(NewsFeedListCarActivity.class,
                        REQUEST_CODE_SELECTED_NEWS_FEED, bundle);
            }
        });

        mRefreshButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton button) {
                // Cancels any running download and forces a new one that bypasses the cache.
                if (mNewsFeedProvider != null) {
                    mNewsFeedProvider.cancel();
                }
                updateNewsItems(false);
            }
        });

        // The descriptions list is stored under the same key as the name of its cache.
        mNewsFeedDescriptions =
                (ArrayList<NewsFeedDescription>) cacheManager
                        .getCache("newsFeedDescriptions2").get(
                                "newsFeedDescriptions2");

        if (mNewsFeedDescriptions == null) {
            mNewsFeedDescriptions = Lists.newArrayList();
        }

        // setLastNewsFeed needs at least one description; with none, no feed is loaded and only
        // the error label is shown.
        if (!mNewsFeedDescriptions.isEmpty()) {
            setLastNewsFeed();
            updateNewsItems(true);
        } else {
            mNewsItemList.setVisible(false);
            mErrorLabel.setModelValue(37);
            mErrorLabel.setVisible(true);
        }
    }
}
