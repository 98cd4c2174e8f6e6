/*
 * Drives the news car application through the TestCar rule against a local FeedServer. setUp
 * serves two RSS feeds, stores their descriptions in the cache the app reads its feeds from, and
 * reports the TTS capability. Each test then starts the app, shows states and sends action events
 * as the head unit would, and polls the head unit's data until the app has written it. The feed
 * server is stopped after every test, so each test gets fresh content.
 */
package com.sysalio.connected.news.hmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.sysalio.connected.testing.TestApp.await;
import static com.sysalio.connected.testing.TestCar.row;

import com.sysalio.connected.news.NewsDataHolder;
import com.sysalio.connected.news.NewsFeedTest;
import com.sysalio.connected.news.R;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.testing.TestCar;

import de.torvatec.idrive.BMWRemoting.RHMIDataTable;
import de.torvatec.idrive.BMWRemoting.RHMIResourceIdentifier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import stubs.feeds.FeedServer;

/**
 * The news car application against the head-unit and feed stand-ins: the item list of the stored feed, an item's
 * details, its readout, which reaches the head unit, and another feed chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsCarTest {

    /**
     * Owns the Robolectric context and the head unit that all calls go through.
     */
    @Rule
    public final TestCar car = new TestCar();

    /**
     * Created anew in setUp and stopped in tearDown; the failing-feed tests replace its content
     * before the app starts.
     */
    FeedServer feeds;

    @Before
    public void setUp() throws Exception {
        feeds = new FeedServer();
        // Reuses NewsFeedTest.RSS, so the item titles checked below come from that fixture.
        feeds.put("/feed.xml", "application/rss+xml", NewsFeedTest.RSS);
        ArrayList<NewsFeedDescription> stored = new ArrayList<NewsFeedDescription>();
        stored.add(new NewsFeedDescription("Test feed", feeds.url("/feed.xml")));
        feeds.put("/other.xml", "application/rss+xml", NewsFeedTest.RSS.replaceAll("(?s)<item>.*</item>",
                "<item><title>Only story</title><description>Three</description></item>"));
        stored.add(new NewsFeedDescription("Other feed", feeds.url("/other.xml")));
        NewsDataHolder.getInstance(car.context).getCacheManager().getCache("newsFeedDescriptions2")
                .put("newsFeedDescriptions2", stored);

        // Set before startAndUpload in each test, so the app sees the capability when it starts.
        car.headUnit.setCapabilities(Collections.singletonMap("tts", "true"));
    }

    @After
    public void tearDown() throws Exception {
        feeds.stop();
    }

    @Test
    public void listsItemsShowsDetailAndReadsAloud() throws Exception {
        // The handle identifies this app's connection; every later head-unit call passes it.
        final int handle = car.startAndUpload("news");

        // the item list: the stored feed's items
        car.showNext(handle, 66);
        // Yields null if the rows never arrive, which the assertNotNull below reports.
        RHMIDataTable items = car.rows(handle, 74, 1008, 2);
        assertNotNull("items listed", items);
        assertTrue(String.valueOf(items.data[0][0]).contains("First story"));

        // an item chosen, then the detail state shown: the item
        car.headUnit.sendActionEvent(handle, 1010, row(1));
        car.showNext(handle, R.id.news_item_detail_car_activity);
        // await polls until the cast value is non-null, so a model not yet written just means
        // another round.
        assertEquals("Test feed", await(() -> (String) car.headUnit.getData(handle, 1043)));
        RHMIDataTable detail = car.rows(handle, R.id.news_item_detail_list_list, 1030, 1);
        assertNotNull("detail shown", detail);
        assertTrue(java.util.Arrays.toString(detail.data[0]).contains("Second story"));

        // read aloud: the readout state speaks title and text
        car.headUnit.sendActionEvent(handle, 1040, Collections.emptyMap());
        car.showNext(handle, 4500);
        // The readout's first cell joins the item's title and description with ". ".
        RHMIDataTable readout = await(() -> (RHMIDataTable) car.headUnit.getData(handle, 1073));
        assertNotNull("readout sent", readout);
        assertEquals("Second story. Two", String.valueOf(readout.data[0][0]));

        // another feed chosen: its items listed
        car.showNext(handle, 66);
        car.headUnit.sendActionEvent(handle, 1004, Collections.emptyMap());
        car.showNext(handle, R.id.news_feed_list_car_activity);
        assertNotNull("feeds listed", car.rows(handle, R.id.news_feed_list_list_list, 1020, 2));
        // Picks the second stored description, the one-item feed.
        car.headUnit.sendActionEvent(handle, 1022, row(1));
        car.showNext(handle, 66);
        // Returns null while the list still holds the first feed's items, so await waits until the
        // app has replaced them.
        assertNotNull("items of the other feed", await(() -> {
            RHMIDataTable table = car.rows(handle, 74, 1008, 1);
            return table != null && String.valueOf(table.data[0][0]).contains("Only story") ? table : null;
        }));
    }

    @Test
    public void serverErrorShowsTheServerText() throws Exception {
        // The failure is set before the app starts, so its very first load already gets the 503.
        feeds.fail("/feed.xml", 503);
        final int handle = car.startAndUpload("news");
        car.showNext(handle, 66);
        // the error label's text: "The news server is not available."
        assertEquals(Integer.valueOf(6), await(() -> {
            Object text = car.headUnit.getData(handle, 1007);
            return text instanceof RHMIResourceIdentifier ? ((RHMIResourceIdentifier) text).id : null;
        }));
    }

    @Test
    public void unreadableFeedShowsTheErrorText() throws Exception {
        // The HTTP exchange succeeds, but the body is not a feed, so only reading the feed can
        // fail here.
        feeds.put("/feed.xml", "text/xml", "<html>no feed</html");
        final int handle = car.startAndUpload("news");
        car.showNext(handle, 66);
        // the error label's text for a feed that can't be read
        assertEquals(Integer.valueOf(38), await(() -> {
            Object text = car.headUnit.getData(handle, 1007);
            return text instanceof RHMIResourceIdentifier ? ((RHMIResourceIdentifier) text).id : null;
        }));
    }
}
