package com.sysalio.connected.news.model;

import android.content.Context;

import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.cache.TwoLevelLruCacheSerializable;

import java.io.Serializable;
import java.util.HashSet;

/**
 * A singleton holding the read status of the news items in the disk cache so
 * that items can be marked as read and it can be determined whether an item has
 * been read or not.
 */
public class NewsFeedReadStatus {

	private static NewsFeedReadStatus instance;

	/**
	 * Lazily loads the read status cache.
	 * 
	 * @param context
	 * @return NewsFeedReadStatus
	 */
	public static synchronized NewsFeedReadStatus getInstance(Context context) {
		if (instance == null) {
			instance = new NewsFeedReadStatus(context);
		}
		return instance;
	}

	private final Cache<String, Serializable> cache;
	private final String readStatusKey = "NEWS_FEED_READ_STATUS";
	private final String readCounterKey = "NEWS_FEED_READ_STATUS_COUNTER";

	private final int capacity = 500;
	private int counter = 0;

	private HashSet<Integer> readItemHashes;

	/**
	 * Loads the set of read item hashes and the counter from the cache, or
	 * creates a new set.
	 * 
	 * @param context
	 */
	@SuppressWarnings("unchecked")
	private NewsFeedReadStatus(Context context) {
		this.cache = new TwoLevelLruCacheSerializable(context,
				"newsFeedsReadStatus2", 1, 2, 5 * 1024 * 1024);
		// The disk cache holds the set under a fixed key; a null result means nothing was stored,
		// and a fresh set is built below.
		this.readItemHashes = (HashSet<Integer>) this.cache.get(readStatusKey);
		Integer savedCounter = (Integer) this.cache.get(readCounterKey);
		if (savedCounter != null) {
			this.counter = savedCounter;
		}
		// Without a saved set the counter is reset too, even if a counter was found, so the two
		// stay in step.
		if (this.readItemHashes == null) {
			this.readItemHashes = new HashSet<Integer>(capacity);
			counter = 0;
		}
	}

	/**
	 * Return whether the item was marked as read.
	 * 
	 * @param item
	 * @return {@code true} if the item was marked as read, {@code false}
	 *         otherwise.
	 */
	public boolean isRead(NewsItem item) {
		// Items are matched only by hash code, so two different items with the same hash both
		// count as read.
		return readItemHashes.contains(item.hashCode());
	}

	/**
	 * Marks a news item as read.
	 * 
	 * @param item
	 */
	public void markAsRead(NewsItem item) {
		// add returns false for a hash already present, so repeats neither bump the counter nor
		// rewrite the cache.
		if (readItemHashes.add(item.hashCode())) {
			counter++;
			// The counter wraps to 0 at 500; the set itself is not trimmed here and keeps growing.
			if (counter == capacity) {
				counter = 0;
			}
			// Both values are stored after every new hash so a restart reloads the current state.
			cache.put(readStatusKey, readItemHashes);
			cache.put(readCounterKey, counter);
		}
	}

}
