/*
 * Makes each pooled download decode its response body into a Bitmap: parseResponse hands the
 * stream to decodeBitmap, which subclasses can override.
 */
package com.sysalio.connected.util.threadpool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ImageDownloadThreadPool extends AsyncDownloadThreadPool {

    @Override
    protected Object parseResponse(InputStream inputStream, String contentType) throws IOException {
        return decodeBitmap(inputStream, contentType);
    }

    /**
     * contentType is ignored, and if BitmapFactory cannot decode the stream its null becomes the
     * download result.
     */
    protected Bitmap decodeBitmap(InputStream inputStream, String contentType) throws IOException {

        // Decode image.
        return BitmapFactory.decodeStream(inputStream);
    }
}
