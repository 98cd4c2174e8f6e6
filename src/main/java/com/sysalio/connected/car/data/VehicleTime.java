/*
 * Holds a vehicle clock reading as six separate ints and a Weekday, fixed at construction, and
 * prints them as "name=value" lines. No value is range-checked.
 */
package com.sysalio.connected.car.data;

public class VehicleTime {

    /**
     * INVALID lets a reading carry no valid weekday; the ordinals start at MONDAY, not SUNDAY.
     */
    public enum Weekday {
        MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY, INVALID
    }

    public final int hour;
    public final int minute;
    public final int second;
    public final int month;
    public final int year;
    public final int date;
    public final Weekday weekday;

    /**
     * The constructor takes month before year, and date after year; all are ints, so a call with
     * swapped arguments compiles and passes unnoticed.
     */
    public VehicleTime(int hour, int minute, int second, int month, int year, int date, Weekday weekday) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.month = month;
        this.year = year;
        this.date = date;
        this.weekday = weekday;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("hour=").append(hour).append("\n");
        buffer.append("minute=").append(minute).append("\n");
        buffer.append("second=").append(second).append("\n");
        buffer.append("month=").append(month).append("\n");
        buffer.append("year=").append(year).append("\n");
        buffer.append("date=").append(date).append("\n");
        buffer.append("weekday=").append(weekday).append("\n");
        return buffer.toString();
    }
}
