/*
 * Produces title-only parsers: every call hands the raw data to a fresh NewsFeedTitleParser, whose
 * result type is a plain String.
 */
package com.sysalio.connected.news.business.parser.factory;

import com.sysalio.connected.news.business.parser.NewsFeedTitleParser;
import com.sysalio.connected.news.business.parser.Parser;

/**
 * Factory to create a {@link NewsFeedTitleParser}.</br>
 * 
 */
public class NewsFeedTitleParserFactory implements ParserFactory<String>
{

    @Override
    public Parser<String> createParser(String data)
    {
        return new NewsFeedTitleParser(data);
    }

}
