/*
 * Lists the items of one news feed and opens the detail screen for a tapped item. onCreate obtains
 * the feed cache and views; initFromIntent then reads the feed description and either shows a
 * cached feed keyed by its URL or starts a download through loadFeed. The provider reports back
 * through providerHandler, which caches and shows a downloaded feed or shows an error popup that
 * closes the screen, and every callback ends in hideProgress. The refresh button reloads while
 * bypassing the cache. The idle flag keeps a single progress indicator while loads overlap.
 */
package com.sysalio.connected.news.android.activity;

import android.app.ActionBar;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.news.NewsDataHolder;
import com.sysalio.connected.news.R;
import com.sysalio.connected.news.android.adapter.NewsItemListArrayAdapter;
import com.sysalio.connected.news.business.download.DefaultNewsFeedProvider;
import com.sysalio.connected.news.business.download.DummyNewsFeedProvider;
import com.sysalio.connected.news.business.download.NewsFeedProvider;
import com.sysalio.connected.news.business.download.NewsFeedProviderHandler;
import com.sysalio.connected.news.business.parser.factory.NewsFeedParserFactory;
import com.sysalio.connected.news.model.NewsFeed;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.net.factory.TextDownloadFactory;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLRS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.sysalio.widget.base.popups.PopupGenericError;
import com.sysalio.widget.base.popups.PopupLoading;

public class NewsItemListActivity extends BaseActivity {

    static final Logger LOG = Logger.getLogger("connected.news");
    /**
     * Pattern for android.text.format.DateFormat: full weekday, two-digit day, full month name and
     * four-digit year, shown in the date divider above the list.
     */
    public static final String DATE_PATTERN = "EEEE, dd.MMMM yyyy";

    public static final String FEED_URL_KEY = "newsFeedUrl";

    /**
     * Read from the intent in initFromIntent; its URL is both the cache key and the download
     * source, and its title goes in the action bar.
     */
    NewsFeedDescription feedDescription;

    /**
     * Feed being shown; set from a cache hit or by onSuccess, and handed to the detail screen on a
     * tap.
     */
    NewsFeed newsFeed;

    private SectionDividerS1 dateDivider;

    private ListView listView;

    private NewsItemListArrayAdapter adapter;

    /**
     * True while no progress indicator is shown; loadFeed clears it when it shows the popup or
     * spinner, and hideProgress sets it again.
     */
    private boolean idle = true;

    Cache<String, Parcelable> feedCache;


    /**
     * Provider of the latest load; loadFeed cancels the previous one before replacing it, and
     * onDestroy cancels it.
     */
    NewsFeedProvider feedProvider;

    private final NewsFeedProviderHandler providerHandler = new NewsFeedProviderHandler() {


        // Logs the feed URL and shows an error popup whose button finishes the activity.
        private void showDownloadError() {
            final String feedTitle = feedDescription.getUrl();
            LOG.error("Error downloading news feed %s", feedTitle);
            final PopupGenericError alert = new PopupGenericError(NewsItemListActivity.this, R.string
                    .h, R.string.g, R.string.v, new View.OnClickListener() {
                public void onClick(final View v) {
                    finish();
                }
            });
            alert.show();
        }

        @Override
        public void onProgress(final int progress) {
            try {
                showDownloadError();
            } finally {
                hideProgress();
            }
        }

        @Override
        public void onSuccess(final NewsFeed newsFeed) {
            // Only a non-null feed is cached and shown; the finally block runs hideProgress even
            // when showFeed throws.
            try {
                if (newsFeed != null) {
                    LOG.debug("Downloaded %d feed items.", newsFeed.getNewsItems().size());
                    feedCache.put(feedDescription.getUrl(), newsFeed);
                    NewsItemListActivity.this.newsFeed = newsFeed;
                    showFeed();
                } else {
                    // the document could not be read as a feed
                    showDownloadError();
                }
            } finally {
                hideProgress();
            }
        }

        @Override
        public void onError(final Exception e) {
            try {
                showDownloadError();
            } finally {
                hideProgress();
            }
        }
    };

    /**
     * invalidateCache reaches only DefaultNewsFeedProvider; the dummy provider, used only in debug
     * mode with a dummy description, takes neither the URL nor that flag. The provider is replaced
     * and started on every call, but the idle check keeps a call during a load from showing
     * another indicator. Pressing refresh mid-download therefore cancels and restarts it under the
     * existing spinner or popup.
     */
    final void loadFeed(final boolean invalidateCache, final boolean showLoadingPopup) {
        if (feedProvider != null) {
            feedProvider.cancel(); // cancel old feed provider, if any
        }
        feedProvider = Connected.isDebugMode() && feedDescription.isDummy(getApplicationContext()) ?
                new DummyNewsFeedProvider(NewsItemListActivity.this, providerHandler, new
                        NewsFeedParserFactory())
                : new DefaultNewsFeedProvider(NewsItemListActivity.this, feedDescription.getUrl(),
                invalidateCache, providerHandler, new TextDownloadFactory(), new
                NewsFeedParserFactory());
        if (idle) {
            idle = false;
            if (showLoadingPopup) {

                loadingPopup = new PopupLoading(this);
                loadingPopup.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    public void onCancel(final DialogInterface dialog) {
                        // Cancelling the loading popup cancels this load and leaves the screen.
                        feedProvider.cancel();
                        finish();
                    }
                });
                loadingPopup.show();
            } else {
                // Without the popup, the action bar's progress bar replaces its image; each view
                // is null-checked since the custom view may not contain it.
                final ActionBar actionBar = getActionBar();
                final View customView = actionBar.getCustomView();
                if (customView != null) {
                    final ProgressBar progress = (ProgressBar) customView.findViewById(R.id.M);
                    if (progress != null) {
                        progress.setVisibility(View.VISIBLE);
                    }
                    final ImageView defaultImage = (ImageView) customView.findViewById(R.id.o);
                    if (defaultImage != null) {
                        defaultImage.setVisibility(View.GONE);
                    }
                }

            }
        }
        feedProvider.start();
    }

    private PopupLoading loadingPopup;

    /**
     * Must run after the views are found in onCreate, as showFeed writes to dateDivider and
     * listView. A cached feed for the URL is shown at once with no download; otherwise the date
     * divider is hidden and a load starts with the blocking popup and the cache allowed.
     */
    private void initFromIntent() {
        final Intent intent = this.getIntent();
        feedDescription = intent.getParcelableExtra(
                "com.sysalio.connected.news.SELECTED_NEWS_FEED_DESCRIPTION");
        assert feedDescription != null;

        ActionbarImgLRS1.setTextSlot(this, feedDescription.getTitle());
        // do we have a cache hit ?
        newsFeed = (NewsFeed) feedCache.get(feedDescription.getUrl());
        if (newsFeed != null) {
            showFeed();
        } else {
            if (dateDivider != null) {
                dateDivider.setVisibility(View.GONE);
            }
            loadFeed(false, true);
        }
    }


    /**
     * Requires newsFeed to be non-null; each call builds a new adapter over its items, so a
     * refreshed feed replaces the old list.
     */
    final void showFeed() {
        if (newsFeed.getTimestamp() != null) {
            dateDivider.setTitleSlot(DateFormat.format(DATE_PATTERN,
                    newsFeed.getTimestamp()).toString());
            dateDivider.setVisibility(View.VISIBLE);
        } else {
            dateDivider.setVisibility(View.GONE);
        }
        adapter = new NewsItemListArrayAdapter(this, newsFeed.getNewsItems());

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent,
                    final View view, final int position, final long id) {

                // The detail screen reads items from this static field instead of the intent, so
                // it has to be set before startActivity.
                NewsItemDetailActivity.currentFeed = newsFeed;

                final Intent intent = new Intent(NewsItemListActivity.this,
                        NewsItemDetailActivity.class);
                // These keys match those read in NewsItemDetailActivity.onCreate; the list
                // position becomes the first page shown.
                intent.putExtra("com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX", position);
                intent.putExtra("com.sysalio.connected.news.SELECTED_NEWS_FEED_DESCRIPTION",
                        (Parcelable) feedDescription);
                startActivity(intent);

            }

        });
    }

    /**
     * Works even when nothing is shown: it marks the activity idle, dismisses the popup only if it
     * is showing, and puts the action bar image back in place of the progress bar.
     */
    final void hideProgress() {
        idle = true;
        if (loadingPopup != null && loadingPopup.isShowing()) {
            loadingPopup.dismiss();
            loadingPopup = null;
        }
        final ActionBar actionBar = getActionBar();
        final View customView = actionBar.getCustomView();
        if (customView != null) {
            final ProgressBar progress = (ProgressBar) customView.findViewById
                    (R.id.M);
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
            final ImageView defaultImage = (ImageView) customView.findViewById
                    (R.id.o);
            if (defaultImage != null) {
                defaultImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final NewsDataHolder mainThreadInstance = NewsDataHolder.getInstance
                (getApplicationContext());
        // The cache is fetched before initFromIntent, which looks up the feed in it.
        feedCache = mainThreadInstance.getCacheManager().getCache("newsFeeds2");

        final ImageHolder btnRefresh = new ImageHolder(R.drawable.e,
                new View.OnClickListener() {

                    public void onClick(final View v) {
                        // Refresh bypasses the cache and shows only the action bar spinner, not
                        // the popup.
                        loadFeed(true, false);
                    }
                });

        ActionbarImgLRS1.setAsActionBar(this, new ImageHolder(NewsFeedListActivity.class,
                R.drawable.d, new View.OnClickListener() {
            public void onClick(final View v) {
                finish();
            }
        }), null, btnRefresh);

        setContentView(R.layout.E);

        dateDivider = (SectionDividerS1) findViewById(R.id.Q);

        listView = (ListView) findViewById(R.id.x);

        initFromIntent();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only the indicators are cleared here; the provider is cancelled in onDestroy or by the
        // next loadFeed, so its callbacks can still arrive later.
        hideProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) { // because newer news may have been read in the meantime
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Any provider still running is cancelled before the superclass teardown.
        if (feedProvider != null) {
            feedProvider.cancel();
        }
        super.onDestroy();
    }

}
