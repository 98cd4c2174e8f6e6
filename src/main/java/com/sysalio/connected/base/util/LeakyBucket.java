package com.sysalio.connected.base.util;

import java.util.ArrayList;

/**
 * Basic helper tool to check and limit throughput of input channels. Can take all, but controls
 * the output flow.
 */
public class LeakyBucket<T> {

	private final int capacity;
	private final long windowMillis;

	/**
	 * items and timestamps are parallel lists and must always be changed together at the same
	 * index.
	 */
	private ArrayList<T> items;
	private ArrayList<T> compactedItems;
	private ArrayList<Long> timestamps;
	private ArrayList<Long> compactedTimes;

	/**
	 * Constructor.
	 *
	 * @param capacity size of bucket.
	 * @param window maximum age of an item in ms.
	 */
	public LeakyBucket(int capacity, long window) {
		items = new ArrayList<T>(capacity);
		timestamps = new ArrayList<Long>(capacity);
		this.windowMillis = window;
		this.capacity = capacity;
	}

	/**
	 * Take next item.
	 * @return next item.
	 * @exception IndexOutOfBoundsException if no item is available.
	 */
	public T take() throws IndexOutOfBoundsException {
		final long currentTime = System.currentTimeMillis();

		// Drops expired items from the front, which holds the oldest because items are only
		// appended.
		while (!items.isEmpty() && (currentTime>timestamps.get(0).longValue()+windowMillis)) {
			items.remove(0);
			timestamps.remove(0);
		}

		// After expiry this removes the oldest remaining item and throws when the bucket is empty.
		timestamps.remove(0);
		return items.remove(0);
	}

	/**
	 * Adds a new item, compacting the bucket when it is full and dropping items older than the window.
	 *
	 * @param item to add.
	 */
	public void add(T item) {
		final long currentTime = System.currentTimeMillis();

		items.add(items.size(), item);
		timestamps.add(currentTime);

		// if the bucket is full, it is compacted
		if (items.size() >= capacity) {
			compactedItems = new ArrayList<T>(capacity);
			compactedTimes = new ArrayList<Long>(capacity);
			// Keep just every second item
			for (int i=(items.size()-1)%2; i<capacity; i+=2) {
				compactedItems.add(items.get(i));
				compactedTimes.add(timestamps.get(i));
			}
			items = compactedItems;
			timestamps = compactedTimes;
		}

		// remove old stuff
		while (!items.isEmpty() && (currentTime>timestamps.get(0).longValue()+windowMillis)) {
			items.remove(0);
			timestamps.remove(0);
		}
	}
}
