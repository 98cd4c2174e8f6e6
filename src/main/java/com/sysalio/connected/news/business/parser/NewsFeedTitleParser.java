package com.sysalio.connected.news.business.parser;

/**
 * Feed title parser used to get the feed title only.
 */
public class NewsFeedTitleParser extends Parser<String> {

    public NewsFeedTitleParser(String xml) {
        super(xml);
    }

    @Override
    Handler<String> createHandler() {
        // The result is the first title found, or null when there is none or parsing fails.
        return new NewsFeedTitleHandler();
    }
}
