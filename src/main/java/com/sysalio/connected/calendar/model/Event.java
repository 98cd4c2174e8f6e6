/*
 * Holds an event's fields and passes its start and end as calendars to CarCalendarAppointment. A
 * piece of an event is one day's part of a longer span. Parcel writing and reading use one fixed
 * field order. Sorting uses only each piece's own start.
 */
package com.sysalio.connected.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysalio.connected.ui.widget.CarCalendarAppointment;

import java.util.Calendar;

/**
 * One event of the calendar provider, or one day's piece of an event spanning several days: its own start and end,
 * and the start and end of the whole event (the span). Events sort by start time.
 */
public class Event extends CarCalendarAppointment implements Parcelable, Comparable<Event> {

    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            // Reads id, originalId, title, allDay flag, start, end, spanStart, spanEnd, location,
            // description, status. writeToParcel must write exactly this order.
            return new Event(in.readString(), in.readString(), in.readString(), in.readInt() == 1,
                    new DateTime(in.readLong()), new DateTime(in.readLong()), new DateTime(in.readLong()),
                    new DateTime(in.readLong()), in.readString(), in.readString(), in.readInt());
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    private final String id;

    private final String originalId;

    private final String title;

    private final boolean allDay;

    private final DateTime start;

    private final DateTime end;

    private final DateTime spanStart;

    private final DateTime spanEnd;

    private final String location;

    private final String description;

    private final int status;

    /**
     * An all-day event of one day: it starts at {@code start} and ends at the last millisecond before {@code end},
     * so that it stays on its day.
     */
    public Event(String id, String originalId, String title, DateTime day, DateTime start, DateTime end,
            String location, String description, int status) {
        // For example, start Monday 00:00 and end Tuesday 00:00 become end and span end Monday
        // 23:59:59.999. The span starts at the given day.
        this(id, originalId, title, true, start, new DateTime(end.getTimeInMillis() - 1), day,
                new DateTime(end.getTimeInMillis() - 1), location, description, status);
    }

    public Event(String id, String originalId, String title, boolean allDay, DateTime start, DateTime end,
            DateTime spanStart, DateTime spanEnd, String location, String description, int status) {
        // getCalendar() builds a new Calendar on each call, so the superclass gets its own copies.
        super(start.getCalendar(), end.getCalendar(), title);
        this.id = id;
        this.originalId = originalId;
        this.title = title;
        this.allDay = allDay;
        this.start = start;
        this.end = end;
        this.spanStart = spanStart;
        this.spanEnd = spanEnd;
        this.location = location;
        this.description = description;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getOriginalId() {
        return originalId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getLocation() {
        return location;
    }

    public String getDescription() {
        return description;
    }

    public int getStatus() {
        return status;
    }

    public DateTime getStart() {
        return start;
    }

    public DateTime getEnd() {
        return end;
    }

    public DateTime getBegin() {
        return start;
    }

    public DateTime getStartDateTime() {
        return start;
    }

    public DateTime getStartDate() {
        return start;
    }

    public DateTime getEndDate() {
        return end;
    }

    /**
     * Each call returns a new Calendar, so changes to it leave this event unchanged.
     */
    public Calendar getStartCalendar() {
        return start.getCalendar();
    }

    public Calendar getEndCalendar() {
        return end.getCalendar();
    }

    public DateTime getSpanStart() {
        return spanStart;
    }

    public DateTime getSpanEnd() {
        return spanEnd;
    }

    /** @return the start of the whole event */
    public DateTime getParentStartTime() {
        return spanStart;
    }

    /** @return the end of the whole event */
    public DateTime getParentEndTime() {
        return spanEnd;
    }

    /** @return the week day (0 Monday to 6 Sunday) on which this event shows */
    public int getFirstDisplayDay() {
        // Uses this piece's own start, not the span start, so each day's piece of a longer event
        // shows on its own weekday.
        return start.getDayOfWeek();
    }

    @Override
    public int compareTo(Event other) {
        // Long.compare avoids the overflow that subtracting millisecond values could cause. Events
        // with equal starts compare as 0.
        return Long.compare(start.getTimeInMillis(), other.start.getTimeInMillis());
    }

    @Override
    public String toString() {
        return "Event " + id + " '" + title + "' " + start + " - " + end + (allDay ? " all day" : "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(originalId);
        dest.writeString(title);
        // The boolean travels as 1 or 0, and CREATOR reads only 1 as true.
        dest.writeInt(allDay ? 1 : 0);
        // All four dates must be non-null here, since each is unwrapped to its millisecond value.
        dest.writeLong(start.getTimeInMillis());
        dest.writeLong(end.getTimeInMillis());
        dest.writeLong(spanStart.getTimeInMillis());
        dest.writeLong(spanEnd.getTimeInMillis());
        dest.writeString(location);
        dest.writeString(description);
        dest.writeInt(status);
    }
}
