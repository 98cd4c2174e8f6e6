/*
 * Builds a NewsFeed from RSS SAX events. startDocument sets up the item list and text buffer,
 * characters collects text, and endElement turns the collected text into item fields or the feed
 * date. Each completed item is added at its item end tag. endDocument sorts the items and creates
 * the feed, so getFeed returns null until the whole document has been read.
 */
package com.sysalio.connected.news.business.parser;

import android.text.TextUtils;

import com.sysalio.connected.news.model.NewsFeed;
import com.sysalio.connected.news.model.NewsItem;
import com.sysalio.connected.news.util.HtmlUtils;
import com.sysalio.connected.news.util.TimestampUtils;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Feed item handler.
 */
class NewsFeedHandler extends Handler<NewsFeed> {

    private Date feedDate;
    private List<NewsItem> items;
    private NewsFeed feed;

    private StringBuilder text;
    private String itemTitle;
    private String itemDescription;
    private Date itemDate;
    private String itemImageUrl;
    /**
     * Set at an item start tag and cleared, with the item's fields, at its end tag.
     */
    private boolean inItem;

    private void resetItem() {
        inItem = false;
        itemTitle = null;
        itemDescription = null;
        itemImageUrl = null;
        itemDate = null;
    }

    NewsFeed getFeed() {
        return feed;
    }

    @Override
    NewsFeed getResult() {
        return this.getFeed();
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // Text can arrive in several chunks, so we have to append!
        text.append(ch, start, length);
    }

    @Override
    public void endDocument() throws SAXException {
        // Sorting uses the items' own compareTo ordering.
        Collections.sort(items);
        feed = new NewsFeed(items, feedDate);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (inItem) {
            // Depending on the end element, do something with the text.
            if (qName.equalsIgnoreCase(TAG_TITLE)) {
                // Only titles are stripped of HTML; descriptions keep their markup.
                itemTitle = HtmlUtils.stripHtml(text.toString().trim());
            } else if (qName.equalsIgnoreCase(TAG_PUB_DATE)) {
                itemDate = TimestampUtils.parseTimestamp(text.toString().trim());
            } else if (qName.equalsIgnoreCase(TAG_DESCRIPTION)) {
                itemDescription = text.toString().trim();
            } else if (qName.equalsIgnoreCase(TAG_ITEM)) {
                // A missing or empty description becomes an empty string, so e.g. an item with
                // only the title 'A' yields NewsItem('A', '', image URL, date).
                if (TextUtils.isEmpty(itemDescription)) {
                    itemDescription = "";
                }
                // Items without a title are skipped.
                if (this.itemTitle != null) {
                    NewsItem item = new NewsItem(itemTitle, itemDescription,
                            itemImageUrl, itemDate);
                    items.add(item);
                }
                // Clearing the fields here keeps values from one item from leaking into the next.
                resetItem();
            }
        } else if (qName.equalsIgnoreCase(TAG_PUB_DATE)) {
            feedDate = TimestampUtils.parseTimestamp(text.toString().trim());
        }
        // Always clean up.
        text.setLength(0);
    }

    @Override
    public void startDocument() throws SAXException {
        items = Lists.newArrayList();
        // The buffers are created here, so the handler must receive startDocument before any
        // characters call.
        text = new StringBuilder();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
            throws SAXException {
        if (qName.equalsIgnoreCase(TAG_ITEM)) {
            inItem = true;
        } else if (inItem && qName.equalsIgnoreCase(TAG_ENCLOSURE)) {
            String type = attributes.getValue(ATTR_TYPE);
            // Accept only supported image types
            if (type == null || type.equals(MIME_JPEG) || type.equals(MIME_PNG)) {
                itemImageUrl = attributes.getValue(ATTR_URL);
            }
        }
    }

}
