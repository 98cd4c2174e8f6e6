package com.sysalio.connected.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysalio.connected.news.util.HtmlUtils;

import java.util.Date;

/**
 * A news item.
 */
public class NewsItem implements Parcelable, Comparable {

	private static final int NO_TIMESTAMP = -1;

	/**
	 * Shared placeholder with empty strings and no timestamp; its plain description skips HTML
	 * stripping.
	 */
	public static final NewsItem EMPTY = new NewsItem("", "", "", null) {

		@Override
		public String getPlainDescription() {
			return "";
		}

		public int compareTo(Object o) {
			// With a null timestamp this always compares as 0 against any item.
			return super.compareByTimestamp((NewsItem) o);
		}
	};

	public static final Creator<NewsItem> CREATOR = new Creator<NewsItem>() {

		@Override
		public NewsItem createFromParcel(Parcel in) {
			return new NewsItem(in);
		}

		@Override
		public NewsItem[] newArray(int size) {
			return new NewsItem[size];
		}
	};

	private final String title;
	private final String description;
	private final String imageUrl;
	private final Date timestamp;

	public NewsItem(Parcel source) {
		this.title = source.readString();
		this.description = source.readString();
		this.imageUrl = source.readString();
		long timestamp = source.readLong();
		// The sentinel -1 stands for a null timestamp, matching writeToParcel.
		this.timestamp = timestamp == NO_TIMESTAMP ? null : new Date(timestamp);
	}

	/**
	 * Creates a new news item.
	 * 
	 * @param title
	 * @param description
	 * @param imageUrl
	 * @param timestamp
	 */
	public NewsItem(String title, String description, String imageUrl,
			Date timestamp) {
		this.title = title;
		this.description = description;
		this.imageUrl = imageUrl;
		this.timestamp = timestamp;
	}

	/**
	 * Compares the timestamps of this item with another item.
	 * 
	 * The timestamped are compared "reversed", so that a later timestamp comes
	 * first (i.e. that the first element in a list is the most recent element).
	 * If either timestamp is missing, the items are treated as equal.
	 * 
	 * @param another
	 * @return &lt;0 if this item is less than the other, 0 if they are equal, or &gt;0 if
	 *         this item is greater than the other.
	 */
	public int compareByTimestamp(NewsItem another) {
		// A missing timestamp makes the items compare equal, which breaks transitivity: A may
		// equal B and B equal C while A and C differ, so sort order is not well defined with mixed
		// null timestamps.
		if (this == another || timestamp == null || another.timestamp == null) {
			return 0;
		}
		// Negated so newer items sort first, e.g. a time of 2000 comes before 1000.
		return -timestamp.compareTo(another.timestamp);
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Returns the description without any HTML tags.
	 * 
	 * @return The plain description
	 */
	public String getPlainDescription() {
		return HtmlUtils.stripHtml(description).trim();
	}

	@Override
	public int compareTo(Object another) {
		// Throws ClassCastException for anything that is not a NewsItem.
		return compareByTimestamp((NewsItem) another);
	}

	public String getImageUrl() {
		return imageUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	/**
	 * Equality uses all four fields, so it is stricter than compareTo, which looks only at
	 * timestamps.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof NewsItem)) {
			return false;
		}
		NewsItem other = (NewsItem) obj;
		if (description == null) {
			if (other.description != null) {
				return false;
			}
		} else if (!description.equals(other.description)) {
			return false;
		}
		if (imageUrl == null) {
			if (other.imageUrl != null) {
				return false;
			}
		} else if (!imageUrl.equals(other.imageUrl)) {
			return false;
		}
		if (timestamp == null) {
			if (other.timestamp != null) {
				return false;
			}
		} else if (!timestamp.equals(other.timestamp)) {
			return false;
		}
		if (title == null) {
			if (other.title != null) {
				return false;
			}
		} else if (!title.equals(other.title)) {
			return false;
		}
		return true;
	}

	/**
	 * The hash over all four fields also serves as the key stored for the read status, so changing
	 * it makes previously read items appear unread.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((description == null) ? 0 : description.hashCode());
		result = prime * result
				+ ((imageUrl == null) ? 0 : imageUrl.hashCode());
		result = prime * result
				+ ((timestamp == null) ? 0 : timestamp.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return String
				.format("NewsItem [mTitle=%s, mDescription=%s, mImageUrl=%s, mTimestamp=%s]",
						title, description, imageUrl, timestamp);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(description);
		dest.writeString(imageUrl);
		// Written last, in the same order as the Parcel constructor reads the fields.
		dest.writeLong(timestamp != null ? timestamp.getTime() : NO_TIMESTAMP);
	}

}
