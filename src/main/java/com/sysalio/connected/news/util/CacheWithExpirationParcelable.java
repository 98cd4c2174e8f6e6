package com.sysalio.connected.news.util;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.cache.TwoLevelLruCacheParcelable;
import com.google.common.base.Preconditions;

/**
 * A cache whose values expire a given number of minutes after they were
 * stored.
 */
public class CacheWithExpirationParcelable implements Cache {

	/**
	 * The delegate stores TimestampedValue wrappers, so values must go through storeValue and
	 * getValue, never straight into the delegate.
	 */
	private final Cache<String, Parcelable> delegate;
	private final int expirationMinutes;

	public CacheWithExpirationParcelable(Context context, String name,
			int firstLevelSize, int secondLevelSize, long diskCacheSize,
			int expirationMinutes) {
		// Rejects zero and negative expirations.
		Preconditions.checkArgument(expirationMinutes > 0,
				"Expiration must be greater than 0.");
		this.expirationMinutes = expirationMinutes;
		this.delegate = new TwoLevelLruCacheParcelable(context, name,
				firstLevelSize, secondLevelSize, diskCacheSize);
	}

	/**
	 * Returns whether a cached value has expired.
	 * 
	 * @param timestampedValue
	 *            A value wrapped with a timestamp.
	 * @return {@code true} iff the value is older than
	 *         {@link #expirationMinutes} minutes.
	 */
	private boolean isExpired(TimestampedValue timestampedValue) {
		// The limit is computed in int, e.g. 60 minutes gives 3,600,000 ms; values above about
		// 35,791 minutes overflow int.
		return System.currentTimeMillis() - timestampedValue.timestamp > expirationMinutes * 1000 * 60;
	}

	/**
	 * Adds the timestamped value to the cache. Note, when accessing
	 * {@link #storeValue(String, Parcelable)} you should also use
	 * {@link #getValue(String)}.
	 * 
	 * @param key
	 *            The cache key
	 * @param value
	 *            The value
	 */
	public synchronized void storeValue(String key, Parcelable value) {
		// The timestamp is the store time, so each store resets the expiry of that key.
		TimestampedValue timestampedValue = new TimestampedValue(
				value, System.currentTimeMillis());
		delegate.put(key, timestampedValue);
	}

	/**
	 * Not supported.
	 * 
	 * @param key
	 *            The cache key
	 * @throws UnsupportedOperationException
	 *             always
	 */
	public boolean containsKey(String key) throws UnsupportedOperationException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the unwrapped value, or {@code null} if it is missing or has
	 * expired.
	 */
	public synchronized Parcelable getValue(String key) {
		TimestampedValue result = (TimestampedValue) this.delegate.get(key);
		if (result == null) {
			// Not in cache
			return null;
		}
		// Expired entries are removed at read time, so stale entries stay on disk until they are
		// next read.
		if (isExpired(result)) {
			// Is already expired
			this.delegate.remove(key);
			return null;
		}
		// Not expired, unwrap value
		return result.value;
	}

	/**
	 * Clears any existing values under the specified key.
	 * 
	 * @param key
	 *            The cache key
	 * @return {@code true} iff a value was removed.
	 */
	public synchronized boolean removeValue(String key) {
		return this.delegate.remove(key);
	}

	@Override
	public synchronized void clear() {
		this.delegate.clear();
	}

	@Override
	public boolean contains(Object key) {
		return containsKey((String) key);
	}

	@Override
	public Object get(Object key) {
		return getValue((String) key);
	}

	@Override
	public String getName() {
		return delegate.getName();
	}

	@Override
	public void put(Object key, Object value) {
		storeValue((String) key, (Parcelable) value);
	}

	@Override
	public boolean remove(Object key) {
		return removeValue((String) key);
	}

	/**
	 * A cached value paired with its store time in milliseconds; the parcel holds the value first
	 * and then the long.
	 */
	static class TimestampedValue implements Parcelable {

		private final Parcelable value;

		private final long timestamp;

		TimestampedValue(Parcel parcel) {
			// Uses this class's loader to find the wrapped value's Creator.
			this.value = parcel.readParcelable(TimestampedValue.class.getClassLoader());
			this.timestamp = parcel.readLong();
		}

		TimestampedValue(Parcelable value, long timestamp) {
			this.value = value;
			this.timestamp = timestamp;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(value, 0);
			dest.writeLong(timestamp);

		}

		public static final Parcelable.Creator<TimestampedValue> CREATOR = new Parcelable.Creator<TimestampedValue>() {

			@Override
			public TimestampedValue createFromParcel(Parcel source) {
				return new TimestampedValue(source);
			}

			@Override
			public TimestampedValue[] newArray(int size) {
				return new TimestampedValue[size];
			}

		};

	}

}
