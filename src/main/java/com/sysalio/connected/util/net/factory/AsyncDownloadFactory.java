package com.sysalio.connected.util.net.factory;

import android.content.Context;

import com.sysalio.connected.util.net.AsyncDownload;
import com.sysalio.connected.util.net.AsyncDownloadHandler;

import java.net.URI;

/**
 * Factory to create AsyncDownload objects.
 * 
 * @param <T>
 *            The result type of the produced AsyncDownload objects.
 */
public interface AsyncDownloadFactory<T> {
    /**
     * Create a new AsyncDownload object.
     * 
     * @param context
     *            The context the AsyncDownload is using.
     * @param url
     *            The url to download.
     * @param handler
     *            The result handler which will receive the downloaded data.
     * @return A new AsyncDownload object.
     */
    public AsyncDownload<T> create(Context context, String url, AsyncDownloadHandler<T> handler);

    /**
     * Create a new AsyncDownload object.
     * 
     * @param context
     *            The context the AsyncDownload is using.
     * @param uri
     *            The uri to download.
     * @param handler
     *            The result handler which will receive the downloaded data.
     * @return A new AsyncDownload object.
     */
    public AsyncDownload<T> create(Context context, URI uri, AsyncDownloadHandler<T> handler);
}
