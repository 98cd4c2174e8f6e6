/*
 * Builds new SimpleDateFormat objects from the vehicle's unit and language settings; the class
 * holds no fields. getDatePattern turns the unit's date setting into a pattern string.
 * getTimeFormat uses that pattern as it is, and getDateTimeFormat shortens its year to two digits.
 * getDateFormatForUnits picks a 12h or 24h time pattern through isTwelveHourClock. Date and time
 * settings that are null fall back to VehicleUnits.DEFAULT.
 */
package com.sysalio.connected.util.localization;

import android.annotation.SuppressLint;

import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.util.conversion.DateFormatHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Simple implementation of {@link DateFormatHelper}.
 *
 */
final class DefaultDateFormatHelper implements DateFormatHelper {
    /**
     * Extracts the date pattern from the vehicle units.
     *
     * @param unit the vehicle units
     * @return the date pattern
     */
    private String getDatePattern(VehicleUnits unit) {
        String result;
        VehicleUnits.DateUnit dateFormat = unit.dateUnit;
        if (dateFormat == null) {
            dateFormat = VehicleUnits.DEFAULT.dateUnit;
        }
        if (dateFormat.equals(VehicleUnits.DateUnit.FORMAT_DASHED_DD_MM_YYYY)) {
            result = "dd-MM-yyyy";
        } else if (dateFormat.equals(VehicleUnits.DateUnit.FORMAT_DASHED_YYYY_MM_DD)) {
            result = "yyyy-MM-dd";
        } else if (dateFormat.equals(VehicleUnits.DateUnit.FORMAT_DOTTED_DD_MM_YYYY_ECE)) {
            result = "dd.MM.yyyy";
        } else if (dateFormat.equals(VehicleUnits.DateUnit.FORMAT_DOTTED_YYYY_MM_DD_ARABIC)) {
            result = "yyyy.MM.dd";
        } else if (dateFormat.equals(VehicleUnits.DateUnit.FORMAT_SLASHED_DD_MM_YYYY)) {
            result = "dd/MM/yyyy";
        } else if (dateFormat.equals(VehicleUnits.DateUnit.FORMAT_SLASHED_MM_DD_YYYY_US)) {
            result = "MM/dd/yyyy";
        } else if (dateFormat.equals(VehicleUnits.DateUnit.FORMAT_SLASHED_YYYY_MM_DD_ASIA)) {
            result = "yyyy/MM/dd";
        } else {
            result = "dd.MM.yyyy";
        }
        return result;
    }


    /**
     * {@inheritDoc}
     */

    @Override
    public DateFormat getDateFormatForLanguage(VehicleLanguage language) {
        // The locale only changes the output of the long pattern, where MMMM gives the month name
        // in the vehicle language.
        Locale locale = new Locale(language.toString());
        SimpleDateFormat dateFormat;

        // KO and JA get a numeric slashed date with the year first, and both Chinese variants get
        // a dotted one. Every other language gets the long form, e.g. "5 May 2015".
        if (language.equals(VehicleLanguage.KO) || language.equals(VehicleLanguage.JA)) {
            dateFormat = new SimpleDateFormat("yyyy/MM/dd", locale);
        } else if (language.equals(VehicleLanguage.ZH_CN)
                || language.equals(VehicleLanguage.ZH_TW)) {
            dateFormat = new SimpleDateFormat("yyyy.MM.dd", locale);
        } else {
            dateFormat = new SimpleDateFormat("d MMMM yyyy", locale);
        }
        return dateFormat;
    }

    /**
     * {@inheritDoc}
     */

    @SuppressLint("SimpleDateFormat")
    @Override
    public DateFormat getDateFormatForUnits(VehicleUnits unit) {
        boolean twelveHours = isTwelveHourClock(unit);

        DateFormat ret;
        if (!twelveHours) {
            // No locale is given, so the device default applies; the pattern holds only digits.
            ret = new SimpleDateFormat("HH:mm");
        } else {
            // The English locale fixes the AM/PM marker, which DateTimeHelper.formatTime then
            // lowercases, e.g. "5:05 pm".
            ret = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        }
        return ret;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public DateFormat getTimeFormat(VehicleUnits unit) {
        String pattern = getDatePattern(unit);
        // Returns the full date pattern with a four-digit year, e.g. 16.05.2015;
        // DateTimeHelper.formatDateOnly relies on it.
        return new SimpleDateFormat(pattern);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public DateFormat getDateTimeFormat(VehicleUnits unit) {
        // "dd.MM.yyyy" becomes "dd.MM.yy", so 16 May 2015 prints as 16.05.15; "MM/dd/yyyy" gives
        // 05/16/15.
        String pattern = getDatePattern(unit).replace("yyyy", "yy");
        return new SimpleDateFormat(pattern);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isTwelveHourClock(VehicleUnits unit) {
        VehicleUnits.TimeUnit time = unit.timeUnit;
        if (time == null) {
            time = VehicleUnits.DEFAULT.timeUnit;
        }
        // Every time unit other than FORMAT_24h counts as a 12-hour clock.
        return !time.equals(VehicleUnits.TimeUnit.FORMAT_24h);
    }
}
