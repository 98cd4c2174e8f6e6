package com.sysalio.connected.news.util;

import android.content.Context;

import com.sysalio.connected.util.localization.LocalizationManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimestampUtils {

	/**
	 * SimpleDateFormat is not thread-safe, and these shared public instances are used from parse
	 * without locking.
	 */
	public static final DateFormat FORMAT_OFFSET = new SimpleDateFormat(
			"EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);

	public static final DateFormat FORMAT_ZONE_SHORT = new SimpleDateFormat(
			"EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH);

	public static final DateFormat FORMAT_ZONE_LONG = new SimpleDateFormat(
			"EEE, dd MMM yyyy HH:mm:ss zzzz", Locale.ENGLISH);

	private TimestampUtils() {
	}

	/**
	 * Formats the timestamp with two localized formats of the
	 * {@link LocalizationManager}, joined by a space.
	 * 
	 * @param context
	 *            The Android context
	 * @param timestamp
	 *            The timestamp to format
	 * @return The localized String or an empty string in case the timestamp or
	 *         the context is <code>null</code>
	 */
	public static String formatTimestamp(Context context, Date timestamp) {
		if ((context == null) || (timestamp == null)) {
			return "";
		}
		final String localizedShortDateTime = String.format("%s %s",
				LocalizationManager.formatDate(context, timestamp),
				LocalizationManager.formatDateForVehicle(context, timestamp));
		return localizedShortDateTime;
	}

	/**
	 * Tries the numeric offset first, then the short and the long zone names; null if the input is
	 * null or no format matches.
	 */
	public static Date parseTimestamp(String timestampString) {
		if (timestampString == null) {
			return null;
		}

		Date timestamp = tryParse(timestampString, FORMAT_OFFSET);
		if (timestamp == null) {
			timestamp = tryParse(timestampString, FORMAT_ZONE_SHORT);
			if (timestamp == null) {
				timestamp = tryParse(timestampString, FORMAT_ZONE_LONG);
			}
		}

		return timestamp;
	}

	private static Date tryParse(String timestampString, DateFormat format) {
		try {
			return format.parse(timestampString);
		} catch (ParseException e) {
			return null;
		}
	}
}
