package com.sysalio.connected.news.business.parser;

import org.xml.sax.SAXException;

/**
 * Feed title handler used to get the feed title only.
 */
class NewsFeedTitleHandler extends Handler<String> {

    private String title;

    private StringBuilder text;

    String getTitle() {
        return title;
    }

    @Override
    String getResult() {
        return getTitle();
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // Text can arrive in several chunks, so we have to append!
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // Only the first title element closed is kept; later ones, such as item titles, are
        // ignored.
        if (title == null && qName.equalsIgnoreCase(TAG_TITLE)) {
            title = text.toString().trim();
        }
        // Always clean up.
        text.setLength(0);
    }

    @Override
    public void startDocument() throws SAXException {
        // The title is not reset here, so one handler serves a single document.
        text = new StringBuilder();
    }
}
