package com.sysalio.connected.news.business.download;

import com.sysalio.connected.news.model.NewsFeed;

/**
 * News feed handler.
 */
public interface NewsFeedProviderHandler {

    /**
     * Notify download progress or a failed download.
     * 
     * @param percentageCompleted Progress percent or error code of a failed download
     */
    void onProgress(int percentageCompleted);

    /**
     * Notify download end.
     * 
     * @param feed Feed
     */
    void onSuccess(NewsFeed feed);

    /**
     * NOtify download error.
     * 
     * @param e Exception
     */
    void onError(Exception e);
}
