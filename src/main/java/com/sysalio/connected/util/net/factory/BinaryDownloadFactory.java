/*
 * Produces BinaryDownload objects whose result type is byte[], so code written against
 * AsyncDownloadFactory can request raw-byte downloads. Both create overloads ignore the context
 * argument and pass only the address and handler on.
 */
package com.sysalio.connected.util.net.factory;

import android.content.Context;

import com.sysalio.connected.util.net.AsyncDownload;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.BinaryDownload;

import java.net.URI;

/**
 * Factory to create BinaryDownload objects.
 */
public class BinaryDownloadFactory implements AsyncDownloadFactory<byte[]> {
    /**
     * {@inheritDoc}
     */
    @Override
    public AsyncDownload<byte[]> create(Context context, String url,
            AsyncDownloadHandler<byte[]> handler) {
        return new BinaryDownload(url, handler);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AsyncDownload<byte[]> create(Context context, URI uri,
            AsyncDownloadHandler<byte[]> handler) {
        // Same as the String overload, but takes an already-parsed URI.
        return new BinaryDownload(uri, handler);
    }
}
