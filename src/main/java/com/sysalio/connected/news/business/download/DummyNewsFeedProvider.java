/*
 * Provides a news feed without network access by reading the bundled raw resource and parsing it
 * with the same background NewsFeedParsingTask used for downloads. Results and errors go to the
 * provider handler through parsingHandler, and every path checks the cancelled flag before calling
 * it.
 */
package com.sysalio.connected.news.business.download;

import android.content.Context;

import com.sysalio.connected.news.R;
import com.sysalio.connected.news.business.parser.factory.ParserFactory;
import com.sysalio.connected.news.model.NewsFeed;
import com.sysalio.connected.util.util.FileHelper;

import java.io.IOException;

/**
 * Dummy implementation of provider.
 * <p>
 * Does not rely on internet connection.
 */
public class DummyNewsFeedProvider implements NewsFeedProvider {

    private final Context context;

    final NewsFeedProviderHandler providerHandler;

    private final ParserFactory<NewsFeed> parserFactory;

    // Parsing like with other implementation
    private final NewsFeedParsingHandler parsingHandler =
            new NewsFeedParsingHandler() {

                @Override
                public void onParsed(NewsFeed newsFeed) {
                    // We have a news feed! :-)
                    if (!cancelled) {
                        providerHandler.onSuccess(newsFeed);
                    }
                }

                @Override
                public void onParseError(Exception e) {
                    // There was an error while parsing the XML.
                    if (!cancelled) {
                        providerHandler.onError(e);
                    }
                }
            };

    /**
     * Set by cancel() and checked before each handler call; start() clears it so the provider can
     * run again.
     */
    boolean cancelled;

    public DummyNewsFeedProvider(Context context,
            NewsFeedProviderHandler providerHandler, ParserFactory<NewsFeed> parserFactory) {

        assert context != null;
        assert providerHandler != null;
        assert parserFactory != null;

        this.context = context;
        this.providerHandler = providerHandler;
        this.parserFactory = parserFactory;
    }

    @Override
    public void start() {
        cancelled = false;
        String feedContent;
        try {
            // The resource is read on the calling thread; only the parsing runs in the background
            // task.
            feedContent = FileHelper.readRawResource(context, R.raw.local);
            // Start parser.
            new NewsFeedParsingTask(parsingHandler, parserFactory, feedContent).execute(new Void[0]);
        } catch (IOException e) {
            if (!cancelled) {
                this.providerHandler.onError(e);
            }
        }
    }

    @Override
    public void cancel() {
        // No task is stopped here; a running parse still finishes, but the flag check drops its
        // result.
        this.cancelled = true;
    }
}
