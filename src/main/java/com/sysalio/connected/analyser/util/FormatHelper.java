/*
 * Formats second counts as clock-style strings and supplies locale-aware date and time formats
 * from the JDK and Android.
 */
package com.sysalio.connected.analyser.util;

import android.content.Context;

import java.text.DateFormat;
import java.util.Locale;

public class FormatHelper {
	
	private FormatHelper(){
		
	}

	public static String formatMinutesSeconds(final int seconds) {
		int minutes = seconds / 60;
		int rest = seconds % 60;
		// E.g. 125 seconds gives 2 minutes and 5 left over, printed as 02:05; minutes above 99
		// simply print more digits.
		return String.format("%02d:%02d", minutes, rest);
	}
	
	public static String formatDuration(final long time){
		//time in seconds
		int hours = 0;
		int minutes = 0;
		if (time >= 60){
			// Integer division already drops the leftover seconds, so 3725 gives 62 minutes, then
			// 1 hour and 2 minutes, printed as 01:02; anything under 60 prints 00:00.
			minutes = Math.round(time / 60);
		}
		if (minutes >= 60){
			 hours = Math.round(minutes / 60);
			 minutes = minutes - (hours*60);
		}
		String result = ""+ ((hours < 10 ) ?"0" + hours : hours)+":";
		result += ( minutes < 10) ? "0"+minutes : minutes;
		
		
		return result;
		
	}

	public static DateFormat getDefaultDateFormat() {
		return DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
	}

	public static DateFormat getDateFormat(Context context) {
		return android.text.format.DateFormat.getDateFormat(context);
	}
	
	public static DateFormat getTimeFormat(Context context) {
		return android.text.format.DateFormat.getTimeFormat(context);
	}
}
