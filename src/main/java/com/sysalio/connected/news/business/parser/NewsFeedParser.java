/*
 * Parses RSS XML into a NewsFeed, giving the base parser a new NewsFeedHandler for each parse.
 */
package com.sysalio.connected.news.business.parser;

import com.sysalio.connected.news.model.NewsFeed;

/**
 * RSS parser.
 */
public class NewsFeedParser extends Parser<NewsFeed> {

    public NewsFeedParser(String xml) {
        super(xml);
    }

    @Override
    Handler<NewsFeed> createHandler() {
        return new NewsFeedHandler();
    }

}
