/*
 * Pairs a label text id with a date. getEvent returns that date, not an event.
 */
package com.sysalio.connected.calendar.model;

/**
 * One date row of an event's details: a label text id (41 start, 40 end) and the date it labels.
 */
public class EventDate {

    private final int labelTextId;

    private final DateTime date;

    public EventDate(int labelTextId, DateTime date) {
        this.labelTextId = labelTextId;
        this.date = date;
    }

    public int getLabelTextId() {
        return labelTextId;
    }

    public DateTime getEvent() {
        return date;
    }
}
