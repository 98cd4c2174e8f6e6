/*
 * Loads a named PNG from the APK's assets as a byte array. Any open or read failure becomes null,
 * so callers only need a null check.
 */
package com.sysalio.connected.car.playerapp.util;

import android.content.Context;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the player's list icons from the assets (raw/&lt;name&gt;.png).
 */
public class ImageReader {

    /**
     * @return the image's bytes, or null if there is none of that name
     */
    public static byte[] readImage(Context context, String name) {
        try {
            // The name carries no extension: "genre" opens raw/genre.png.
            final InputStream in = context.getAssets().open("raw/" + name + ".png");
            try {
                return ByteStreams.toByteArray(in);
            } finally {
                // Closing in finally releases the asset stream even when the copy throws.
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
