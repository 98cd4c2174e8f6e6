/*
 * Supplies the NewsFeed parsing strategy: each createParser call wraps the given data in a new
 * NewsFeedParser, sharing no state between calls.
 */
package com.sysalio.connected.news.business.parser.factory;

import com.sysalio.connected.news.business.parser.NewsFeedParser;
import com.sysalio.connected.news.business.parser.Parser;
import com.sysalio.connected.news.model.NewsFeed;

public class NewsFeedParserFactory implements ParserFactory<NewsFeed>
{

    @Override
    public Parser<NewsFeed> createParser(String data)
    {
        return new NewsFeedParser(data);
    }

}
