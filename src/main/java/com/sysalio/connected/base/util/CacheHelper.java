/*
 * Stores FAQ text in the inherited cache and parses the cached text back into an FAQCollection
 * with TopicParser. Storing and loading both take their key from getCacheKey, so they use the same
 * entry.
 */
package com.sysalio.connected.base.util;

import android.content.Context;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.business.parser.TopicParser;
import com.sysalio.connected.base.ui.main.model.FAQCollection;

public class CacheHelper extends com.sysalio.connected.core.util.CacheHelper {
	
	/**
	 * Loads the stored {@code FAQCollection} from cache.
	 * @return The stored {@code FAQCollection} or null if there is none.
	 */
	public static FAQCollection loadFaqCollection(Context context) {
		
		String text = (String) getCache(context).get(getCacheKey(context));
		FAQCollection FAQCollection = null;
		
		// If the lookup yields null, nothing is parsed and the method returns null.
		if(text != null) {
			TopicParser topicParser = new TopicParser(text);
			FAQCollection = topicParser.parse();
		}
		
		return FAQCollection;
	}
	
	public static void storeFaqText(Context context, String data) {
		getCache(context).put(getCacheKey(context), data);
	}
	
	private static String getCacheKey(Context context) {
		// The key comes from string resources, so changing that resource points both methods at a
		// different entry.
		return context.getResources().getString(R.string.faq_cache_key);
	}
}
