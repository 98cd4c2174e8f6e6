/*
 * Callbacks through which NewsFeedSearch reports the feed descriptions it found or one of three
 * failure outcomes of its download.
 */
package com.sysalio.connected.news.business.search;

import com.sysalio.connected.news.model.NewsFeedDescription;

import java.util.List;

public interface NewsFeedSearchHandler
{

    void onFeedsFound(List<NewsFeedDescription> feedDescriptions);

    void onDownloadError();

    void onDownloadFailed();

    void onNetworkUnavailable();

}
