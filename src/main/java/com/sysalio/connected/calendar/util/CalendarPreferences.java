/*
 * Static reads and writes of the calendar settings in one private SharedPreferences file. Writes
 * use commit(), which stores them synchronously before returning.
 */
package com.sysalio.connected.calendar.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The calendar app's settings: the ids of the calendars the car shows (a comma separated list) and the address of
 * the location search service.
 */
public final class CalendarPreferences {

    private static final String PREFERENCES = "calendar.preferences";

    private static final String CALENDAR_IDS = "com.sysalio.connected.calendar.CALENDAR_IDS";

    private static final String LOCATION_SEARCH_URL = "com.sysalio.connected.calendar.LOCATION_SEARCH_URL";

    /** Marks a list that was never chosen by the user: all calendars are shown. */
    private static final String INITIAL_VALUE = "initial_value";

    private CalendarPreferences() {
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** @return the stored calendar ids, or {@code defaultValue} if none were stored */
    public static String getCalendarIds(Context context, String defaultValue) {
        return getPreferences(context).getString(CALENDAR_IDS, defaultValue);
    }

    public static void saveCalendarIds(Context context, String ids) {
        // The boolean result of commit() is ignored, so a failed write goes unnoticed here.
        getPreferences(context).edit().putString(CALENDAR_IDS, ids).commit();
    }

    /**
     * @return the stored calendar ids, or {@code allCalendars} where none were chosen or the choice holds the
     *         initial marker; an empty choice gives an id no calendar has
     */
    public static String getSelectedCalendars(Context context, String allCalendars) {
        // With nothing stored, the default is the marker itself, so the all-calendars branch is
        // taken.
        String ids = getCalendarIds(context, INITIAL_VALUE);
        // This tests containment, so any stored text that includes the marker also selects all
        // calendars. An exact match is not required.
        if (ids.contains(INITIAL_VALUE)) {
            return allCalendars;
        }
        // Storing "3,7" returns "3,7" unchanged. Only an empty stored string is replaced.
        return ids.length() == 0 ? "-2" : ids;
    }

    /** @return the address of the location search service, or {@code defaultUrl} if none is set */
    public static String getLocationSearchUrl(Context context, String defaultUrl) {
        return getPreferences(context).getString(LOCATION_SEARCH_URL, defaultUrl);
    }

    public static void setLocationSearchUrl(Context context, String url) {
        getPreferences(context).edit().putString(LOCATION_SEARCH_URL, url).commit();
    }
}
