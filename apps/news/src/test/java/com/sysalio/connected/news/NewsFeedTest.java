/*
 * Tests the news app's feed screens against a local FeedServer that serves an HTML page linking to
 * an RSS document, plus extra documents added per test. Typing the page address on the add screen
 * starts a search screen; its found feed is checked and confirmed, then the feed list, item list
 * and item pager open from the intents each screen records. The helpers chain that flow: next
 * starts the last recorded activity intent, tap sends a down and an up touch and lets the main
 * looper run for a second, and await passes a 10000 ms limit to TestApp.await. Other tests cover
 * returning to search results, a document that is no feed, an untitled item and a missing page.
 */
package com.sysalio.connected.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.connected.news.android.activity.NewsAddFeedActivity;
import com.sysalio.connected.news.android.activity.NewsFeedListActivity;
import com.sysalio.connected.news.android.activity.NewsFeedSearchResultActivity;
import com.sysalio.connected.news.android.activity.NewsItemListActivity;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.testing.TestApp;
import com.sysalio.widget.base.popups.PopupGenericError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import stubs.feeds.FeedServer;

/**
 * The phone's feed job against the feed stand-in: a feed found on a web page is added, its items list with unread
 * marks and open in the pager, which marks them read; a document that is no feed gives the download error.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    /**
     * Feed with two items, the first one newer, whose first description holds escaped HTML; both
     * must be listed, and both start unread.
     */
    public static final String RSS = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>Test news</title>"
            + "<pubDate>Mon, 14 Dec 2026 08:00:00 +0000</pubDate>"
            + "<item><title>First story</title><description>&lt;b&gt;One&lt;/b&gt; text</description>"
            + "<pubDate>Mon, 14 Dec 2026 08:00:00 +0000</pubDate></item>"
            + "<item><title>Second story</title><description>Two</description>"
            + "<pubDate>Mon, 14 Dec 2026 07:00:00 +0000</pubDate></item></channel></rss>";

    /**
     * Created in setUp and stopped in tearDown, so documents one test puts never serve another.
     */
    FeedServer server;

    @Before
    public void setUp() throws Exception {
        server = new FeedServer();
        server.put("/feed.xml", "application/rss+xml", RSS);
        // The page's link of type application/rss+xml, titled "Test feed", is what the search must
        // find; its href is relative, so the search has to resolve it against the page address.
        server.put("/", "text/html", "<html><head><link rel=\"alternate\" type=\"application/rss+xml\""
                + " title=\"Test feed\" href=\"/feed.xml\"></head><body>news</body></html>");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static <T> T await(Callable<T> condition) throws Exception {
        return TestApp.await(condition, 10000);
    }

    static Activity next(Activity from) throws Exception {
        // Takes the next activity start recorded from the given screen; the assertion fails the
        // test if that screen started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        return TestApp.start(intent);
    }

    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Both events are at (10,10) in the view's coordinates, 50 ms apart, so they land on the
        // first row; idling the main looper for one second then lets the posted click handling
        // run.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void addsFeedFromPageAndReadsItsItems() throws Exception {
        // the address typed on the add screen is searched for feeds
        Activity add = Robolectric.buildActivity(NewsAddFeedActivity.class).setup().get();
        EditText url = (EditText) add.findViewById(R.id.feed_url_input);
        url.setText(server.url("/"));
        // Sending IME_ACTION_GO runs the same editor-action handler a keyboard's go key would.
        url.onEditorAction(EditorInfo.IME_ACTION_GO);
        final Activity results = next(add);
        final ListView found = (ListView) results.findViewById(android.R.id.list);
        // Waits until the search has filled the list with at least one feed; the adapter may still
        // be null before that.
        assertNotNull(await(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0 ? found : null));
        assertEquals("Test feed", ((TextView) found.getAdapter().getView(0, null, found)
                .findViewById(com.sysalio.widget.base.R.id.titleView)).getText().toString());
        // checking it shows the confirm button, which stores it
        found.performItemClick(found.getChildAt(0), 0, 0);
        // The confirm button sits in the action bar's custom view; checking a row must make it
        // visible before the click stores the feed.
        View confirm = results.getActionBar().getCustomView().findViewById(com.sysalio.widget.base.R.id.rightIconView);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();

        // the feed list shows it; a tap opens its items, all unread
        Activity feeds = Robolectric.buildActivity(NewsFeedListActivity.class).setup().visible().get();
        ListView feedList = (ListView) feeds.findViewById(android.R.id.list);
        // A newly built feed list reads the stored feeds, so a count of exactly one means the
        // confirm stored the feed once.
        assertEquals(1, feedList.getAdapter().getCount());
        // Goes through touch events rather than performItemClick, so the row's own click path
        // opens the items screen.
        tap(feedList);
        final Activity items = next(feeds);
        final ListView itemList = (ListView) items.findViewById(R.id.x);
        assertNotNull(await(() -> itemList.getAdapter() != null ? itemList : null));
        assertEquals(2, itemList.getAdapter().getCount());
        // The separator view serves as the unread mark and is visible while an item is unread.
        assertEquals(View.VISIBLE, unreadMark(itemList, 0));
        assertEquals(View.VISIBLE, unreadMark(itemList, 1));

        // an item opens in the pager, which marks it read
        itemList.performItemClick(null, 1, 1);
        Activity detail = next(items);
        ViewPager pager = (ViewPager) detail.findViewById(R.id.ab);
        // The pager must open on the tapped position 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, unreadMark(itemList, 0));
        // Only item 1 is marked read; getView builds the row again, so the new state shows without
        // reloading the list.
        assertEquals(View.INVISIBLE, unreadMark(itemList, 1));
    }

    @Test
    public void foundFeedsKeepTheirCheckWhenTheScreenComesBack() throws Exception {
        // Starts the search screen with the URL extra and the website action, without going
        // through the add screen.
        Intent intent = new Intent().putExtra("com.sysalio.connected.news.URL", server.url("/"))
                .putExtra("ACTION", "com.sysalio.connected.news.WEBSITE_URL");
        ActivityController<NewsFeedSearchResultActivity> screen =
                Robolectric.buildActivity(NewsFeedSearchResultActivity.class, intent).setup();
        final ListView found = (ListView) screen.get().findViewById(android.R.id.list);
        assertNotNull(await(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0 ? found : null));
        found.performItemClick(found.getChildAt(0), 0, 0);
        // the screen left and shown again: no new search, the found feed still checked
        screen.pause().stop().restart().start().resume();
        // The latest dialog, from the first search, must no longer be showing after the lifecycle
        // round trip, and the row checked before it must stay checked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(found.isItemChecked(0));
    }

    @Test
    public void unreadableFeedShowsTheDownloadError() throws Exception {
        // The closing bracket of the html tag is left out, so the document is neither a feed nor
        // well-formed.
        server.put("/bad.xml", "text/xml", "<html>no feed</html");
        Intent intent = new Intent().putExtra("com.sysalio.connected.news.SELECTED_NEWS_FEED_DESCRIPTION",
                (Parcelable) new NewsFeedDescription("Bad", server.url("/bad.xml")));
        Robolectric.buildActivity(NewsItemListActivity.class, intent).setup();
        // Waits until the latest dialog is a PopupGenericError, the popup used for a failed
        // download.
        Dialog popup = await(() -> ShadowDialog.getLatestDialog() instanceof PopupGenericError
                ? ShadowDialog.getLatestDialog() : null);
        assertNotNull("error popup", popup);
        assertTrue(popup.isShowing());
    }

    @Test
    public void itemAfterAnUntitledItemKeepsNoneOfItsText() throws Exception {
        // The first item has only a description and a date, no title; the second has a title and
        // nothing else.
        server.put("/untitled.xml", "application/rss+xml", "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel>"
                + "<title>Test news</title><item><description>Untitled text</description>"
                + "<pubDate>Mon, 14 Dec 2026 08:00:00 +0000</pubDate></item>"
                + "<item><title>Plain story</title></item></channel></rss>");
        Intent intent = new Intent().putExtra("com.sysalio.connected.news.SELECTED_NEWS_FEED_DESCRIPTION",
                (Parcelable) new NewsFeedDescription("Untitled", server.url("/untitled.xml")));
        final ListView itemList = (ListView) Robolectric.buildActivity(NewsItemListActivity.class, intent).setup()
                .get().findViewById(R.id.x);
        assertNotNull(await(() -> itemList.getAdapter() != null ? itemList : null));
        // The untitled item is dropped, leaving one row.
        assertEquals(1, itemList.getAdapter().getCount());
        View row = itemList.getAdapter().getView(0, null, itemList);
        assertEquals("Plain story", ((TextView) row.findViewById(com.sysalio.widget.base.R.id.titleView)).getText()
                .toString());
        // The kept item's sub label is empty, so none of the dropped item's description carries
        // over into it.
        assertEquals("", ((TextView) row.findViewById(com.sysalio.widget.base.R.id.subLabelView)).getText()
                .toString());
    }

    @Test
    public void missingPageEndsTheSearchWithNoFeeds() throws Exception {
        Activity add = Robolectric.buildActivity(NewsAddFeedActivity.class).setup().get();
        EditText url = (EditText) add.findViewById(R.id.feed_url_input);
        // A path the server holds nothing for, so the search ends with no feeds.
        url.setText(server.url("/missing"));
        url.onEditorAction(EditorInfo.IME_ACTION_GO);
        final TextView empty = (TextView) next(add).findViewById(android.R.id.empty);
        final String noFeeds = add.getString(R.string.empty_no_feeds);
        // await returns the no-feeds string once the empty view shows it; the assertion then
        // compares that string with the expected one.
        assertEquals(noFeeds, await(() -> noFeeds.equals(empty.getText().toString()) ? noFeeds : null));
    }

    static int unreadMark(ListView list, int position) {
        // Builds a fresh row view for the position and reads the visibility of its separator, the
        // unread mark.
        return list.getAdapter().getView(position, null, list).findViewById(com.sysalio.widget.base.R.id.separatorView)
                .getVisibility();
    }
}
