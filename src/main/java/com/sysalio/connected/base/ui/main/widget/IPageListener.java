package com.sysalio.connected.base.ui.main.widget;

/**
 * Event listener interface for PageIndicators.
 *
 */
public interface IPageListener {
    /**
     * Sets total number of pages.
     * @param maxPages total number of pages
     */
    void setMaxPages(final int maxPages);
}
