/*
 * Reads a packaged asset into a string, and loadHtml parses that string as HTML. Any IOException
 * leaves the result null, and loadHtml returns that null without parsing.
 */
package com.sysalio.connected.base.util;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import java.io.IOException;
import java.io.InputStream;

public class AssetLoader {

	public static Spanned loadHtml(final Context context, final String filename) {
		final String html = readAsset(context, filename);
		if (html != null) {
			return Html.fromHtml(html);
		}

		return null;
	}

	public static String readAsset(final Context context, final String filename) {

		String s = null;

		try {
			final InputStream is = context.getAssets().open(filename);

			// The buffer is sized by available() and filled by one read() call, and the bytes are
			// decoded with the platform default charset.
			final byte[] b = new byte[is.available()];
			is.read(b);
			s = new String(b);
			is.close();
		} catch (final IOException e) {
			// On error just return null.
		}

		return s;
	}
}
