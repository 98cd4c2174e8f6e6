/*
 * Names one RSS feed by its title and URL, and can travel both through an Android Parcel and
 * through Java serialization. The URL alone decides equality and the hash code, so two
 * descriptions for the same URL match even when their titles differ. isDummy uses that equality to
 * compare a feed with the default feed from NewsDataHolder.
 */
package com.sysalio.connected.news.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.sysalio.connected.news.NewsDataHolder;

import java.io.Serializable;

/**
 * An description for one news feed, i.e. its title and the URL of the RSS
 * resource.
 */
public class NewsFeedDescription implements Parcelable, Serializable {

	private static final long serialVersionUID = 8153550681915687744L;

	public static final Creator<NewsFeedDescription> CREATOR = new Creator<NewsFeedDescription>() {

		@Override
		public NewsFeedDescription createFromParcel(Parcel in) {
			return new NewsFeedDescription(in);
		}

		@Override
		public NewsFeedDescription[] newArray(int size) {
			return new NewsFeedDescription[size];
		}
	};

	private final String mTitle;

	private final String mUrl;

	public NewsFeedDescription(Parcel source) {
		// Java evaluates arguments left to right, so the first string read becomes the title and
		// the second the URL, matching the order in writeToParcel.
		this(source.readString(), source.readString());
	}

	public NewsFeedDescription(String title, String url) {
		mTitle = title;
		mUrl = url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof NewsFeedDescription)) {
			return false;
		}
		NewsFeedDescription other = (NewsFeedDescription) obj;
		if (mUrl == null) {
			if (other.mUrl != null) {
				return false;
			}
		} else if (!mUrl.equals(other.mUrl)) {
			return false;
		}
		return true;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getUrl() {
		return mUrl;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((mUrl == null) ? 0 : mUrl.hashCode());
		return result;
	}

	/**
	 * Returns whether this feed is the default feed.
	 * 
	 * @param context
	 * @return {@code true} if this feed equals the default feed, {@code false}
	 *         otherwise.
	 */
	public boolean isDummy(Context context) {
		// Fetches the default feed on each call and compares by URL only.
		NewsFeedDescription defaultFeed = NewsDataHolder.getInstance(context)
				.getDefaultFeed();
		return equals(defaultFeed);
	}

	@Override
	public String toString() {
		return String.format("NewsFeedDescription [mTitle=%s, mUrl=%s]",
				mTitle, mUrl);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mTitle);
		dest.writeString(mUrl);
	}

}
