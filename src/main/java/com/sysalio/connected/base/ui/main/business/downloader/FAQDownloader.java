/*
 * Each instance runs exactly one fetch. The constructor reads the address, downloads on a new
 * thread and posts the text to the main looper, where it is parsed. Only a non-null text that
 * parses to at least one topic is cached through CacheHelper and passed to onDownloadSucceeded;
 * every other outcome calls onDownloadFailed. download catches every exception and returns null,
 * so no failure reaches the caller as an exception.
 */
package com.sysalio.connected.base.ui.main.business.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.business.parser.TopicParser;
import com.sysalio.connected.base.ui.main.model.FAQCollection;
import com.sysalio.connected.base.util.CacheHelper;
import com.sysalio.connected.internal.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the FAQ text from the address in the setting "faq_url" (default: the string resource
 * faq_url), caches it and hands the parsed topics to the listener. The fetch starts with the
 * constructor; the result arrives on the main thread. Without an address it fails at once.
 */
public class FAQDownloader {

    static final Logger logger = Logger.getLogger("connected.base.faq");

    public FAQDownloader(final Context context, final IDownloadListener listener) {
        final String address = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("faq_url", context.getString(R.string.faq_url));
        final Handler handler = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(address)) {
            // The failure is posted instead of called directly, so the listener never runs inside
            // the constructor and always gets its callback from the main looper.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadFailed();
                }
            });
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = download(address);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Parsing runs here on the main thread after the post, not on the download
                        // thread.
                        FAQCollection collection = text != null ? new TopicParser(text).parse() : null;
                        if (collection == null || collection.getTopics().isEmpty()) {
                            listener.onDownloadFailed();
                        } else {
                            // The text reaches the cache only after it has parsed into topics, so
                            // an answer that yields no topics is never cached.
                            CacheHelper.storeFaqText(context, text);
                            listener.onDownloadSucceeded(collection);
                        }
                    }
                });
            }
        }, "FAQDownloader").start();
    }

    static String download(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            try {
                // Any status other than 200 gives null, which the caller treats as a failed
                // download.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0;) {
                    out.write(buffer, 0, n);
                }
                // All bytes are decoded as UTF-8 only at the end, so a character split across two
                // reads stays whole.
                return out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            logger.warn("FAQ download from %s failed: %s", address, e);
            return null;
        }
    }
}
