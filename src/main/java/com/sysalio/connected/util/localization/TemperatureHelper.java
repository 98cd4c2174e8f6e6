package com.sysalio.connected.util.localization;

import android.content.Context;

import com.sysalio.connected.util.R;

import java.text.DecimalFormat;

/**
 * Helper class to properly format temperatures negative and positive.
 *
 */
class TemperatureHelper {

	private static boolean useCelsius = true;
	private static final DecimalFormat INTEGER_FORMAT = new DecimalFormat("#,##0");

	private static double fahrenheitToCelsius(double f) {
		// Rounds to whole degrees, e.g. 212 gives 100.0.
		return Math.round(5.0 / 9.0 * (f - 32));
	}

	/**
	 * Format a temperature.<br>
	 * <br>
	 * A plus sign is also shown on positive temperatures.<br>
	 * <br>
	 * Examples: <code>
	 * <br>formatTemperature(-10,this)    --&gt; -10 °C
	 * <br>formatTemperature(20,this)     --&gt; +20 °C
	 * <br>formatTemperature(50,this)      --&gt; +122 °F
	 * </code> <br>
	 *
	 * @param temperatureC temperature in °C
	 * @param c context
	 * @return formatted temperature
	 */
	static String formatTemperature(double temperatureC, Context c) {
		assert c != null;

		StringBuilder b = new StringBuilder();
		double temp = 0;
		if (!isCelsius()) {
			temp = celsiusToFahrenheit(temperatureC);
		} else {
			temp = Math.round(temperatureC);
		}
		// Only strictly positive values get a plus sign, so 0 prints as "0 °C" and negatives keep
		// their minus from the formatter.
		if (temp > 0) {
			b.append("+");
		}
		b.append(INTEGER_FORMAT.format(temp));
		b.append(" ");
		b.append(getTemperatureUnit(c));
		return b.toString();
	}

	private static String getTemperatureUnit(Context ctx) {
		// The unit follows the same shared flag used for the conversion, so it always matches the
		// number.
		return useCelsius ? ctx.getResources().getString(R.string.k) : ctx
				.getResources().getString(R.string.l);
	}

	/**
	 * True to use celsius, false for fahrenheit.
	 *
	 * @param value (true:= Celsius| false:= Fahrenheit)
	 */
	static void setCelsius(boolean value) {
		TemperatureHelper.useCelsius = value;
	}

	static boolean isCelsius() {
		return useCelsius;
	}

	private static double celsiusToFahrenheit(double c) {

		// The product is rounded before adding 32, e.g. 50 °C gives 90 + 32 = 122 and 20 °C gives
		// 36 + 32 = 68.
		return Math.round(9 * c / 5) + 32;
	}
}
