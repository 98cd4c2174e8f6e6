/*
 * Serves a one-topic FAQ from an in-process HTTP server on a free loopback port, points the
 * faq_url setting at it and opens InfoFAQActivity. The activity's list is polled while the main
 * looper runs, until the download's single topic appears, and the cache is then read back through
 * CacheHelper. The FAQRepository singleton is cleared before and after the test so no instance
 * from another test serves an older FAQ.
 */
package com.sysalio.connected.base.ui.main;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.business.FAQRepository;
import com.sysalio.connected.base.util.CacheHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * The FAQ screen shows the FAQ downloaded from the address in the settings, and keeps it in the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqDownloadTest {

    @Test
    public void showsAndCachesTheDownloadedFaq() throws Exception {
        // One topic with one entry, so a loaded list has exactly one row.
        byte[] faq = ("{\"topics\": [{\"title\": \"Downloaded\", \"entries\": [{\"android_question\": \"Q\","
                + " \"android_answer\": \"A\", \"android_markets\": [\"row\"]}]}]}").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, read back when building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/faq", exchange -> {
            // The length is sent exactly, so the body ends when the bytes are written and the
            // exchange closed.
            exchange.sendResponseHeaders(200, faq.length);
            exchange.getResponseBody().write(faq);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("faq_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/faq").commit();
            // Clearing the static instance forces a new repository that reads faq_url and
            // downloads.
            ReflectionHelpers.setStaticField(FAQRepository.class, "instance", null);
            InfoFAQActivity activity = Robolectric.buildActivity(InfoFAQActivity.class).setup().get();
            ListView topics = (ListView) activity.findViewById(R.id.at);
            // Polls for up to ten seconds; each idle runs main-looper tasks so the download's
            // result, posted there, reaches the list adapter.
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                    && topics.getAdapter().getCount() != 1;) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            ListAdapter adapter = topics.getAdapter();
            assertEquals(1, adapter.getCount());
            // The cached collection must hold the downloaded title, not only the list on screen.
            assertEquals("Downloaded", CacheHelper.loadFaqCollection(app).getTopics().get(0).getTitle().toString());
        } finally {
            server.stop(0);
            ReflectionHelpers.setStaticField(FAQRepository.class, "instance", null);
        }
    }
}
