/*
 * Abstracts creating a Parser of type T from raw string data.
 */
package com.sysalio.connected.news.business.parser.factory;

import com.sysalio.connected.news.business.parser.Parser;

public interface ParserFactory<T>
{
    public Parser<T> createParser(String data);
}
