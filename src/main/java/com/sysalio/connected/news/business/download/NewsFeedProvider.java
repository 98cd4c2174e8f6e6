package com.sysalio.connected.news.business.download;

/**
 * Facade.
 * <p>
 * Asynchronously fetches and parses the XML contained in
 * the news feed. <br>
 */
public interface NewsFeedProvider {

    /**
     * Starts the news feed provider.
     */
    void start();

    /**
     * Cancels the news feed provider.
     */
    void cancel();
}
