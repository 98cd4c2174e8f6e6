package com.sysalio.connected.car.playerapp.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import com.google.common.base.Preconditions;

import java.io.ByteArrayOutputStream;

/**
 * Helper class for image resizing
 */
public class ImageHelper {

    /**
     * Private constructor to avoid instantiation.
     */
    private ImageHelper() {
    }

    /**
     * Resize an image.
     *
     * @param image
     *            The image to resize.
     * @param height
     *            The default height of the image. Can't be 0.
     * @param width
     *            The default width of the image. Can't be 0.
     *
     * @return Returns a new {@link Bitmap} with requested size. If exception
     *         occurred, returns original image.
     */
    public static Bitmap resizeBitmap(Bitmap image, final int height, final int width) {

        // Scales width and height independently, so the aspect ratio is not kept; for example
        // 200x100 to 50x50 scales by 0.25 and 0.5.
        Preconditions.checkNotNull(image, "image must not be null.");

        try {

            // create a matrix for the manipulation
            Matrix matrix = new Matrix();

            // get the image dimensions
            int iWidth = image.getWidth();
            int iHeight = image.getHeight();

            // calculate scale
            float scaleHeight = ((float) height) / iHeight;
            float scaleWidth = ((float) width) / iWidth;

            // apply scale for new image size
            matrix.postScale(scaleWidth, scaleHeight);

            // redraw the image
            Bitmap resized = Bitmap.createBitmap(image, 0, 0, iWidth, iHeight, matrix, false);
            // Any runtime failure, such as a zero dimension, leaves the original image to be
            // returned.
            image = resized;
        } catch (RuntimeException e) {
            /* return the default image */
        }

        return image;
    }

    /**
     * Compress an image to JPEG.
     *
     * @param image
     *            The image which must be compressed. Must not be {@code null}.
     * @return The JPEG bytes.
     */
    public static byte[] compressToJpeg(final Bitmap image) {

        Preconditions.checkNotNull(image, "image must not be null.");

        // compress the image to JPEG
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 on the 0-100 scale.
        image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Resize an image to given height and width, until width of height reaches
     * desired max. If such max is not reached, then image is placed on
     * a transparent canvas of provided size, thus fitting this size.
     *
     * @param image
     *            The image to resize.
     * @param height
     *            The maximum height of the image. Can't be 0.
     * @param width
     *            The maximum width of the image. Can't be 0.
     *
     * @return Returns a new {@link Bitmap} with requested size. If exception
     *         occurred, returns original image.
     */
    public static Bitmap fitBitmap(final Bitmap image, final int height, final int width) {

        Preconditions.checkNotNull(image, "image must not be null.");

        Bitmap bitmap = image;
        try {

            // create a matrix for the manipulation
            Matrix matrix = new Matrix();

            // get the image dimensions
            int iWidth = image.getWidth();
            int iHeight = image.getHeight();

            // calculate scale
            float scaleHeight = ((float) height) / iHeight;
            float scaleWidth = ((float) width) / iWidth;

            boolean square = false;
            // Equal scales mean the aspect ratio already matches the target, so no padding is
            // needed.
            if (Math.abs(scaleHeight - scaleWidth) < 1e-7) {
                square = true;
                scaleWidth = ((float) height) / iHeight;
            }

            // The smaller factor keeps the whole image inside the target; for example 200x100 into
            // 50x50 uses 0.25, giving 50x25.
            float scaleToUse = scaleHeight < scaleWidth ? scaleHeight : scaleWidth;
            // apply scale for new image size
            matrix.postScale(scaleToUse, scaleToUse);
            Bitmap resized = Bitmap.createBitmap(image, 0, 0, iWidth, iHeight, matrix, false);

            if (square) {
                bitmap = resized;
            } else {
                // Pads the scaled image to exactly width by height.
                bitmap = centerOnCanvas(resized, height, width);
            }
        } catch (RuntimeException e) {
            /* return the default image */
        }

        return bitmap;
    }

    /**
     * Resizes the given image, encodes it to JPEG and recycles the resized
     * bitmap.
     *
     * @param image
     *            The image which must be resized and encoded to JPEG.
     * @param width
     *            The default width of the image. Can't be 0.
     * @param height
     *            The default height of the image. Can't be 0.
     *
     * @return The resized image encoded to JPEG.
     */
    public static byte[] resizeToJpegBytes(final Bitmap image, int width, int height) {

        Preconditions.checkNotNull(image, "image must not be null.");

        // resize image
        final Bitmap result = resizeBitmap(image, height, width);

        // compress the image to JPEG
        final byte[] bytes = compressToJpeg(result);
        // resizeBitmap may return the caller's own image on failure or at an unchanged size; that
        // one stays the caller's.
        if (result != image) {
            result.recycle();
        }
        return bytes;
    }

    /**
     * Places the given bitmap centered on a transparent canvas of the given
     * size.
     *
     * @param iconBitmap
     *            - {@link Bitmap} to place on the canvas.
     * @param height
     *            - canvas height.
     * @param width
     *            - canvas width.
     *
     * @return new {@link Bitmap} of the given size.
     */
    private static Bitmap centerOnCanvas(Bitmap iconBitmap, final int height, final int width) {

        // create empty scene with proper size
        Bitmap icBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // create bitmap canvas for further operations
        Canvas scene = new Canvas(icBitmap);

        // fill bitmap with transparent background
        scene.drawColor(Color.TRANSPARENT);
        int x = 0;
        int y = 0;
        // Centres only along one axis: vertically when the image is shorter, otherwise
        // horizontally; a plain fit leaves only one axis short.
        if (iconBitmap.getHeight() < height) {
            y = (height - iconBitmap.getHeight()) / 2;
        } else if (iconBitmap.getWidth() < width) {
            x = (width - iconBitmap.getWidth()) / 2;
        }
        scene.drawBitmap(iconBitmap, x, y, null);
        return icBitmap;
    }
}
