package com.sysalio.connected.news.business.download;

import com.sysalio.connected.news.model.NewsFeed;

/**
 * Interface used to wire the 'DefaultNewsFeedProvider' to a news feed parser.
 */
interface NewsFeedParsingHandler {

    /**
     * Invoked when the news feed has been parsed successfully.
     * 
     * @param newsFeed The parsed news feed.
     */
    void onParsed(NewsFeed newsFeed);

    /**
     * Invoked when an exception occurred during the parsing of the news feed.
     * 
     * @param e The exception that has been thrown during the parsing.
     */
    void onParseError(Exception e);

}
