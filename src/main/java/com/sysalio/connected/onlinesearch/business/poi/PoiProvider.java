/*
 * Fetches a point-of-interest list for a search term around a map location, parses it on a new
 * thread and hands the result to the caller's handler. start builds a PoiDownloader whose
 * callbacks land in mHandler. A successful response body goes to PoiParser on a BaseThread, and
 * the parser reports through mParserHandler to the provider handler. Every callback first checks
 * the volatile mStopped flag, so after stop the handler gets no further results, progress or
 * errors, even from a parse that is already running.
 */
package com.sysalio.connected.onlinesearch.business.poi;

import com.sysalio.connected.onlinesearch.model.MapLocation;
import com.sysalio.connected.onlinesearch.model.PoiList;
import com.sysalio.connected.onlinesearch.model.SearchLocation;
import com.sysalio.connected.util.concurrent.BaseThread;
import com.sysalio.connected.util.net.AsyncDownloadHandler;

import java.io.IOException;

/**
 * The Provider which downloads the Poi List. It is the main entry for getting an Poi List.
 */
public class PoiProvider {

    private final PoiProviderHandler mProviderHandler;

    /**
     * Shared by the parser and the thread's onRunError, so an exception thrown anywhere in the
     * parse thread still reaches the provider handler as onError.
     */
    final PoiParserHandler mParserHandler = new PoiParserHandler() {

        @Override
        public void onParsed(final PoiList poiList) {
            if (!mStopped) {
                mProviderHandler.onPoiListReceived(poiList);
            }
        }

        @Override
        public void onError(Exception ex) {
            if (!mStopped) {
                mProviderHandler.onError(ex);
            }
        }
    };

    private final AsyncDownloadHandler<String> mHandler = new AsyncDownloadHandler<String>() {
        @Override
        public void onCancelled() {
        }

        @Override
        public void onFailed(int responseCode) {
            // An HTTP failure is reported as progress carrying the response code, not through
            // onError.
            if (!mStopped) {
                mProviderHandler.onProgress(responseCode);
            }
        }

        @Override
        public void onException(IOException ex) {
            if (!mStopped) {
                mProviderHandler.onError(ex);
            }
        }

        @Override
        public void onSucceeded(final String responseBody) {
            if (!mStopped) {
                // The stop check here only prevents starting a parse; a stop that comes later is
                // caught by the checks in mParserHandler.
                new BaseThread() {

                    @Override
                    protected void onRunError(Exception ex) {
                        mParserHandler.onError(ex);
                    }

                    @Override
                    public void run() {
                        new PoiParser(responseBody, mParserHandler).parse();
                    }
                }.start();
            }
        }
    };

    private final SearchLocation mSearchLocation;

    private final MapLocation mMapLocation;

    private final String mSearchTerm;

    /**
     * Volatile because start and stop write it on the caller's thread while the download and parse
     * threads read it.
     */
    volatile boolean mStopped;

    private PoiDownloader mDownloader;

    public PoiProvider(final PoiProviderHandler providerHandler,
                       SearchLocation searchLocation, MapLocation mapLocation, String searchTerm) {
        assert providerHandler != null;
        assert searchLocation != null;
        assert mapLocation != null;
        mProviderHandler = providerHandler;
        mSearchLocation = searchLocation;
        mMapLocation = mapLocation;
        mSearchTerm = searchTerm;
    }

    public void start() {
        // Cleared before the new downloader starts, so calling start again after stop delivers
        // results again.
        mStopped = false;
        mDownloader = new PoiDownloader(mHandler, mMapLocation, mSearchLocation, mSearchTerm);
        mDownloader.start();
    }

    public void stop() {
        mStopped = true;
        // Still null if stop is called before start has ever run.
        if (mDownloader != null) {
            mDownloader.cancel();
        }
    }
}
