/*
 * Downloads a feed's XML text, parses it in a background task and reports the outcome to a
 * NewsFeedProviderHandler. start() builds the download through the factory with downloadHandler as
 * its callback. On success, downloadHandler launches a NewsFeedParsingTask whose results reach
 * parsingHandler, which forwards either the feed or an error. Every callback checks the shared
 * cancelled flag first, so nothing reaches the provider handler after cancel(), and start() clears
 * the flag so the same instance can be started again.
 */
package com.sysalio.connected.news.business.download;

import android.content.Context;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.news.business.parser.factory.ParserFactory;
import com.sysalio.connected.news.model.NewsFeed;
import com.sysalio.connected.util.net.AsyncDownload;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.DefaultDownloadHandler;
import com.sysalio.connected.util.net.factory.AsyncDownloadFactory;

import java.io.IOException;

/**
 * Default implementation of feed provider.
 */
public class DefaultNewsFeedProvider implements NewsFeedProvider {

    private static final Logger LOG = Logger.getLogger("connected.news");

    private final Context context;
    private final String url;
    private final boolean async;

    final NewsFeedProviderHandler providerHandler;

    private AsyncDownload<String> download;
    private final AsyncDownloadFactory<String> downloadFactory;

    final ParserFactory<NewsFeed> parserFactory;

    /**
     * Written by cancel() and read in the download and parsing callbacks; it is volatile so that a
     * write from one thread is seen by callbacks running on another.
     */
    volatile boolean cancelled;

    public DefaultNewsFeedProvider(Context context,
                                   String url,
                                   boolean async,
                                   NewsFeedProviderHandler providerHandler,
                                   AsyncDownloadFactory<String> downloadFactory, ParserFactory<NewsFeed> parserFactory) {
        assert context != null;
        assert url != null;
        assert providerHandler != null;
        assert downloadFactory != null;
        assert parserFactory != null;

        this.context = context;
        this.url = url;
        this.async = async;
        this.providerHandler = providerHandler;
        this.downloadFactory = downloadFactory;
        this.parserFactory = parserFactory;
    }

    @Override
    public void start() {
        // Clearing the flag here lets a cancelled provider be restarted; without this, every later
        // callback would be dropped.
        cancelled = false;

        LOG.debug("Executing text download for URL %s", url);
        // An IllegalArgumentException thrown while creating or executing the download is treated
        // as a bad URL and sent to onError, unless cancel() has run meanwhile.
        try {
            // The field is set before execute so that cancel() can reach the running download.
            download = downloadFactory.create(context, url, downloadHandler);
            //Only enable cache for sync jobs.
            if(async) {
                download = download.disableCache();
            }
            download.execute();
        } catch (IllegalArgumentException e) {
            // Illegal URL.
            if (!cancelled) {
                LOG.error("Illegal URL: %s", url);
                providerHandler.onError(e);
            }
        }
    }

    @Override
    public void cancel() {
        cancelled = true;

        // Before start() the download is null, so cancel() then only sets the flag.
        if (download != null) {
            LOG.debug("Cancelling text download for URL %s", url);
            download.cancel();
        }
    }

    /**
     * Download handler.
     */
    AsyncDownloadHandler<String> getDownloadHandler() {
        return this.downloadHandler;
    }

    private final AsyncDownloadHandler<String> downloadHandler = new DefaultDownloadHandler<String>() {

        @Override
        public void onFailed(int responseCode) {
            // Text could not be downloaded.
            if (!cancelled) {
                // A failed download passes its response code through onProgress, which the handler
                // interface documents as carrying either a percentage or an error code.
                providerHandler.onProgress(responseCode);
            }
        }

        @Override
        public void onException(IOException e) {
            // An exception occurred during the download.
            if (!cancelled) {
                providerHandler.onError(e);
            }
        };

        // Parsing runs in a NewsFeedParsingTask whose callbacks come back through parsingHandler,
        // not directly to the provider handler.
        @Override
        public void onSucceeded(String feedXml) {
            // News feed has been downloaded successfully.
            if (!cancelled) {
                // Start parser.
                new NewsFeedParsingTask(parsingHandler, parserFactory, feedXml).execute(new Void[0]);
            }
        }
    };

    final NewsFeedParsingHandler parsingHandler =
            new NewsFeedParsingHandler() {

                @Override
                public void onParsed(NewsFeed newsFeed) {
                    // We have a news feed! :-)
                    if (!cancelled) {
                        // Parser.parse returns null when parsing throws, and that case is turned
                        // into an IOException here, so onSuccess only ever receives a non-null
                        // feed.
                        if (newsFeed == null) {
                            providerHandler.onError(new IOException("News feed could not be parsed"));
                            return;
                        }
                        providerHandler.onSuccess(newsFeed);
                    }
                }

                @Override
                public void onParseError(Exception e) {
                    // There was an error while parsing the XML.
                    if (!cancelled) {
                        providerHandler.onError(e);
                    }
                };
            };
}
