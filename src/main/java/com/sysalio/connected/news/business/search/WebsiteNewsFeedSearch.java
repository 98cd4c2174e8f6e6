/*
 * Searches a website page for news feeds: the downloaded HTML text is handed to
 * HtmlUtils.parseFeeds together with the page URL.
 */
package com.sysalio.connected.news.business.search;

import android.app.Activity;

import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.news.util.HtmlUtils;
import com.sysalio.connected.util.net.factory.AsyncDownloadFactory;

import java.util.List;

public class WebsiteNewsFeedSearch extends NewsFeedSearch
{

    public WebsiteNewsFeedSearch(Activity activity, String url,
            NewsFeedSearchHandler handler,
            AsyncDownloadFactory<String> downloadFactory)
    {
        super(activity, url, handler, downloadFactory);
    }

    @Override
    List<NewsFeedDescription> parseFeeds(String content)
    {
        // Content arrives from onSucceeded in the base class; the assert only checks it when
        // assertions are enabled.
        assert content != null;

        return HtmlUtils.parseFeeds(content, url);
    }

}
