/*
 * Fetches one ranking list on a background thread and reports the outcome to the handler set with
 * setDownloadHandler. The query carries the list key and the driver id, and a JSON array answer
 * becomes RankingItem objects. The volatile download field marks the current fetch: cancelDownload
 * clears it, and load compares it with its own thread before reporting. A cancelled or replaced
 * fetch therefore stays silent at those checks.
 */
package com.sysalio.connected.analyser.business.ranking;

import android.content.Context;
import android.net.Uri;

import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.model.RankingItem;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.AnalyserPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads ranking lists from the ranking server (address: {@link AnalyserPreferences#getRankingServer}). The
 * request sends this driver's best trip score, which the server ranks among all drivers.
 */
public class RankingController {

    /**
     * Each type holds a numeric id, the key sent as the "list" parameter and a label resource.
     */
    public enum RankingListType {
        MyPositionList(0, "mine", R.string.ranking_my_position),
        Toplist(1, "top", R.string.ranking_toplist);

        private final int id;
        private final String key;
        private final int nameId;

        RankingListType(final int id, final String key, final int nameId) {
            this.id = id;
            this.key = key;
            this.nameId = nameId;
        }

        /**
         * An unknown id such as 7 falls back to MyPositionList rather than null.
         */
        public static RankingListType getListTypeById(final int id) {
            for (RankingListType type : values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return MyPositionList;
        }

        public String getName(final Context context) {
            return context.getString(nameId);
        }
    }

    private final Context context;
    private final String serverUrl;
    private RankingInfoDownloadHandler downloadHandler;
    /**
     * Written on the caller's thread and read on the download thread; volatile makes a cleared or
     * replaced value visible to a running load.
     */
    private volatile Thread download;

    /**
     * @param serverUrl the ranking service address, or null for the setting
     */
    public RankingController(final Context context, final String serverUrl) {
        this.context = context.getApplicationContext();
        this.serverUrl = serverUrl;
    }

    public void setDownloadHandler(final RankingInfoDownloadHandler handler) {
        this.downloadHandler = handler;
    }

    /**
     * Every call starts a new thread and makes it current; an older fetch keeps running but then
     * fails the checks in load.
     */
    public void downloadRanking(final RankingListType type) {
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                load(type);
            }
        }, "ranking");
        download = thread;
        thread.start();
    }

    /**
     * Clearing the field before the interrupt lets a running load see itself as stale. onCancelled
     * is called on the thread that calls this method.
     */
    public void cancelDownload() {
        Thread thread = download;
        download = null;
        if (thread != null) {
            thread.interrupt();
            downloadHandler.onCancelled();
        }
    }

    private void load(final RankingListType type) {
        final Thread self = Thread.currentThread();
        try {
            // Sorted by score descending, so element 0 holds the best score; with no trips the
            // score parameter is left out.
            List<Trip> trips = ManagerHolder.getInstance(context).getDaoManager().getTripDao().getTripsByScore(false);
            // A serverUrl given to the constructor wins over the setting. For key "top", driver
            // "d1" and best score 87, the query gains list=top&driver=d1&score=87.
            Uri.Builder uri = Uri.parse(serverUrl != null ? serverUrl : AnalyserPreferences.getRankingServer(context))
                    .buildUpon().appendQueryParameter("list", type.key)
                    .appendQueryParameter("driver", AnalyserPreferences.getDriverId(context));
            if (!trips.isEmpty()) {
                uri.appendQueryParameter("score", String.valueOf(trips.get(0).getAvgScore()));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
            try {
                int status = connection.getResponseCode();
                // The fetch may have been cancelled or replaced while waiting for the answer; in
                // that case nothing is reported.
                if (download != self) {
                    return;
                }
                if (status != HttpURLConnection.HTTP_OK) {
                    downloadHandler.onFailed(status);
                    return;
                }
                String body = read(connection.getInputStream());
                List<RankingItem> items;
                try {
                    items = parse(body);
                } catch (JSONException e) {
                    // A body that is not a JSON array of ranking rows goes to onSucceeded as raw
                    // text.
                    downloadHandler.onSucceeded(body);
                    return;
                }
                if (download == self) {
                    downloadHandler.onRankingsLoaded(items);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            if (download == self) {
                downloadHandler.onException(e);
            }
        }
    }

    /**
     * Every element needs position, name and score; one missing key or wrong type throws
     * JSONException for the whole list.
     */
    private static List<RankingItem> parse(final String body) throws JSONException {
        JSONArray array = new JSONArray(body);
        List<RankingItem> items = new ArrayList<RankingItem>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject row = array.getJSONObject(i);
            items.add(new RankingItem(row.getInt("position"), row.getString("name"), row.getInt("score")));
        }
        return items;
    }

    private static String read(final InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // All bytes are decoded as UTF-8 only at the end, so a multi-byte character that spans two
        // buffers stays whole.
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
