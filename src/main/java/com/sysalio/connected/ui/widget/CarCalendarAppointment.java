/*
 * Immutable value; CarCalendarDay reads only the start's hour and minute and the title to build
 * each row. The Calendar objects are held by reference, not copied.
 */
package com.sysalio.connected.ui.widget;

import java.util.Calendar;

/**
 * An appointment shown in a {@link CarCalendarDay}: its start, end and title.
 */
public class CarCalendarAppointment {

    private final Calendar startTime;

    private final Calendar endTime;

    private final String title;

    public CarCalendarAppointment(Calendar startTime, Calendar endTime, String title) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }
}
