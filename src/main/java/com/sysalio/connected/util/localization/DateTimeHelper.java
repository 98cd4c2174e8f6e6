package com.sysalio.connected.util.localization;

import android.annotation.SuppressLint;
import android.content.Context;

import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.util.R;
import com.sysalio.connected.util.conversion.DateFormatHelper;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Helper class to properly format and display Date and Time.
 *
 */
@SuppressLint("DefaultLocale")
public class DateTimeHelper {

    /**
     * Shown by formatTime instead of a time whenever the date is null.
     */
    private static final String EMPTY_TIME_PLACEHOLDER = "--:--";

    /** Time format, 24h. */
    private static final String TIME_FORMAT_24H = "HH:mm";

    /** Time format, 12h. */
    private static final String TIME_FORMAT_12H = "h:mm a";

    /** Formats date that is dotted. */
    private static final String DATE_FORMAT_DOTTED_ECE = "dd.MM.yyyy";

    /** Formats date that is dotted. */
    private static final String DATE_FORMAT_DOTTED_DEFAULT = "dd.MM.yyyy";

    /** Formats date that is slashed (typically US format). */
    private static final String DATE_FORMAT_SLASHED_US = "MM/dd/yyyy";

    /** Formats date that is slashed. */
    private static final String DATE_FORMAT_SLASHED_DD_MM = "dd/MM/yyyy";

    /** Formats date that is dashed. */
    private static final String DATE_FORMAT_DASHED_DD_MM = "dd-MM-yyyy";

    /** Formats date that is dotted. */
    private static final String DATE_FORMAT_DOTTED_ARABIC = "yyyy.MM.dd";

    /** Formats date that is slashed (typically Asia format). */
    private static final String DATE_FORMAT_SLASHED_ASIA = "yyyy/MM/dd";

    /** Formats date that is dashed (ISO format). */
    private static final String DATE_FORMAT_DASHED_ISO = "yyyy-MM-dd";

    /** Formats date. */
    private static final String DATE_FORMAT_LONG = "d MMMM yyyy";

    /** Formats date that is dotted. */
    private static final String DATE_FORMAT_DOTTED_ARABIC_ALT = "yyyy.MM.dd";

    /** Formats date that is slashed (typically Asia format). */
    private static final String DATE_FORMAT_SLASHED_ASIA_ALT = "yyyy/MM/dd";

    /**
     * Replaced through setFormatHelper; every format call below goes through this instance, so the
     * replacement applies to all of them.
     */
    private static DateFormatHelper formatHelper = new DefaultDateFormatHelper();

    /**
     * The count is passed twice: once to pick the plural form and once as the format argument.
     */
    public static String getQuantityString2(Context ctx, int days) {
        return ctx.getResources().getQuantityString(R.plurals.a, days, days);
    }

    /**
     * A date within the last day shows only its time, and anything older shows its date. A null
     * date skips the age check and yields the empty-time placeholder.
     */
    public static String formatDate(Context context, Date date) {
        String time = LocalizationManager.formatDateForVehicle(context, date);
        if (date != null && isOlderThanYesterday(date)) {
            time = LocalizationManager.formatDate(context, date);
        }
        return time;
    }

    /**
     * The output is lower-cased, so a 12h result reads like "5:05 pm". The ctx parameter is not
     * read here.
     */
    public static String formatTime(VehicleUnits unit, Context ctx, Date date) {
        String formatedTime = EMPTY_TIME_PLACEHOLDER;

        if (date != null) {
            DateFormat dateFormat = formatHelper.getDateFormatForUnits(unit);
            // Each call builds a fresh formatter, so no shared DateFormat instance is used across
            // threads.
            formatedTime = dateFormat.format(date).toLowerCase();
        }

        return formatedTime;
    }

    public static String formatDateOnly(Date date, VehicleUnits unit) {
        DateFormat dateFormat = formatHelper.getTimeFormat(unit);
        return dateFormat.format(date);
    }

    /**
     * The result is the time first, a space, then the language-specific date, e.g. "17:05 5 May
     * 2015".
     */
    public static String formatDateTime(Date date, VehicleUnits unit, VehicleLanguage language) {
        DateFormat dateFormat = formatHelper.getDateFormatForUnits(unit);
        String time = dateFormat.format(date);
        dateFormat = formatHelper.getDateFormatForLanguage(language);
        String formatedDate = dateFormat.format(date);
        return time + " " + formatedDate;
    }

    /**
     * Package-visible so a different helper can be installed, and it stays in place for all later
     * calls. Null is rejected only when assertions are enabled.
     */
    static void setFormatHelper(DateFormatHelper formatHelper) {
        assert formatHelper != null;
        DateTimeHelper.formatHelper = formatHelper;
    }

    /**
     * This compares against exactly now minus one calendar day, not against midnight. Something
     * from 23 hours ago is therefore not older, while something from 25 hours ago is. A null date
     * counts as older.
     */
    public static boolean isOlderThanYesterday(Date date) {

        boolean olderThanYesterday = true;
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar dateToTest = Calendar.getInstance();

        if (date != null) {
            dateToTest.setTime(date);
            // negative logic
            if (dateToTest.after(yesterday)) {
                olderThanYesterday = false;
            }
        }

        return olderThanYesterday;
    }

    /**
     * The result is the vehicle date pattern, a space, then the vehicle time.
     */
    public static String formatDateWithTime(Context context, Date date) {
        return LocalizationManager.formatDate(context, date) + " "
                + LocalizationManager.formatDateForVehicle(context, date);
    }

    /**
     * Formats the date with the date pattern of the vehicle units and a
     * two-digit year.</br> For Example: 16.05.15 or 05/16/15
     *
     * @return the formatted date
     */
    public static String formatShortDate(Date date, VehicleUnits unit) {
        // The two-digit year comes from the helper's pattern, e.g. "dd.MM.yy" gives 16.05.15.
        return formatHelper.getDateTimeFormat(unit).format(date);
    }
}
