/*
 * An immutable time value, a single millisecond count. Each field query or arithmetic step builds
 * a fresh GregorianCalendar in the default time zone and returns a new DateTime.
 */
package com.sysalio.connected.calendar.model;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * A point in time in the device's time zone, with the day, week and month arithmetic of the calendar screens.
 * Weeks run from Monday to Sunday; a period ends at its last millisecond.
 */
public class DateTime implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long millis;

    public DateTime(long millis) {
        this.millis = millis;
    }

    private static DateTime of(Calendar cal) {
        return new DateTime(cal.getTimeInMillis());
    }

    /** @return a new calendar at this time, which the caller may change */
    public Calendar getCalendar() {
        // The default time zone and locale decide the year, month and day that the getters report.
        Calendar cal = new GregorianCalendar();
        cal.setTimeInMillis(millis);
        return cal;
    }

    public Calendar toCalendar() {
        return getCalendar();
    }

    public Date getStartDate() {
        return new Date(millis);
    }

    public long getTimeInMillis() {
        return millis;
    }

    public long getMillis() {
        return millis;
    }

    public int getYear() {
        return getCalendar().get(Calendar.YEAR);
    }

    /** @return the month, 0 for January */
    public int getMonth() {
        return getCalendar().get(Calendar.MONTH);
    }

    public int getDay() {
        return getCalendar().get(Calendar.DAY_OF_MONTH);
    }

    /** @return 0 for Monday through 6 for Sunday */
    public int getDayOfWeek() {
        // Calendar numbers Sunday 1 to Saturday 7. Monday 2 gives (2 + 5) % 7 = 0, and Sunday 1
        // gives 6.
        return (getCalendar().get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    private Calendar startOfDay() {
        // Rebuilding from year, month and day drops the time of day, giving local midnight.
        return new GregorianCalendar(getYear(), getMonth(), getDay());
    }

    public DateTime plusDays(int days) {
        Calendar cal = getCalendar();
        // Adds calendar days, so the wall-clock time holds across daylight saving changes where a
        // fixed 24-hour step would not.
        cal.add(Calendar.DATE, days);
        return of(cal);
    }

    public DateTime minusDays(int days) {
        return plusDays(-days);
    }

    public DateTime plusMonths(int months) {
        Calendar cal = getCalendar();
        cal.add(Calendar.MONTH, months);
        return of(cal);
    }

    public DateTime minusMonths(int months) {
        return plusMonths(-months);
    }

    public DateTime getStartOfWeek() {
        Calendar cal = startOfDay();
        // Wednesday has weekday 2, so midnight two days earlier is that week's Monday.
        cal.add(Calendar.DATE, -getDayOfWeek());
        return of(cal);
    }

    public DateTime getEndOfWeek() {
        Calendar cal = getStartOfWeek().getCalendar();
        cal.add(Calendar.DATE, 7);
        // Next Monday midnight minus 1 ms ends the week at Sunday 23:59:59.999.
        cal.add(Calendar.MILLISECOND, -1);
        return of(cal);
    }

    public DateTime getStartOfMonth() {
        return of(new GregorianCalendar(getYear(), getMonth(), 1));
    }

    public DateTime getEndOfMonth() {
        Calendar cal = new GregorianCalendar(getYear(), getMonth(), 1);
        // The first of the next month minus 1 ms, so February ends on its 28th or 29th without any
        // day count.
        cal.add(Calendar.MONTH, 1);
        cal.add(Calendar.MILLISECOND, -1);
        return of(cal);
    }

    public boolean isToday() {
        DateTime today = new DateTime(System.currentTimeMillis());
        // Compares local calendar dates, not a 24-hour window around now.
        return today.getYear() == getYear() && today.getMonth() == getMonth() && today.getDay() == getDay();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DateTime && ((DateTime) o).millis == millis;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(millis).hashCode();
    }

    @Override
    public String toString() {
        return getStartDate().toString();
    }
}
