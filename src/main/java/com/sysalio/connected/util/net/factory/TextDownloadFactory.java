/*
 * Produces TextDownload objects typed to String for callers that work through
 * AsyncDownloadFactory. The context argument is accepted to match the interface but is not passed
 * on, so only the address and handler reach TextDownload.
 */
package com.sysalio.connected.util.net.factory;

import android.content.Context;

import com.sysalio.connected.util.net.AsyncDownload;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.TextDownload;

import java.net.URI;

/**
 * Factory to create TextDownload objects.
 */
public class TextDownloadFactory implements AsyncDownloadFactory<String> {
    /**
     * {@inheritDoc}
     */
    @Override
    public AsyncDownload<String> create(Context context, String url,
            AsyncDownloadHandler<String> handler) {
        return new TextDownload(url, handler);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AsyncDownload<String> create(Context context, URI uri,
            AsyncDownloadHandler<String> handler) {
        return new TextDownload(uri, handler);
    }
}
