/*
 * Runs one POI search per instance. start() first gets an access token through TokenHelper, then
 * download() builds the query URL from the location, the search location code and the term. It
 * hands that URL to a TextDownload, whose results go straight to the given handler. cancel() and
 * download() share mCancelled and mDownload under the instance lock, so a cancel that arrives
 * while the token is still being fetched stops the request before it is sent.
 */
package com.sysalio.connected.onlinesearch.business.poi;

import android.content.Context;
import android.net.Uri;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.onlinesearch.model.MapLocation;
import com.sysalio.connected.onlinesearch.model.SearchLocation;
import com.sysalio.connected.util.net.AsyncDownload;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.TextDownload;
import com.sysalio.connected.util.token.TokenConstants;
import com.sysalio.connected.util.token.TokenHelper;
import com.sysalio.connected.util.token.TokenRefreshHandler;

/**
 * Asks the POI service for the places matching a search term near a location: GET {@code <service>?lat=&lon=&
 * location=<search location code>&q=<term>} with the user's OAuth access token as bearer token. The service
 * address is the setting {@link #KEY_POI_URL} in the token preferences ("Onlinesearch"), else the token server's
 * base URL with {@link #POI_PATH}.
 */
public class PoiDownloader {

    /** Setting in the token preferences: the address of the POI service (a local one in tests). */
    static final String KEY_POI_URL = "poi_url";

    static final String POI_PATH = "/poi/search";

    private static final Logger LOG = Logger.getLogger("connected.onlinesearch");

    /**
     * Static, so one context serves every downloader; until it is set, getServiceUrl uses the
     * token server address.
     */
    private static Context sContext;

    private final AsyncDownloadHandler<String> mHandler;

    private final MapLocation mLocation;

    private final SearchLocation mSearchLocation;

    private final String mSearchTerm;

    /**
     * Volatile because the token callback may run on another thread than cancel(); each start()
     * sets it false again.
     */
    private volatile boolean mCancelled;

    private AsyncDownload<String> mDownload;

    PoiDownloader(AsyncDownloadHandler<String> handler, MapLocation location, SearchLocation searchLocation,
            String searchTerm) {
        mHandler = handler;
        mLocation = location;
        mSearchLocation = searchLocation;
        mSearchTerm = searchTerm;
    }

    /** Gives the downloads the application context for the settings. */
    public static void setAndroidContext(Context context) {
        sContext = context;
    }

    /**
     * A stored setting replaces the whole address, path included, not just the base.
     */
    private String getServiceUrl() {
        String base = TokenConstants.getBaseUrl() + POI_PATH;
        return sContext == null ? base : sContext.getSharedPreferences("Onlinesearch", Context.MODE_PRIVATE)
                .getString(KEY_POI_URL, base);
    }

    void start() {
        mCancelled = false;
        // Both outcomes go on to download(); after a failed refresh the request is still sent,
        // only without an Authorization header.
        TokenHelper.ensureValidToken(new TokenRefreshHandler() {
            @Override
            public void onTokenRefreshed(String accessToken) {
                download(accessToken);
            }

            @Override
            public void onRefreshFailed() {
                download(null);
            }
        });
    }

    /**
     * Synchronized with cancel(). Either cancel() runs first and this returns without sending, or
     * cancel() runs after and finds mDownload to cancel.
     */
    synchronized void download(String accessToken) {
        if (mCancelled) {
            return;
        }
        // Uri.Builder encodes each query value, so a search term with spaces or '&' reaches the
        // service as a single q parameter.
        String url = Uri.parse(getServiceUrl()).buildUpon()
                .appendQueryParameter("lat", String.valueOf(mLocation.getLatitude()))
                .appendQueryParameter("lon", String.valueOf(mLocation.getLongitude()))
                .appendQueryParameter("location", String.valueOf(mSearchLocation.getCode()))
                .appendQueryParameter("q", mSearchTerm).build().toString();
        LOG.debug("POI search %s", url);
        mDownload = new TextDownload(url, mHandler).addHeader("Accept", "application/json");
        if (accessToken != null) {
            mDownload.addHeader("Authorization", "Bearer " + accessToken);
        }
        mDownload.execute();
    }

    synchronized void cancel() {
        mCancelled = true;
        if (mDownload != null) {
            mDownload.cancel();
        }
    }
}
