/*
 * Holds a list of news items and an optional feed timestamp, and lets them be passed through an
 * Android Parcel. writeToParcel writes the items first and then the time as a long, with -1
 * standing for no timestamp. The Parcel constructor reads them back in the same order and turns -1
 * into null, so both methods must change together.
 */
package com.sysalio.connected.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;

public class NewsFeed implements Parcelable {

	private static final int NO_TIMESTAMP = -1;

	public static final Creator<NewsFeed> CREATOR = new Creator<NewsFeed>() {

		@Override
		public NewsFeed createFromParcel(Parcel in) {
			return new NewsFeed(in);
		}

		@Override
		public NewsFeed[] newArray(int size) {
			return new NewsFeed[size];
		}
	};


	private final List<NewsItem> newsItems;
	private final Date timestamp;

	public NewsFeed(Parcel source) {
		// readTypedList fills an existing list, so the list is created before reading.
		this.newsItems = Lists.newArrayList();
		source.readTypedList(newsItems, NewsItem.CREATOR);
		long timestamp = source.readLong();
		this.timestamp = timestamp == NO_TIMESTAMP ? null : new Date(timestamp);
	}

	public NewsFeed(List<NewsItem> newsItems, Date timestamp) {
		// The caller's list is kept as given, not copied, so later changes to it show up in
		// getNewsItems.
		this.newsItems = newsItems;
		this.timestamp = timestamp;
	}

	public List<NewsItem> getNewsItems() {
		return newsItems;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return String.format("NewsFeed [mNewsItems=%s, mTimestamp=%s]",
				newsItems, timestamp);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(newsItems);
		dest.writeLong(timestamp != null ? timestamp.getTime() : NO_TIMESTAMP);
	}
}
