/*
 * Loads a raw resource of the app into memory as one UTF-8 string. The class has only static
 * helpers and a private constructor, so it is never instantiated.
 */
package com.sysalio.connected.util.util;

import android.content.Context;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads files of the app.
 */
public final class FileHelper {

    private FileHelper() {
    }

    /**
     * @return the whole raw resource as UTF-8 text
     */
    public static String readRawResource(Context context, int rawId) throws IOException {
        InputStream in = context.getResources().openRawResource(rawId);
        try {
            return new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8);
        } finally {
            // Closing in finally releases the stream even when reading or decoding throws.
            in.close();
        }
    }
}
