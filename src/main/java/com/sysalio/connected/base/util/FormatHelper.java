package com.sysalio.connected.base.util;

import android.content.Context;

import com.sysalio.connected.util.localization.LocalizationManager;

/**
 * Class provides common formatting helpers.
 */
public class FormatHelper {

	/**
	 * Method to format a given distance.
	 * @param context Valid Context for getting system values.
	 * @param distance Distance to format.
	 * @return Formatted distance as a string.
	 */
	public static String formatDistance(final Context context, final double distance) {
		// The distance is multiplied by 1000 first, for example 2.5 is passed on as 2500.0.
		return String.valueOf(LocalizationManager.formatDistanceWithDigits(distance * 1000.0, 3, context));
	}	

	/**
	 * Method to format a given number.
	 * @param context Valid Context for getting system values.
	 * @param value Number to format.
	 * @return Formatted number as a string.
	 */	
	public static String formatNumber(final Context context, final int value) {
		// Formats any integer through the fuel consumption formatter.
		return String.valueOf(LocalizationManager.formatFuelConsumption(context, value));
	}

	/**
	 * Method to format an containing integer string.
	 * @param context Valid Context for getting system values.
	 * @param value Number to format.
	 * @return Formatted number string.
	 */	
	public static String formatIntegerString(final Context context, final String value) {
		String formattedValue = value;
		try {
			// Non-integer text, for example "12.5" or "abc", is returned unchanged; a null value
			// also throws NumberFormatException here and comes back as null.
			formattedValue = formatNumber(context, Integer.parseInt(value));
		} catch (NumberFormatException e) {
			// Nothing to do here, return value "as is".
		}
		return formattedValue;
	}
	
	/**
	 * Method to format an containing decimal string.
	 * @param context Valid Context for getting system values.
	 * @param value Number to format.
	 * @return Formatted number string.
	 */	
	public static String formatDecimalString(final Context context, final String value) {
		String formattedValue = value;
		try {
			// Decimal strings are formatted as distances, so they get the same scaling by 1000.
			formattedValue = formatDistance(context, Double.parseDouble(value));
		} catch (NumberFormatException e) {
			// Nothing to do here, return value "as is".
		}
		return formattedValue;
	}
    
    
}
