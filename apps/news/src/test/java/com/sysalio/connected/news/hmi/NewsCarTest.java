package com.sysalio.connected.news.hmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.sysalio.connected.app.CarApplicationLauncher;
import com.sysalio.connected.core.services.security.CarSecurityService;
import com.sysalio.connected.news.NewsDataHolder;
import com.sysalio.connected.news.NewsFeedTest;
import com.sysalio.connected.news.R;
import com.sysalio.connected.news.model.NewsFeedDescription;

import de.torvatec.idrive.BMWRemoting.RHMIDataTable;
import de.torvatec.idrive.BMWRemoting.RHMIResourceType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import stubs.feeds.FeedServer;
import stubs.headunit.HeadUnit;

/**
 * The news car application against the head-unit and feed stand-ins: the item list of the stored feed, an item's
 * details, its readout, which reaches the head unit, and another feed chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsCarTest {

    FeedServer feeds;

    HeadUnit headUnit;

    int port;

    int shown;

    @Before
    public void setUp() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        feeds = new FeedServer();
        feeds.put("/feed.xml", "application/rss+xml", NewsFeedTest.RSS);
        ArrayList<NewsFeedDescription> stored = new ArrayList<NewsFeedDescription>();
        stored.add(new NewsFeedDescription("Test feed", feeds.url("/feed.xml")));
        feeds.put("/other.xml", "application/rss+xml", NewsFeedTest.RSS.replaceAll("(?s)<item>.*</item>",
                "<item><title>Only story</title><description>Three</description></item>"));
        stored.add(new NewsFeedDescription("Other feed", feeds.url("/other.xml")));
        NewsDataHolder.getInstance(context).getCacheManager().getCache("newsFeedDescriptions2")
                .put("newsFeedDescriptions2", stored);

        ServerSocket socket = new ServerSocket(0);
        port = socket.getLocalPort();
        socket.close();
        headUnit = new HeadUnit("127.0.0.1", port);
        headUnit.setCapabilities(Collections.singletonMap("tts", "true"));
        shadowOf(context.getPackageManager()).setPackagesForUid(Process.myUid(), context.getPackageName());
        CarSecurityService service = Robolectric.setupService(CarSecurityService.class);
        shadowOf(context).setComponentNameAndServiceForBindService(
                new ComponentName(context.getPackageName(), CarSecurityService.class.getName()),
                service.onBind(new Intent()));
    }

    @After
    public void tearDown() throws Exception {
        headUnit.stop();
        feeds.stop();
    }

    static <T> T await(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        T value;
        while ((value = condition.call()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value;
    }

    /** The head unit leaves the state it showed and shows another: their focus and visible events. */
    void show(int handle, int stateId) {
        if (shown != 0) {
            headUnit.sendHmiEvent(handle, shown, 1, Collections.singletonMap((byte) 4, Boolean.FALSE));
            headUnit.sendHmiEvent(handle, shown, 11, Collections.singletonMap((byte) 0x17, Boolean.FALSE));
        }
        shown = stateId;
        headUnit.sendHmiEvent(handle, stateId, 11, Collections.singletonMap((byte) 0x17, Boolean.TRUE));
        headUnit.sendHmiEvent(handle, stateId, 1, Collections.singletonMap((byte) 4, Boolean.TRUE));
    }

    /** The head unit asks a list for its rows and gets its model's table. */
    RHMIDataTable rows(int handle, int listId, int modelId, int count) throws Exception {
        Map<Byte, Object> range = new HashMap<Byte, Object>();
        range.put((byte) 5, Integer.valueOf(0));
        range.put((byte) 6, Integer.valueOf(count));
        return await(() -> {
            headUnit.sendHmiEvent(handle, listId, 2, range);
            Object table = headUnit.getData(handle, modelId);
            return table instanceof RHMIDataTable && ((RHMIDataTable) table).data != null
                    && ((RHMIDataTable) table).data.length == count
                    ? (RHMIDataTable) table : null;
        });
    }

    static Map<Byte, Object> row(int index) {
        return Collections.<Byte, Object>singletonMap((byte) 1, Integer.valueOf(index));
    }

    @Test
    public void listsItemsShowsDetailAndReadsAloud() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_COMMAND", CarApplicationLauncher.COMMAND_START);
        intent.putExtra("EXTRA_APPLICATION_ID", "news");
        intent.putExtra("EXTRA_APPLICATION_PKG_NAME", RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra("security_service", "com.sysalio.connected.SECURITY_SERVICE");
        intent.putExtra("address", "127.0.0.1");
        intent.putExtra("port", port);
        intent.putExtra("instance_id", 12);
        Robolectric.buildService(CarApplicationLauncher.class).create().get().onStartCommand(intent, 0, 1);
        final Integer handle = await(() -> headUnit.getRhmiHandle("news"));
        assertNotNull(await(() -> headUnit.getResource(handle, RHMIResourceType.DESCRIPTION)));
        Thread.sleep(500);

        // the item list: the stored feed's items
        show(handle, 66);
        RHMIDataTable items = rows(handle, 74, 1008, 2);
        assertNotNull("items listed", items);
        assertTrue(String.valueOf(items.data[0][0]).contains("First story"));

        // an item chosen, then the detail state shown: the item
        headUnit.sendActionEvent(handle, 1010, row(1));
        show(handle, R.id.news_item_detail_car_activity);
        assertEquals("Test feed", await(() -> (String) headUnit.getData(handle, 1043)));
        RHMIDataTable detail = rows(handle, R.id.news_item_detail_list_list, 1030, 1);
        assertNotNull("detail shown", detail);
        assertTrue(java.util.Arrays.toString(detail.data[0]).contains("Second story"));

        // read aloud: the readout state speaks title and text
        headUnit.sendActionEvent(handle, 1040, Collections.emptyMap());
        show(handle, 4500);
        RHMIDataTable readout = await(() -> (RHMIDataTable) headUnit.getData(handle, 1073));
        assertNotNull("readout sent", readout);
        assertEquals("Second story. Two", String.valueOf(readout.data[0][0]));

        // another feed chosen: its items listed
        show(handle, 66);
        headUnit.sendActionEvent(handle, 1004, Collections.emptyMap());
        show(handle, R.id.news_feed_list_car_activity);
        assertNotNull("feeds listed", rows(handle, R.id.news_feed_list_list_list, 1020, 2));
        headUnit.sendActionEvent(handle, 1022, row(1));
        show(handle, 66);
        assertNotNull("items of the other feed", await(() -> {
            RHMIDataTable table = rows(handle, 74, 1008, 1);
            return table != null && String.valueOf(table.data[0][0]).contains("Only story") ? table : null;
        }));
    }
}
