/*
 * Downloads a bitmap from a URL through a replaceable download factory and shows it in one fixed
 * ImageView. Each loadImage call makes a new handler and stores it in downloadHandler before it
 * starts the task. When a download succeeds, its handler applies the bitmap only if it is still
 * the stored handler, so a slow earlier request cannot overwrite the image of a later one.
 * Failures and I/O errors are only logged.
 */
package com.sysalio.connected.util.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.DefaultDownloadHandler;
import com.sysalio.connected.util.net.factory.AsyncDownloadFactory;
import com.sysalio.connected.util.net.factory.ImageDownloadFactory;
import com.google.common.base.Preconditions;

import java.io.IOException;

/**
 * An AsyncImageUpdater downloads data from an URL and displays the data in the
 * view if the download succeeded.
 */
public class AsyncImageUpdater {

    private static final Logger logger = Logger.getLogger("connected.util.ui");

    private AsyncDownloadFactory<Bitmap> downloadFactory = new ImageDownloadFactory();
    private final ImageView imageView;

    /**
     * Holds the most recent handler and stays null until the first loadImage; it is compared by
     * identity to tell the current download from superseded ones.
     */
    AsyncDownloadHandler<Bitmap> downloadHandler;

    /**
     * Helper class for async image downloads.
     * 
     * @param view all downloaded bitmaps are set to this view
     */
    public AsyncImageUpdater(ImageView view) {
        Preconditions.checkNotNull(view, "view may not be null.");
        this.imageView = view;
    }

    AsyncDownloadHandler<Bitmap> getDownloadHandler() {
        return downloadHandler;
    }

    /**
     * Affects only later loadImage calls; tasks that were already created keep running.
     */
    void setDownloadFactory(AsyncDownloadFactory<Bitmap> downloadFactory) {
        this.downloadFactory = downloadFactory;
    }

    /**
     * Start image download.
     * 
     * @param url the url
     */
    public void loadImage(String url) {
        Preconditions.checkNotNull(url, "url may not be null");

        downloadHandler = new ImageDownloadHandler(url);
        downloadFactory.create(imageView.getContext(), url, downloadHandler).execute();
    }

    private class ImageDownloadHandler extends DefaultDownloadHandler<Bitmap> {

        private final String url;

        public ImageDownloadHandler(String url) {
            assert url != null;
            this.url = url;
        }

        @Override
        public void onSucceeded(Bitmap result) {
            // After loadImage("a") and then loadImage("b"), the handler for "a" no longer equals
            // downloadHandler, so its late result is dropped; a null bitmap leaves the view as it
            // was.
            if (result != null && downloadHandler == this) {
                imageView.setImageBitmap(result);
            }
        }

        @Override
        public void onFailed(int statuscode) {
            logger.warn("Unable to download image from URL %s. Status code was %d", url, statuscode);
        }

        @Override
        public void onException(IOException e) {
            logger.warn(e, "Error downloading image from URL %s", url);
        }
    }
}
