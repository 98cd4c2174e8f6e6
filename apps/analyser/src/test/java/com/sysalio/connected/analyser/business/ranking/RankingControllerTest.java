package com.sysalio.connected.analyser.business.ranking;

import static org.junit.Assert.assertEquals;

import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.model.RankingItem;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.AnalyserPreferences;
import com.sysalio.connected.analyser.util.DateTime;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.ranking.RankingServer;

/**
 * The ranking tab's download: the own best score goes to the ranking server (its address a setting), which ranks
 * it among the other drivers; a server error ends as a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingControllerTest {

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
            RankingController controller = new RankingController(context, null);
            controller.setDownloadHandler(handler);

            List<RankingItem> mine = download(controller, RankingController.RankingListType.MyPositionList);
            assertEquals(1, mine.size());
            assertEquals(42, mine.get(0).getScore());
            assertEquals(AnalyserPreferences.getDriverId(context), mine.get(0).getName());

            new URL(server.url() + "?driver=rival&name=Rival&score=70").openStream().close();
            List<RankingItem> top = download(controller, RankingController.RankingListType.Toplist);
            assertEquals(2, top.size());
            assertEquals("Rival", top.get(0).getName());
            assertEquals(2, top.get(1).getPosition());

            RankingController broken = new RankingController(context, server.url().replace("/ranking", "/x"));
            broken.setDownloadHandler(handler);
            broken.downloadRanking(RankingController.RankingListType.Toplist);
            assertEquals(404, results.poll(10, TimeUnit.SECONDS));
        } finally {
            server.stop();
        }
    }
}
