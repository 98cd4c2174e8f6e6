/*
 * Static date helpers with no state of their own.
 */
package com.sysalio.connected.calendar.util;

import java.util.Calendar;

/**
 * Date comparisons of the calendar.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** @return whether both lie on the same day (year, month and day of month) */
    public static boolean isSameDay(Calendar a, Calendar b) {
        // Compares each calendar's fields in its own time zone and ignores the time of day.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH)
                && a.get(Calendar.DAY_OF_MONTH) == b.get(Calendar.DAY_OF_MONTH);
    }
}
