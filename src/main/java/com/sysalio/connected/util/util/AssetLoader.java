/*
 * Reads files shipped in the application's assets as UTF-8 text, and can turn that text into
 * styled Spanned content with Html.fromHtml. Read failures are logged and give a null text instead
 * of an exception.
 */
package com.sysalio.connected.util.util;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.sysalio.connected.internal.util.Logger;
import com.google.common.base.Charsets;
import com.google.common.io.CharStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * The Asset Loader will load resources shipped with the application from the
 * /assets directory.
 */
public class AssetLoader {

    private static final Logger logger = Logger.getLogger("connected.util.util");

    /**
     * Loads HTML content from a file shipped as asset.
     * 
     * @param src The asset to read
     * 
     * @param context The Android context
     * 
     * @return the loaded Spanned
     */
    public static Spanned loadHtml(Context context, String src) {
        return Html.fromHtml(loadText(context, src));
    }

    /**
     * Loads text from a file shipped as asset.
     * 
     * @param src The asset to read
     * 
     * @param context The Android context
     * 
     * @return the loaded string or null if load fails
     */
    public static String loadText(Context context, String src) {
        String text = null;
        try {
            final InputStream stream = context.getAssets().open(src);
            // The whole asset is read into one string in memory.
            text = CharStreams.toString(new InputStreamReader(stream, Charsets.UTF_8));
        } catch (IOException e) {
            // A missing asset or a read error leaves text null, which loadText then returns and
            // loadHtml passes on to Html.fromHtml.
            logger.error(e, "Error reading asset file.");
        }
        return text;
    }
}
