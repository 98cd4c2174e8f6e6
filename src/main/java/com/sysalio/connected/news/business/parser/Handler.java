/*
 * Base for SAX handlers that collect one result of type T, holding the element, attribute and
 * image MIME names that subclasses match.
 */
package com.sysalio.connected.news.business.parser;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Parser handler.
 */
abstract class Handler<T> extends DefaultHandler {

    static final String TAG_TITLE = "title";
    static final String TAG_DESCRIPTION = "description";
    static final String TAG_ITEM = "item";
    static final String TAG_ENCLOSURE = "enclosure";
    static final String ATTR_TYPE = "type";
    static final String ATTR_URL = "url";
    static final String TAG_PUB_DATE = "pubDate";
    /**
     * MIME types are compared exactly, while tag names are matched ignoring case.
     */
    static final String MIME_JPEG = "image/jpeg";
    static final String MIME_PNG = "image/png";

    abstract T getResult();
}
