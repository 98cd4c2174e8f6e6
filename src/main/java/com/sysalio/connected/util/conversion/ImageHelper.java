package com.sysalio.connected.util.conversion;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.common.base.Preconditions;

import java.io.ByteArrayOutputStream;

/**
 * Helper class for Android/Java Image related tasks.
 */
public class ImageHelper {

    /**
     * Only static helpers; never instantiated.
     */
    private ImageHelper() {
    }

    /**
     * Scales a {@link Bitmap} to the desired dimensions. Note that the source bitmap is not modified at all.
     *
     * @param image
     *            the {@link Bitmap} to scale
     * @param height
     *            the desired height of the new {@link Bitmap}
     * @param width
     *            the desired width of the new {@link Bitmap}
     * @return the scaled {@link Bitmap}
     */
    public static Bitmap scaleBitmap(Bitmap image, int height, int width) {
        Preconditions.checkNotNull(image, "image must not be null.");
        Bitmap scaledImage = image;
        try {
            Matrix matrix = new Matrix();
            float scaleHeight = 0f;
            float scaleWidth = 0f;

            // A zero height or width in the source bitmap makes this factor infinite or NaN, and
            // createBitmap then fails.
            scaleHeight = (float)height / image.getHeight();
            scaleWidth = (float)width / image.getWidth();

            matrix.postScale(scaleWidth, scaleHeight);
            // Any RuntimeException from createBitmap is swallowed and the unscaled source is
            // returned, so callers cannot tell that scaling failed.
            scaledImage = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, false);
        } catch (RuntimeException e) {
        }

        return scaledImage;
    }

    /**
     * Converts the provided image to a JPEG byte array. A default quality of 90 is used for the compression.
     *
     * @param image
     *            the image {@link Bitmap} to convert
     * @return a byte array representing the JPEG image
     */
    public static byte[] toJpegBytes(Bitmap image) {
        Preconditions.checkNotNull(image, "image must not be null.");
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        return stream.toByteArray();
    }

    /**
     * Scale the given {@link Bitmap} to fit the specified dimensions while preserving the aspect ratio. Note that the
     * source bitmap is not modified at all.
     *
     * @param image
     *            the {@link Bitmap} to scale
     * @param height
     *            the desired height of the new {@link Bitmap}
     * @param width
     *            the desired width of the new {@link Bitmap}
     * @return the scaled {@link Bitmap}
     */
    public static Bitmap scaleToFit(Bitmap image, int height, int width) {
        Preconditions.checkNotNull(image, "image must not be null.");
        Bitmap scaledImage = image;
        try {
            Matrix matrix = new Matrix();
            float scaleHeight = 0f;
            float scaleWidth = 0f;
            boolean isAspectKept = false;

            scaleHeight = (float)height / image.getHeight();
            scaleWidth = (float)width / image.getWidth();

            // check if the given aspect ratio is kept within an accuracy of e-7.
            if (Math.abs(scaleHeight - scaleWidth) < 1e-07) {
                // Both factors are set to the height factor, so they match exactly before the min
                // step below.
                scaleWidth = (float)height / image.getHeight();
                isAspectKept = true;
            }

            // use the smaller factor for scaling to avoid loosing information on the image side.
            if (scaleHeight < scaleWidth) {
                // Example: a 200x100 source into 100x100 gives factors 1.0 (height) and 0.5
                // (width); 0.5 is used, giving 100x50, which is then padded.
                scaleWidth = scaleHeight;
            } else {
                scaleHeight = scaleWidth;
            }
            matrix.postScale(scaleWidth, scaleHeight);
            scaledImage = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, false);

            if (!isAspectKept) {
                // Only runs when the aspect ratio differs, so the result always has the requested
                // size unless scaling threw.
                scaledImage = padToSize(scaledImage, height, width);
            }

        } catch (RuntimeException e) {
        }

        return scaledImage;
    }

    /**
     * Converts the provided image into a JPEG byte array while scaling it to the desired dimensions.
     *
     * @param image
     *            The image to be converted.
     * @param height
     *            The desired height.
     * @param width
     *            The desired width.
     * @return the byte array representing the scaled image, in JPEG encoding.
     */
    public static byte[] toJpegBytesScaled(Bitmap image, int height, int width) {
        Preconditions.checkNotNull(image, "image must not be null.");
        Bitmap scaleedImage = scaleBitmap(image, height, width);
        byte[] array = toJpegBytes(scaleedImage);
        // The scaled bitmap is recycled, unless it is the caller's own image.
        if (scaleedImage != image) {
            scaleedImage.recycle();
        }
        return array;
    }

    /**
     * Pads the given {@link Bitmap} with zeros to the desired size. The padded image is placed in the center. Note that
     * the source bitmap is not modified at all.
     *
     * @param image
     *            {@link Bitmap} to be padded.
     * @param height
     *            desired size of the returned bitmap.
     * @param width
     *            desired size of the returned bitmap.
     * @return the padded {@link Bitmap}.
     */
    private static Bitmap padToSize(Bitmap image, int height, int width) {
        // The padded bitmap is always ARGB_8888, whatever the config of the input.
        Bitmap padedImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(padedImage);
        int x = 0;
        int y = 0;
        // Fully transparent fill, so the padding shows as transparent, or black once encoded as
        // JPEG.
        canvas.drawColor(0x00000000);
        // Pads along only one axis: vertical if the image is shorter, otherwise horizontal;
        // centering uses integer division, so an odd gap puts the extra pixel at the bottom or
        // right.
        if (image.getHeight() < height) {
            int diff = (height - image.getHeight());
            y = diff / 2;
        } else {
            if (image.getWidth() < width) {
                int diff = (width - image.getWidth());
                x = diff / 2;
            }
        }
        canvas.drawBitmap(image, x, y, null);

        return padedImage;
    }
}
