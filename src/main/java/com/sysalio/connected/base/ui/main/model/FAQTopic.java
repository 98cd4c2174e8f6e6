package com.sysalio.connected.base.ui.main.model;

import android.text.Html;
import android.text.Spanned;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Titled group of FAQ entries that keeps only the entries valid for the current market.
 */
public class FAQTopic implements Serializable {

    private static final long serialVersionUID = -6411532303672711126L;

    private final String mTitleHtml;

    private transient Spanned mTitle;

    private final List<FAQEntry> mEntries;

    /**
     * Construct a new instance.
     * 
     * @param title
     *            the title for the topic
     */
    public FAQTopic(String title) {
        mEntries = new ArrayList<FAQEntry>();
        mTitleHtml = title;
        mTitle = Html.fromHtml(title);
    }

    public void addEntry(FAQEntry entry) {
        // Entries for other markets are dropped silently, so size and indexes count only the kept
        // entries.
        if (entry.isValidMarket()) {
            mEntries.add(entry);
        }
    }

    /**
     * @return the listing of the FAQ entries for that topic
     */
    public List<FAQEntry> getEntries() {
        return mEntries;
    }

    public FAQEntry getEntry(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0..size()-1.
        return mEntries.get(index);
    }

    /**
     * Return the title for that FAQ topic.
     * 
     * @return not nullable.
     */
    public Spanned getTitle() {
        if (mTitle == null) {
            mTitle = Html.fromHtml(mTitleHtml);
        }
        return mTitle;
    }

    public int size() {
        return mEntries.size();
    }

}
