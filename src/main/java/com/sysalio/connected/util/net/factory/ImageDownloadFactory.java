/*
 * Produces ImageDownload objects typed to Bitmap for callers that work through
 * AsyncDownloadFactory. Unlike the byte and text factories, both overloads forward the Context to
 * the download along with the address and handler.
 */
package com.sysalio.connected.util.net.factory;

import android.content.Context;
import android.graphics.Bitmap;

import com.sysalio.connected.util.net.AsyncDownload;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.ImageDownload;

import java.net.URI;

/**
 * Factory to create ImageDownload objects.
 */
public class ImageDownloadFactory implements AsyncDownloadFactory<Bitmap> {
    /**
     * {@inheritDoc}
     */
    @Override
    public AsyncDownload<Bitmap> create(Context context, String url,
            AsyncDownloadHandler<Bitmap> handler) {
        return new ImageDownload(context, url, handler);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AsyncDownload<Bitmap> create(Context context, URI uri,
            AsyncDownloadHandler<Bitmap> handler) {
        // Same as the String overload, but takes an already-parsed URI.
        return new ImageDownload(context, uri, handler);
    }
}
