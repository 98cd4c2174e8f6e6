/*
 * Stores the news app's small persistent settings in one private SharedPreferences file: the URL
 * of the selected feed and two one-way flags. Each setter opens an editor, writes one key and
 * commits at once. getPreferences is the single route to that file.
 */
package com.sysalio.connected.news.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences needed for the News app
 */
public class NewsPreferences {

	private static final String PREFS_NAME = "news.preferences";

	private static final String KEY_CURRENT_FEED_URL = "com.sysalio.connected.news.CURRENT_FEED_URL";
	private static final String KEY_INITIALIZED = "com.sysalio.connected.news.INITIALIZED";
	private static final String KEY_CACHE_MIGRATED = "com.sysalio.connected.news.CACHE_MIGRATED";

	private NewsPreferences() {
	}

	public static String getCurrentFeedUrl(Context context) {
		// Returns null until a feed URL has been stored.
		return getPreferences(context).getString(KEY_CURRENT_FEED_URL, null);
	}

	public static void setCurrentFeedUrl(Context context, String currentFeedUrl) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putString(KEY_CURRENT_FEED_URL, currentFeedUrl);
		// commit writes to storage before returning, so the value is saved by the time the method
		// ends.
		editor.commit();
	}

	public static boolean isInitialized(Context context) {
		return getPreferences(context).getBoolean(KEY_INITIALIZED, false);
	}

	public static void setInitialized(Context context) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		// The flag can only be set to true here; this class has no way to clear it.
		editor.putBoolean(KEY_INITIALIZED, true);
		editor.commit();
	}

	/**
	 * Whether the caches have been migrated from the old caching mechanism.
	 * 
	 * @return {@code true} if the caches have been migrated, {@code false}
	 *         otherwise.
	 */
	public static boolean isCacheMigrated(Context context) {
		return getPreferences(context).getBoolean(KEY_CACHE_MIGRATED, false);
	}

	public static void setCacheMigrated(Context context) {
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putBoolean(KEY_CACHE_MIGRATED, true);
		editor.commit();
	}

	private static SharedPreferences getPreferences(Context context) {
		// MODE_PRIVATE limits the file to this app, and every accessor reads the same named file.
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
