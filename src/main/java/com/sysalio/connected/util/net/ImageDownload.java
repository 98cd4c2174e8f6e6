/*
 * Downloads an image and decodes it into a Bitmap, but first looks the URL up in a persistent disk
 * cache and answers from there when it can. On a cache hit, no network task runs and the handler
 * is called later on the main thread. On a miss, the caller's handler is wrapped so that a
 * successful result is written to the disk cache before the caller sees it, and the base class
 * then performs the download.
 */
package com.sysalio.connected.util.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.cache.ImageDiskCache;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

/**
 * This class provides asynchronous downloads of images and caching them to a
 * persistent cache located on the device.
 * 
 * Example usage:
 * 
 * <pre>
 * <code>
 * ImageDownload download2 = new ImageDownload(context, "http://www.google.com/images/logos/ps_logo2.png", new DefaultDownloadHandler() {});
 * download2.setReadTimeout(5000).setConnectTimeout(20000).disableCache().execute();
 * </code>
 * </pre>
 */
public class ImageDownload extends AsyncDownload {

    private static final Logger logger = Logger.getLogger("connected.util.net");

    /**
     * Written only by the wrapper after a successful decode, and read in execute() under the key
     * url.toString().
     */
    private final ImageDiskCache diskCache;

    public ImageDownload(Context context, String url,
            AsyncDownloadHandler<Bitmap> handler) {
        super(url, handler);
        diskCache = ImageDiskCache.getInstance(context);
    }

    public ImageDownload(Context context, URI uri,
            AsyncDownloadHandler<Bitmap> handler) {
        super(uri, handler);
        diskCache = ImageDiskCache.getInstance(context);
    }

    /**
     * Runs inside the base class's background task; it forwards to decodeBitmap so that subclasses
     * can change decoding alone.
     */
    @Override
    protected Object parseResponse(InputStream stream, String contentType)
            throws IOException {
        return decodeBitmap(stream, contentType);
    }

    @Override
    public void execute() {
        logger.verbose("execute()");

        // The cache key is the full URL string, so two URLs that differ only in their query string
        // are cached separately.
        final Bitmap bitmap = (Bitmap) diskCache.get(url.toString());

        // On a hit, no DownloadTask is created, so cancel() on this instance returns false and
        // onCancelled is never delivered.
        if (bitmap != null) {
            logger.debug(
                    "Image for URL %s retrieved from image disk cache.",
                    url);

            // Return local copy of the image asynchronously
            Handler handler = new Handler(Looper.getMainLooper());
            // Posting instead of calling directly keeps onSucceeded from running inside execute(),
            // and it runs on the main thread, as onPostExecute does on a miss.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    ImageDownload.this.handler.onSucceeded(bitmap);
                }
            });
        } else {
            // Download image as it's not contained in disk cache
            logger.debug(
                    "Image for URL %s not contained in image disk cache. Downloading it...",
                    url);

            // The wrapper replaces the protected handler field before super.execute() registers
            // that field in the shared pending map, so the wrapper is the object the task
            // notifies.
            handler = new AsyncDownloadHandlerWrapper(handler);
            super.execute();
        }
    }

    /**
     * Customizes how downloaded input stream is converted to Bitmap.
     * 
     * @param is
     * @param contentType
     * @return Bitmap instance representing the downloaded image
     */
    protected Bitmap decodeBitmap(InputStream is, String contentType)
            throws IOException {
        return BitmapFactory.decodeStream(is);
    }

    private class AsyncDownloadHandlerWrapper implements
            AsyncDownloadHandler<Bitmap> {

        private final AsyncDownloadHandler<Bitmap> delegate;

        /**
         * <p>
         * Creates a new <code>AsyncDownloadHandlerWrapper</code> instance.
         * </p>
         * 
         * @param delegate
         */
        AsyncDownloadHandlerWrapper(AsyncDownloadHandler<Bitmap> delegate) {
            assert (delegate != null);

            this.delegate = delegate;
        }

        @Override
        public void onCancelled() {
            logger.verbose("AsyncDownloadHandlerWrapper.onDownloadCancelled()");
            delegate.onCancelled();
        }

        @Override
        public void onFailed(int statusCode) {
            logger.verbose("AsyncDownloadHandlerWrapper.onDownloadFailed()");
            delegate.onFailed(statusCode);
        }

        @Override
        public void onSucceeded(Bitmap bitmap) {
            logger.verbose("AsyncDownloadHandlerWrapper.onDownloadSucceeded()");

            // BitmapFactory.decodeStream returns null for data it cannot decode; such a result is
            // not cached, but the delegate still receives null through onSucceeded.
            if (bitmap != null && diskCache != null) {
                logger.debug(
                        "Writing image for URL %s to image disk cache for subsequent requests.",
                        url);
                diskCache.put(url.toString(), bitmap);
            }

            // The delegate is called only after the cache write, so a lookup made from inside its
            // callback already finds the image.
            delegate.onSucceeded(bitmap);
        }

        @Override
        public void onException(IOException exception) {
            logger.verbose("AsyncDownloadHandlerWrapper.onExceptionOccurred()");
            delegate.onException(exception);
        }
    }
}
