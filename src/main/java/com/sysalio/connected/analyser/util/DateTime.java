package com.sysalio.connected.analyser.util;

import android.annotation.SuppressLint;

import com.sysalio.connected.internal.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * A Calendar-backed time point using the device's default time zone. Every arithmetic method
 * returns a new instance.
 */
@SuppressLint("SimpleDateFormat")
public class DateTime {
	protected static final Logger LOGGER = Logger.a("connected.analyser");

	public static int MILLIS_PER_SECOND = 1000;

	private final Calendar calendar;

	/**
	 * implementing the needed functionality of the joda DateTime class
	 */
	public DateTime(int year, int month, int date, int hourOfDay, int minute,
			int second) {

		calendar = new GregorianCalendar();

		// Month is zero-based, as in Calendar. Milliseconds are not cleared, so they carry the
		// current time's millisecond value.
		calendar.set(year, month, date, hourOfDay, minute, second);

		// Only affects week fields. It does not change the instant held.
		calendar.setFirstDayOfWeek(Calendar.MONDAY);
	}

	public DateTime(long millis) {

		calendar = GregorianCalendar.getInstance();

		calendar.setTimeInMillis(millis);

		calendar.setFirstDayOfWeek(Calendar.MONDAY);
	}

	/**
	 * 
	 * @return A DateTime representation of the current System Time
	 */
	public static DateTime now() {
		return new DateTime(System.currentTimeMillis());
	}

	/**
	 * parses the String into DateTime and returns the DateTime.
	 * @param timeString - the date/time String to be parsed
	 * @return DateTime instance initialized to the state described by dateString parsed
	 */
	public static DateTime parse(String timeString) {
		DateTime result = null;
		// The 'Z' is literal text, so the string is parsed in local time, not as UTC.
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		try {
			Date date = sdf.parse(timeString);
			result = new DateTime(date.getTime());
		} catch (ParseException e) {
			LOGGER.e("Cannot parse date String : %s", timeString);
			// The second pattern accepts numeric offsets such as +0100. Returns null when neither
			// pattern matches.
			SimpleDateFormat alternativeFormat = new SimpleDateFormat(
					"yyyy-MM-dd'T'HH:mm:ss.SSSZ");
			try {
				Date date = alternativeFormat.parse(timeString);
				result = new DateTime(date.getTime());
			} catch (ParseException e1) {
				LOGGER.e(
						"Cannot parse date String with alternativeFormatter: %s",
						timeString);
				return null;
			}
		}
		return result;
	}

	public DateTime minusSeconds(final int second) {
		if (second == 0)
			return this;

		final Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(this.calendar.getTime());

		calendar.add(Calendar.SECOND, -second);

		return new DateTime(calendar.getTimeInMillis());
	}

	public DateTime plusSeconds(ContinuousSeconds sec) {
		final Calendar calendar = GregorianCalendar.getInstance();
		calendar.setTime(this.calendar.getTime());

		// The cast to int loses anything beyond about 24 days, which is the int millisecond range.
		// The fraction of a millisecond is truncated.
		calendar.add(Calendar.MILLISECOND, (int) (sec.getSeconds()*DateTime.MILLIS_PER_SECOND));

		return new DateTime(calendar.getTimeInMillis());
	}

	/**
	 * 
	 * @param dateTime
	 *            the DateTime to be compared with
	 * @return true if this is after the parameter dateTime
	 */
	public boolean isAfter(DateTime dateTime) {

		return calendar.getTimeInMillis() > dateTime.getMillis();
	}

	public Date toDate() {
		return calendar.getTime();
	}

	/**
	 * 
	 * @param dateTime
	 *            the DateTime to be compared with
	 * @return true if this date is before the date given in the parameter
	 */
	public boolean isBefore(DateTime dateTime) {
		return calendar.getTimeInMillis() < dateTime.getMillis();
	}

	/**
	 * 
	 * @return The timestamp of this DateTime in Milliseconds
	 */
	public long getMillis() {
		return calendar.getTimeInMillis();
	}

	public boolean isEqual(final DateTime anotherDateTime) {
		return getMillis() == anotherDateTime.getMillis();
	}

	@Override
	public String toString() {
		// Writes local time followed by a literal Z, which is the same form parse() reads first.
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

		return formatter.format(calendar.getTime());
	}
}
