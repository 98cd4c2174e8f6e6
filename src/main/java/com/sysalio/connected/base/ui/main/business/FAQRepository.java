/*
 * Holds the FAQ collection shared by the app. It starts from the cached copy, hands FAQDownloader
 * a listener for fresh content, and tells every registered IContentListener when the collection
 * changes. If a download fails and nothing usable is held, it parses a bundled asset instead. The
 * instance is rebuilt whenever the default locale's display language changes, while the collection
 * and the listener list are static and so outlive any one instance.
 */
package com.sysalio.connected.base.ui.main.business;

import android.content.Context;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.business.downloader.FAQDownloader;
import com.sysalio.connected.base.ui.main.business.downloader.IDownloadListener;
import com.sysalio.connected.base.ui.main.business.parser.TopicParser;
import com.sysalio.connected.base.ui.main.interfaces.IContentListener;
import com.sysalio.connected.base.ui.main.model.FAQCollection;
import com.sysalio.connected.base.util.CacheHelper;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public class FAQRepository {
    private static FAQRepository instance = null;

    /**
     * Static, so listeners added before a language-driven rebuild are still notified by the new
     * instance.
     */
    static List<IContentListener> listeners = Lists.newArrayList();
    static FAQCollection collection = null;
    final Context context;
    private static String language = null;

    IDownloadListener downloadListener = new IDownloadListener() {

        @Override
        public void onDownloadSucceeded(FAQCollection result) {
            // Replaces the collection wholesale, then notifies every registered listener.
            collection = result;
            for (IContentListener listener : listeners) {
                listener.onContentChanged();
            }
        }

        @Override
        public void onDownloadFailed() {
            // fall back to the bundled FAQ if nothing was loaded before
            if (collection == null
                    || (collection != null && collection.getTopics().size() == 0)) {
                // The asset path comes from the h string resource; a null read leaves the
                // collection as it was.
                String faqLocal = readAsset(context.getResources().getString(R.string.h));
                if (faqLocal != null) {
                    collection = new TopicParser(faqLocal).parse();
                }
            }
            // Listeners are told of a change even when the fallback was skipped.
            for (IContentListener listener : listeners) {
                listener.onContentChanged();
            }
        }
    };

    private FAQRepository(Context context) {
        this.context = context;
        // Recorded so getInstance can tell when the language has changed.
        language = Locale.getDefault().getDisplayLanguage();
        // Overwrites the shared collection with the cached one each time an instance is built.
        collection = CacheHelper.loadFaqCollection(context);

        // Downloaded results reach this repository only through downloadListener.
        new FAQDownloader(context, downloadListener);
    }

    public static FAQRepository getInstance(Context context) {
        // language is set by the first construction, so it is non-null whenever the second test
        // runs.
        if (instance == null
                || !language.equals(Locale.getDefault().getDisplayLanguage())) {
            instance = new FAQRepository(context);
        }
        return instance;
    }

    // reads an asset file as a string
    private String readAsset(String jsonLocation) {
        // Returns null when the asset cannot be opened or read.
        String json = null;
        try {
            InputStream is = context.getAssets().open(jsonLocation);
            // Sizes the buffer from available() and reads once, decoding with the platform default
            // charset.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            json = new String(buffer);
            is.close();
        } catch (IOException ex) {
        }
        return json;
    }
    
    public static void addListener(IContentListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IContentListener listener) {
        listeners.remove(listener);
    }
    
    public FAQCollection getCollection(){
        // Never returns null: an empty collection is created and stored when none exists.
        if (collection == null) {
            collection = new FAQCollection();
        }
        return collection; 
    }
}
