/*
 * Runs RankingController against a local RankingServer stub and collects whatever the download
 * handler reports in a blocking queue, which the tests poll. The first test stores a trip,
 * downloads the own position and the top list, then points a controller at a wrong path to get a
 * failure code. The second opens the main activity while the server can't be reached, then
 * switches the setting to a live server and picks the top list from the ranking tab's popup.
 */
package com.sysalio.connected.analyser.business.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.android.activity.MinimalismAnalyserActivity;
import com.sysalio.connected.analyser.db.TripDao;
import com.sysalio.connected.analyser.model.RankingItem;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.AnalyserPreferences;
import com.sysalio.connected.analyser.util.DateTime;
import com.sysalio.connected.analyser.util.MiniTripHelper;
import com.sysalio.connected.testing.TestApp;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.ranking.RankingServer;

/**
 * The ranking tab's download: the own best score goes to the ranking server (its address a setting), which ranks
 * it among the other drivers; a server error ends as a failure, and a list picked after a network error is still
 * downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingControllerTest {

    /**
     * Every handler callback puts its single argument here, whether a string, a code, an exception
     * or a list, so each poll returns exactly one outcome; add throws IllegalStateException if
     * more than four pile up unread.
     */
    private final BlockingQueue<Object> results = new ArrayBlockingQueue<Object>(4);

    private final RankingInfoDownloadHandler handler = new RankingInfoDownloadHandler() {
        public void onCancelled() {
            results.add("cancelled");
        }

        public void onFailed(int reason) {
            results.add(reason);
        }

        public void onException(IOException e) {
            results.add(e);
        }

        public void onSucceeded(String stringData) {
            results.add(stringData);
        }

        public void onRankingsLoaded(List<RankingItem> rankingList) {
            results.add(rankingList);
        }
    };

    /**
     * Polls for up to 10 s and returns null on timeout; if the outcome is a code or an exception
     * instead of a list, the cast to List throws ClassCastException, so the test fails here and
     * not at a later assertion.
     */
    @SuppressWarnings("unchecked")
    private List<RankingItem> download(RankingController controller, RankingController.RankingListType type)
            throws InterruptedException {
        controller.downloadRanking(type);
        return (List<RankingItem>) results.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void ranksTheOwnBestTripAmongOtherDrivers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RankingServer server = new RankingServer();
        try {
            AnalyserPreferences.setRankingServer(context, server.url());
            ManagerHolder.getInstance(context).getDaoManager().getTripDao().insert(new Trip.Builder()
                    .setAvgScore(42).setDateStartTrip(DateTime.now()).setDateEndTrip(DateTime.now()).build());
            // No address is passed, so reaching the stub depends on the ranking-server setting
            // written above.
            RankingController controller = new RankingController(context, null);
            controller.setDownloadHandler(handler);

            // The inserted score of 42 comes back as a single entry, named with the stored driver
            // id.
            List<RankingItem> mine = download(controller, RankingController.RankingListType.MyPositionList);
            assertEquals(1, mine.size());
            assertEquals(42, mine.get(0).getScore());
            assertEquals(AnalyserPreferences.getDriverId(context), mine.get(0).getName());

            // Registers a second driver directly on the stub through its query string; with 70
            // against 42 the rival ranks first and the own entry takes position 2.
            new URL(server.url() + "?driver=rival&name=Rival&score=70").openStream().close();
            List<RankingItem> top = download(controller, RankingController.RankingListType.Toplist);
            assertEquals(2, top.size());
            assertEquals("Rival", top.get(0).getName());
            assertEquals(2, top.get(1).getPosition());

            // Replacing /ranking with /x makes the stub answer 404, which arrives through onFailed
            // as a boxed Integer.
            RankingController broken = new RankingController(context, server.url().replace("/ranking", "/x"));
            broken.setDownloadHandler(handler);
            broken.downloadRanking(RankingController.RankingListType.Toplist);
            assertEquals(404, results.poll(10, TimeUnit.SECONDS));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aListPickedAfterANetworkErrorIsDownloaded() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TripDao trips = ManagerHolder.getInstance(context).getDaoManager().getTripDao();
        // Clears earlier trips so that exactly the four below exist: scores 41 to 44, starting
        // 1000 to 4000 s after the epoch, each lasting ten minutes.
        MiniTripHelper.deleteAllTrips(context);
        for (int i = 1; i <= 4; i++) {
            trips.insert(new Trip.Builder().setAvgScore(40 + i).setDateStartTrip(new DateTime(i * 1000000L))
                    .setDateEndTrip(new DateTime(i * 1000000L + 600000)).build());
        }
        // A stub that is started and stopped at once leaves an address where nothing answers, so
        // the first download ends in a network error.
        RankingServer down = new RankingServer();
        down.stop();
        RankingServer server = new RankingServer();
        try {
            // the ranking tab opens while the ranking server can't be reached
            AnalyserPreferences.setRankingServer(context, down.url());
            // The one-second sleep gives the failing download time to finish before the setting
            // changes.
            Activity main = Robolectric.buildActivity(MinimalismAnalyserActivity.class).setup().get();
            Thread.sleep(1000);

            // the network is back and the user picks the top list
            AnalyserPreferences.setRankingServer(context, server.url());
            final View ranking = main.getFragmentManager().findFragmentByTag("tab2").getView();
            ranking.findViewById(R.id.ax).performClick();
            ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
            // The lambda yields null while the list has no adapter or an empty one, so await keeps
            // polling until rows appear or 10 s pass.
            assertNotNull("the top list is shown", TestApp.await(() -> {
                ListView list = (ListView) ranking.findViewById(R.id.R);
                return list.getAdapter() == null || list.getAdapter().isEmpty() ? null : list.getAdapter();
            }, 10000));
        } finally {
            server.stop();
        }
    }
}
