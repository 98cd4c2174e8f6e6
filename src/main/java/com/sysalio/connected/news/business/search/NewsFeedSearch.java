/*
 * Base for finding news feeds in the text found at a URL. start asks the AsyncDownloadFactory for
 * a download bound to the shared downloadHandler and executes it. The handler reports the outcome
 * to the NewsFeedSearchHandler; on success it passes the text to the subclass's parseFeeds and
 * forwards the resulting list. An IOException is split by connectivity state into a download error
 * or a network-unavailable case, and the latter also shows a dialog that finishes the activity.
 * cancel only acts once start has created a download.
 */
package com.sysalio.connected.news.business.search;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.news.R;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.util.net.AsyncDownload;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.DefaultDownloadHandler;
import com.sysalio.connected.util.net.factory.AsyncDownloadFactory;
import com.sysalio.widget.base.popups.PopupGenericError;

import java.io.IOException;
import java.util.List;

public abstract class NewsFeedSearch
{
    static final Logger logger = Logger.getLogger("connected.news");

    protected final String url;
    protected final Activity activity;

    final NewsFeedSearchHandler handler;

    private final AsyncDownloadFactory<String> downloadFactory;
    /**
     * Set by start and read by cancel; a second start replaces it, so only the latest download can
     * be cancelled.
     */
    private AsyncDownload<String> download;

    private final AsyncDownloadHandler<String> downloadHandler = new DefaultDownloadHandler<String>()
    {

        // The reason code is not inspected; every failure maps to onDownloadFailed.
        @Override
        public void onFailed(int reason)
        {
            logger.warn("Text download failed, aborting search for news feed.");
            handler.onDownloadFailed();
        }

        @Override
        public void onException(IOException e)
        {
            logger.warn("Error downloading feed content from URL %s", url);
            ConnectivityManager connectivityManager = (ConnectivityManager) activity
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // Counts as still connected only when a manager and an active network both exist and
            // that network is connected or connecting; a missing manager or no active network is
            // treated as offline.
            if (null != connectivityManager
                    && null != connectivityManager.getActiveNetworkInfo()
                    && connectivityManager.getActiveNetworkInfo()
                    .isConnectedOrConnecting())
            {
                handler.onDownloadError();
            }
            else
            {
                handler.onNetworkUnavailable();
                // Display a dialog and finish the activity when the user
                // presses its button.
                PopupGenericError networkUnavailable = new PopupGenericError(
                        activity, R.string.NETWORK_OFFLINE_TITLE_TXT,
                        R.string.NETWORK_OFFLINE_TXT,
                        R.string.NETWORK_OFFLINE_BUTTON, new View.OnClickListener()
                        {

                            @Override
                            public void onClick(View v)
                            {
                                // Close the news application
                                activity.finish();
                            }
                        });
                networkUnavailable.show();
            }
        }

        @Override
        public void onSucceeded(String content)
        {
            logger.debug("Text download successful. Searching for feeds...");
            List<NewsFeedDescription> feedDescriptions = parseFeeds(content);
            handler.onFeedsFound(feedDescriptions);
        }
    };

    public NewsFeedSearch(Activity activity, String url,
            NewsFeedSearchHandler handler,
            AsyncDownloadFactory<String> downloadFactory)
    {
        assert activity != null;
        assert url != null;
        assert handler != null;
        assert downloadFactory != null;

        this.activity = activity;
        this.url = url;
        this.handler = handler;
        this.downloadFactory = downloadFactory;
    }

    /**
     * Receives the downloaded text from onSucceeded and turns it into feed descriptions; the
     * result goes straight to onFeedsFound.
     */
    abstract List<NewsFeedDescription> parseFeeds(String urlString);

    public void start()
    {
        logger.debug("Executing text download for URL %s", url);

        // An IllegalArgumentException from creating or executing the download is reported
        // synchronously as a download error instead of propagating to the caller.
        try
        {
            download = downloadFactory.create(activity, url, downloadHandler);
            download.execute();
        }
        catch (IllegalArgumentException e)
        {
            logger.warn("Illegal URL: %s", url);
            handler.onDownloadError();
        }
    }

    public void cancel()
    {
        if (download != null)
        {
            logger.debug("Cancelling text download for URL %s", url);
            download.cancel();
        }
    }

    /**
     * Package-private access to the same handler instance the download receives, so code in this
     * package can drive its callbacks directly.
     */
    AsyncDownloadHandler<String> getDownloadHandler()
    {
        return downloadHandler;
    }

}
