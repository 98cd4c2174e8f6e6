package com.sysalio.connected.news.business.download;

import com.sysalio.connected.news.business.parser.Parser;
import com.sysalio.connected.news.business.parser.factory.ParserFactory;
import com.sysalio.connected.news.model.NewsFeed;
import com.sysalio.connected.util.concurrent.BaseAsyncTask;

/**
 * Parsing task executed in the background.
 */
class NewsFeedParsingTask extends BaseAsyncTask<Void, Void, NewsFeed> {

    private final NewsFeedParsingHandler handler;
    private final ParserFactory<NewsFeed> parserFactory;
    private final String content;

    NewsFeedParsingTask(NewsFeedParsingHandler handler,
            ParserFactory<NewsFeed> parserFactory,
            String content) {
        super();

        // The content must not be null; Parser asserts the same.
        assert handler != null;
        assert parserFactory != null;
        assert content != null;

        this.handler = handler;
        this.parserFactory = parserFactory;
        this.content = content;
    }

    /**
     * Parser.parse() logs I/O and XML errors and returns null instead of throwing, so a malformed
     * feed reaches onParsed as a null result.
     */
    @Override
    protected NewsFeed computeInBackground(Void... params) {
        // Create parser.
        Parser<NewsFeed> parser = parserFactory.createParser(content);

        // Parse news feed.
        return parser.parse();
    }

    /**
     * The result is passed on as is, even when it is null.
     */
    @Override
    protected void onPostExecute2(NewsFeed result) {
        // News feed has been parsed, so notify the handler..
        handler.onParsed(result);
    }

    /**
     * All four error hooks end in onParseError, so handlers see one error path whatever stage
     * failed.
     */
    @Override
    protected void onPreExecuteError(Exception e) {
        // An exception occurred during the parsing, so notify the handler.
        handler.onParseError(e);
    }

    @Override
    protected void onPostExecuteError(Exception e) {
        // An exception occurred during the parsing, so notify the handler.
        handler.onParseError(e);
    }

    @Override
    protected void onCancelledError(Exception e) {
        // An exception occurred during the parsing, so notify the handler.
        handler.onParseError(e);
    }

    @Override
    protected void onBackgroundError(Exception e) {
        // An exception occurred during the parsing, so notify the handler.
        handler.onParseError(e);
    }
}
