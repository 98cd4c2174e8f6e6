package com.sysalio.connected.analyser.android.mini.utils;

import java.util.concurrent.TimeUnit;

/**
 * Converts a duration in whole seconds into minutes and the seconds left over.
 */
public class AllstarTimeFormatUtils {

	public AllstarTimeFormatUtils() {
	}

	/**
	 * Method to get formatted, human readable String from seconds.
	 *
	 * @param durationInSeconds
	 *            duration in seconds
	 *
	 * @return formatted time as String
	 */
	public static String formatTime(long durationInSeconds) {
		StringBuilder timeString = new StringBuilder();

		long minutes = TimeUnit.SECONDS.toMinutes(durationInSeconds);
		// The modulo keeps only the part below a full minute. For example, 125 s gives 2 min and 5
		// s, shown as "02:05".
		long seconds = TimeUnit.SECONDS.toSeconds(durationInSeconds) % 60;

		// building minutes and seconds string with leading 0
		String minutesString = (minutes < 10) ? "" + "0" + minutes : "" + minutes;
		// Minutes are not capped at 59, so 3700 s gives "61:40".
		String secondsString = (seconds < 10) ? "0" + seconds : "" + seconds;
		timeString.append(minutesString);
		timeString.append(":");
		timeString.append(secondsString);

		return timeString.toString();
	}

	/**
	 * Method to get minutes from seconds.
	 *
	 * @param durationInSeconds
	 *            duration in seconds
	 *
	 * @return full minutes
	 */
	public static int getMinutes(long durationInSeconds) {
		return (int) TimeUnit.SECONDS.toMinutes(durationInSeconds);
	}

	/**
	 * Method to get the seconds remaining after the full minutes.
	 *
	 * @param durationInSeconds
	 *            duration in seconds
	 *
	 * @return remaining seconds
	 */
	public static int getSeconds(long durationInSeconds) {
		long minutes = TimeUnit.SECONDS.toMinutes(durationInSeconds);
		// Gives the same result as the modulo in formatTime. For example, 125 - 2*60 = 5.
		return (int) (TimeUnit.SECONDS.toSeconds(durationInSeconds) - (minutes * 60));
	}

}
