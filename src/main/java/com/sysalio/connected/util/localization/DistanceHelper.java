package com.sysalio.connected.util.localization;

import android.content.Context;

import com.sysalio.connected.util.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Helper class to properly format distances.<br>
 * <br>
 * All input values are in meters.<br>
 * <br>
 * The distance unit is set by calling {@link #setImperial(boolean)}, the
 * default is metric.
 *
 */
public class DistanceHelper {

    /**
     * These factors convert between metric and imperial distances. Raw input to every formatter
     * here is in metres.
     */
    private static final double KM_TO_MILES = 0.621371192;
    private static final double METERS_TO_FEET = 3.2808399;
    private static final double FEET_TO_METERS = 0.3048;
    private static final double FEET_PER_MILE = 5280;
    private static final double METERS_PER_KM = 1000;

    /**
     * This uses the default locale's symbols, unlike the one-decimal format, which pins US symbols
     * so the decimal mark is always a dot.
     */
    private static final DecimalFormat WHOLE_FORMAT = new DecimalFormat("###");
    private static final DecimalFormat ONE_DECIMAL_FORMAT = new DecimalFormat("###.0",
            new DecimalFormatSymbols(Locale.US));
    /**
     * This is process-wide state. LocalizationManager sets it before every format call, so a
     * formatting result depends on the most recent setImperial call.
     */
    private static boolean imperial = false;

    /**
     * Helper to convert the binary location representation to a WGS84
     * floating-point representation.
     *
     * @param value binary location representation. Range [-180°,180°]
     * @return the value as floating point WGS84 representation
     */
    public static double rawToDegrees(int value) {
        // The full int range maps onto 360 degrees, e.g. 1073741824 becomes 90.0 and -2147483648
        // becomes -180.0.
        return value / 4294967296.0 * 360;
    }

    /**
     * Helper to convert a WGS84 floating-point representation to the binary
     * location representation.
     *
     * @param value WGS84 Degrees in the range [-180°,180°]
     * @return binary location representation
     */
    public static int degreesToRaw(double value) {
        // The inverse of rawToDegrees, e.g. 90.0 becomes 1073741824. An input of 180.0 gives 2^31,
        // which the int cast clamps to Integer.MAX_VALUE.
        return (int) (value / 360.0 * 4294967296.0);
    }

    /**
     * Formats a distance so it shows maximum numberOfDigits digits.<br>
     * <br>
     * When the distance is at least 10^numberOfDigits the distance is shown in
     * kilometres (or miles), otherwise in meters (or feet).<br>
     * <br>
     * <b>Note!</b> This should only be used for MapSDK apps, newer apps should
     * use {@link #formatDistanceWhole(double, Context)}.
     *
     * @param numberOfDigits maximum number of digits to shown, assumed >2
     * @param distance distance in m, 0-10^numberOfDigits-1
     * @param ctx App Context
     * @return formatted distans, e.g 10m or 10km
     */
    static String formatDistanceWithDigits(double distance, int numberOfDigits, Context ctx) {
        String ret;

        assert ctx != null;
        double num = metersToDisplayUnit(distance);

        DecimalFormat df = null;

        // Number is to big, format in kilometers
        if (num >= Math.pow(10, numberOfDigits)) {
            // Convert to kilometers
            num = kmToDisplayUnit(distance);
            // Large values are shown without decimals
            if (Math.round(num) < Math.pow(10, numberOfDigits - 1)) {
                // Small values are shown with one decimal
                if (Math.round(num) < Math.pow(10, numberOfDigits - 2)) {
                    // The ",##0.0" pattern keeps one decimal and a leading zero, e.g. 0.7 prints
                    // as "0.7".
                    df = new DecimalFormat(",##0.0");
                } else {
                    df = new DecimalFormat(",###");
                }
            } else {
                df = new DecimalFormat(",###");
            }
            ret = df.format(num) + " " + getLongDistanceUnit(ctx);
        } else { // use meters
            df = new DecimalFormat("##0");
            ret = df.format(num) + " " + getDistanceUnit(ctx);
        }

        return ret;
    }

    /**
     * Formats a distance to whole numbers. The distance is shown in
     * kilometres or miles.<br>
     * <br>
     * When the distance is below 1 km it shows 0 km.<br>
     * Example: <br>
     * 1234m --> 1 km
     *
     * @param distance distance in m
     * @param ctx App Context
     * @return formatted distance, e.g 10 km
     */
    static String formatDistanceWhole(double distance, Context ctx) {
        assert ctx != null;
        // Whole units, rounded half-even by DecimalFormat. 1234 m prints as "1 km", and 499 m
        // prints as "0 km".
        DecimalFormat df = new DecimalFormat(",##0");
        double num = kmToDisplayUnit(distance);
        return df.format(num) + " " + getLongDistanceUnit(ctx);
    }

    private static String getDistanceUnit(Context ctx) {
        // The short unit is feet in imperial mode and metres otherwise.
        return isImperial() ? ctx.getString(R.string.g) : ctx.getString(R.string.i);
    }

    /**
     * configure imperial or metric mode
     *
     * @param imperial set to true to use imperial units
     */
    static void setImperial(boolean imperial) {
        DistanceHelper.imperial = imperial;
    }

    private static boolean isImperial() {
        return imperial;
    }

    private static double feetToMiles(double feet) {
        return feet / FEET_PER_MILE;
    }

    /**
     * Formats a distance given in meters to a short representation.</br> For
     * Example: 50 km, 850 m, 850 ft, 38 mi
     *
     * @param distance The distance in m.
     * @param context The context
     * @return The formatted distance
     */
    static String formatDistance(double distance, Context context) {
        String formattedDistance;

        // Thresholds are tested on the rounded value, so 9999.6 m rounds to 10000 and already
        // shows as "10km".
        if (imperial) {
            // imperial mode requires handling of very short distances (decimal
            // representation)

            double feet = metersToFeet(distance);
            // Feet here come from dividing by 0.3048, not from METERS_TO_FEET. 52800 ft equals 10
            // miles.
            if (Math.round(feet) >= 10 * FEET_PER_MILE) {
                // >=10 miles need idealy short representation
                double miles = feetToMiles(feet);
                formattedDistance = WHOLE_FORMAT.format(miles) + context.getString(R.string.j);
            } else if (Math.round(feet) >= 1000) {
                // from 1000 feet to ten miles need a more precise
                // representation
                double miles = feetToMiles(feet);
                // With one decimal, 2000 ft becomes 0.378 mi, which prints as ".4" because the
                // "###.0" pattern has no leading zero.
                formattedDistance = ONE_DECIMAL_FORMAT.format(miles) + context.getString(R.string.j);
            } else {
                formattedDistance = WHOLE_FORMAT.format(feet) + context.getString(R.string.g);
            }
        } else {
            // metric mode
            if (Math.round(distance) >= 10 * METERS_PER_KM) {
                // >=10 Km need idealy short representation
                double km = metersToKm(distance);
                formattedDistance = WHOLE_FORMAT.format(km) + context.getString(R.string.h);
            } else if (Math.round(distance) >= 1 * METERS_PER_KM) {
                // from 1km to ten km need a more precise representation
                double km = metersToKm(distance);
                // 4295 m becomes 4.295 km, which prints as "4.3km". Unit strings are appended with
                // no space here, unlike the other formatters.
                formattedDistance = ONE_DECIMAL_FORMAT.format(km) + context.getString(R.string.h);
            } else {
                // Below 1 km the value is shown in whole metres, e.g. 850 m prints as "850m".
                formattedDistance = WHOLE_FORMAT.format(distance)
                        + context.getString(R.string.i);
            }
        }

        return formattedDistance;
    }

    private static String getLongDistanceUnit(Context unsed) {
        return isImperial() ? unsed.getString(R.string.j) : unsed.getString(R.string.h);
    }

    private static double metersToKm(double distance) {
        return distance / METERS_PER_KM;
    }

    private static double metersToFeet(double distance) {
        return distance / FEET_TO_METERS;
    }

    private static double metersToDisplayUnit(double distance) {
        return isImperial() ? distance * METERS_TO_FEET : distance;
    }

    private static double kmToDisplayUnit(double distance) {
        // This converts metres to km and then to miles, e.g. 16093 m is about 10.0 mi.
        return isImperial() ? (distance / METERS_PER_KM) * KM_TO_MILES : distance / METERS_PER_KM;
    }

}
