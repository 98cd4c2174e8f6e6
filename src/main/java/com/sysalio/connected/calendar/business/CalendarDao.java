/*
 * Builds the list of events shown for a time range from the Android calendar provider. getEvents
 * reads the selected calendar ids from preferences and expands recurring rows into occurrences
 * with the iCal date iterator. It also reads single events and exceptions, drops occurrences
 * hidden by canceled exceptions, splits events that cross midnight into one event per day, and
 * keeps only events inside the range. All-day times are shifted by the default time zone offset so
 * that they start at local midnight. Apart from the Context, no state is shared between calls.
 */
package com.sysalio.connected.calendar.business;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;

import com.sysalio.connected.calendar.model.DateTime;
import com.sysalio.connected.calendar.model.Event;
import com.sysalio.connected.calendar.util.CalendarPreferences;
import com.sysalio.connected.calendar.util.DateException;
import com.sysalio.connected.calendar.util.DateUtils;
import com.sysalio.connected.calendar.util.Duration;
import com.sysalio.connected.internal.util.Logger;
import com.google.ical.compat.javautil.DateIteratorFactory;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class CalendarDao {
    /**
     * These are positions in EVENT_PROJECTION and must stay in step with its order. Some projected
     * columns have no constant here.
     */
    private static final int ID_COLUMN = 0;
    private static final int TITLE_COLUMN = 1;
    private static final int DTSTART_COLUMN = 2;
    private static final int DTEND_COLUMN = 3;
    private static final int CALENDAR_ID_COLUMN = 4;
    private static final int EVENT_LOCATION_COLUMN = 5;
    private static final int DESCRIPTION_COLUMN = 6;
    private static final int ALL_DAY_COLUMN = 7;
    private static final int RRULE_COLUMN = 8;
    private static final int RDATE_COLUMN = 10;
    private static final int DURATION_COLUMN = 12;
    private static final int EVENT_STATUS_COLUMN = 14;
    private static final int DELETED_COLUMN = 15;
    private static final int ORIGINAL_ID_COLUMN = 16;
    private static final int ORIGINAL_INSTANCE_TIME_COLUMN = 17;

    /**
     * This selection value means no calendar filter. Any other value is inserted as the contents
     * of an SQL IN (...) list, so it has the form "3" or "3,5".
     */
    private static final String ALL_CALENDARS = "-1";
    /**
     * One day is 86,400,000 ms, which fits in an int.
     */
    private static final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
    private static final int MILLIS_PER_MINUTE = 60 * 1000;
    private static final Logger LOG =  Logger.getLogger("connected.calendar");

    private static final String[] EVENT_PROJECTION = new String[] {
        Events._ID, Events.TITLE, Events.DTSTART, Events.DTEND, Events.CALENDAR_ID,
        Events.EVENT_LOCATION, Events.DESCRIPTION, Events.ALL_DAY, Events.RRULE, Events.EXRULE,
        Events.RDATE, Events.EXDATE, Events.DURATION, Events.LAST_DATE, Events.STATUS,
        Events.DELETED, Events.ORIGINAL_ID, Events.ORIGINAL_INSTANCE_TIME
    };

    /**
     * getCalendars reads these columns by position: 0 is the id, 1 the account name, 2 the display
     * name and 3 the sync flag.
     */
    private static final String[] CALENDAR_PROJECTION = new String[] {
        CalendarContract.Calendars._ID, CalendarContract.Calendars.ACCOUNT_NAME,
        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CalendarContract.Calendars.SYNC_EVENTS
    };


    private final Context context;

    int i = 0;

    public CalendarDao(Context context) {

        this.context = context;
    }

    /** Returns midnight of the day following the given date. */
    private Calendar getDayEnd(DateTime dt) {


        Calendar calEnd = new GregorianCalendar(dt.getYear(), dt.getMonth(), dt.getDay(), 0, 0, 0);
        // Adding one DATE rolls the month and year over, so 31 Dec becomes 00:00 local time on 1
        // Jan of the next year.
        calEnd.add(Calendar.DATE, 1);
        return calEnd;
    }

    /**
     * Returns a copy one minute earlier and leaves the argument unchanged. splitMultiDayEvent uses
     * it to turn a midnight boundary into 23:59 of the previous day.
     */
    private Calendar getOneMinuteBefore(Calendar cal) {
        Calendar cc = GregorianCalendar.getInstance();
        cc.setTimeInMillis(cal.getTimeInMillis());
        cc.add(Calendar.MINUTE, -1);
        return cc;
    }


    /**
     * Reads non-recurring events and exceptions to recurring events for the range. Each row
     * becomes an Event. An exception row also yields a canceled marker at its original occurrence
     * start, which removeOverriddenEvents uses to hide that occurrence and then discards.
     */
    private List<Event> queryPlainEvents(DateTime from, DateTime to, String calendar) {
        List<Event> events = new ArrayList<Event>();
        // Keeps events that overlap (from, to) at all, and exceptions whose original occurrence
        // starts in it. Because AND binds tighter than OR, the DELETED check applies only to the
        // "RRULE is null" branch.
        String query =
            "(" + Events.DTSTART + " < " + to.getTimeInMillis() + " AND " + Events.DTEND + " > "
                + from.getTimeInMillis() + " OR " + Events.ORIGINAL_INSTANCE_TIME + " BETWEEN ? AND ?)"
                + " AND (" + Events.RRULE + " = '' OR " + Events.RRULE
                + " is null and " + Events.DELETED + "!= 1)"
                + (calendar.equals(ALL_CALENDARS) ? "" : " and " + Events.CALENDAR_ID + " in (" + calendar + ")");
        // Only the two ORIGINAL_INSTANCE_TIME bounds are bound as arguments. The DTSTART and DTEND
        // bounds are concatenated into the selection as numbers.
        final Cursor cursor =
            context.getContentResolver().query(Events.CONTENT_URI, EVENT_PROJECTION,
                                               query, new String[] {String.valueOf(from.getTimeInMillis()),
                                               String.valueOf(to.getTimeInMillis())}, null);

        if (null != cursor) {
            try {
                while (cursor.moveToNext()) {

                    int status = cursor.getInt(EVENT_STATUS_COLUMN);
                    boolean allday = cursor.getInt(ALL_DAY_COLUMN) == 1;


                    DateTime[] times = readTimes(cursor, allday);

                    Event e;

                    // An all-day event lasting at most MILLIS_PER_DAY, such as 00:00 to 00:00 the
                    // next day, uses the shorter constructor. Longer all-day events use the
                    // general constructor with allday true.
                    if (allday && (times[1].getTimeInMillis() - times[0].getTimeInMillis() <= MILLIS_PER_DAY)) {

                        e =
                            new Event(cursor.getString(ID_COLUMN), cursor
                                          .getString(ORIGINAL_ID_COLUMN), cursor
                                          .getString(TITLE_COLUMN), times[0], times[0], times[1],
                                          cursor.getString(EVENT_LOCATION_COLUMN), cursor
                                              .getString(DESCRIPTION_COLUMN), cursor
                                              .getInt(EVENT_STATUS_COLUMN));
                    }
                    else {
                        e =
                            new Event(cursor.getString(ID_COLUMN), cursor
                                          .getString(ORIGINAL_ID_COLUMN), cursor
                                          .getString(TITLE_COLUMN), allday, times[0], times[1],
                                          times[0], times[1], cursor.getString(EVENT_LOCATION_COLUMN),
                                          cursor.getString(DESCRIPTION_COLUMN), cursor
                                          .getInt(EVENT_STATUS_COLUMN));
                    }
                    LOG.debug("getPlaneEvents %s %s %s", calendar, cursor.getString(CALENDAR_ID_COLUMN), e);

                    events.add(e);
                    // An exception, also a moved one, hides the occurrence it replaces as a
                    // canceled one does: at the occurrence's original start.
                    if (!cursor.isNull(ORIGINAL_INSTANCE_TIME_COLUMN)) {
                        // For all-day exceptions, the original instance time is shifted by the
                        // local offset in the same way readTimes shifts DTSTART. This lets the
                        // marker's start equal the shifted occurrence start, which the
                        // exact-millisecond comparison in isOverridden needs.
                        long original = cursor.getLong(ORIGINAL_INSTANCE_TIME_COLUMN);
                        DateTime originalStart =
                            new DateTime(allday ? original - TimeZone.getDefault().getOffset(original) : original);
                        events.add(new Event(cursor.getString(ID_COLUMN), cursor.getString(ORIGINAL_ID_COLUMN),
                                             cursor.getString(TITLE_COLUMN), allday, originalStart, originalStart,
                                             originalStart, originalStart, null, null, Events.STATUS_CANCELED));
                    }
                }
            }
            finally {
                cursor.close();
            }
        }

        return events;
    }


    /** Splits an event spanning several days into one event per day. */
    private List<Event> splitMultiDayEvent(Event ev) {
        List<Event> result = new ArrayList<Event>();
        // dt is always the next local midnight after the current piece's start, and each piece
        // inside the loop ends one minute before it.
        Calendar dt = getDayEnd(ev.getStart());

        DateTime eventstart = ev.getStart();
        // Example: an event from 10:00 on day 1 to 15:00 on day 3 gives 10:00–23:59 on day 1 and
        // 00:00–23:59 on day 2 inside the loop, then 00:00–15:00 on day 3 after it. Every piece
        // has allday false and keeps the original span.
        while (dt.before(ev.getEndCalendar())) {

            DateTime eventend = new DateTime(getOneMinuteBefore(dt).getTimeInMillis());
            result.add(new Event(ev.getId(), ev.getOriginalId(), ev.getTitle(), false, eventstart, eventend,
                                     ev.getSpanStart(), ev.getSpanEnd(), ev.getLocation(), ev.getDescription(), ev.getStatus()));

            eventstart = new DateTime(dt.getTimeInMillis());
            dt = getDayEnd(new DateTime(dt.getTimeInMillis()));
        }

        // When the event ends exactly at midnight, the loop stops with dt equal to the end, and
        // the last piece ends at 23:59. For example, an all-day event from 00:00 on day 1 to 00:00
        // on day 2 becomes the single piece 00:00–23:59 on day 1.
        DateTime eventend =
            dt.getTimeInMillis() == ev.getEndCalendar().getTimeInMillis() ? new DateTime(
                                                                            getOneMinuteBefore(dt).getTimeInMillis()) : ev.getEnd();

        result.add(new Event(ev.getId(), ev.getOriginalId(), ev.getTitle(), false, eventstart, eventend,
                                 ev.getSpanStart(), ev.getSpanEnd(), ev.getLocation(), ev.getDescription(), ev.getStatus()));
        return result;
    }


    /**
     * Events whose start and end fall on different days are replaced by their per-day pieces
     * without a range check. Single-day events are kept only if isOverridden(e, from, to) places
     * them within the range. getEvents then checks the range of every result again.
     */
    private List<Event> filterByRange(List<Event> events, DateTime from, DateTime to) {
        List<Event> result = new ArrayList<Event>();
        for (Event e : events) {
            if (!DateUtils.isSameDay(e.getEndCalendar(), e.getStartCalendar())) {

                List<Event> events1 = splitMultiDayEvent(e);
                result.addAll(events1);
            }
            else {
                if (isOverridden(e, from, to)) {

                    result.add(e);
                }
            }
        }

        return result;
    }

    /**
     * Keeps each recurring occurrence that no canceled plain row hides, then appends every plain
     * event that is not itself canceled. As a result, canceled markers and canceled exceptions
     * never reach the result.
     */
    private List<Event> removeOverriddenEvents(List<Event> ruleEvents, List<Event> planeEvents) {
        List<Event> result = new ArrayList<Event>();
        for (Event e : ruleEvents) {
            if (!isOverridden(e, planeEvents)) {
                result.add(e);
            }
        }
        for (Event e : planeEvents) {
            if (e.getStatus() != Events.STATUS_CANCELED) {
                result.add(e);
            }
        }
        return result;
    }

    /** Checks whether the event lies within the range, with one second of tolerance. */
    private boolean isOverridden(Event event, DateTime from, DateTime to) {
        // With this slack, an event starting up to 1000 ms before from, or ending up to 1000 ms
        // after to, still passes.
        boolean result = (event.getStart().getTimeInMillis() + 1000) >= from.getTimeInMillis();
        result = result && (event.getEnd().getTimeInMillis() - 1000) <= to.getTimeInMillis();
        return result;
    }

    /** Checks whether a canceled exception exists for this occurrence of a recurring event. */
    private boolean isOverridden(Event event, List<Event> planeEvents) {
        boolean result = false;
        for (Event planeEvent : planeEvents) {
            // A match needs the canceled row's ORIGINAL_ID to equal the occurrence's id and both
            // starts to have identical millis. The loop never stops early, and once result becomes
            // true it stays true because of the OR.
            result =
                (planeEvent.getStatus() == Events.STATUS_CANCELED
                    && event.getId().equals(planeEvent.getOriginalId())
                    && event.getStartCalendar().getTimeInMillis() == planeEvent.getStartCalendar().getTimeInMillis())
                    || result;
        }
        return result;
    }

    /**
     * Returns [start, end] for the current row. For all-day rows, each value is shifted by the
     * default zone's offset at that instant, so UTC midnight minus +01:00 gives local midnight.
     */
    private DateTime[] readTimes(Cursor cursor, boolean allday) {
        DateTime[] result = new DateTime[2];
        long dtstart = cursor.getLong(DTSTART_COLUMN);
        long dtend = cursor.getLong(DTEND_COLUMN);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dtstart);

        // all-day events are shifted by the local time zone offset
        if (allday) {

            // The offset is taken separately at the start and at the end instant, so an event that
            // crosses a DST change still ends at midnight.
            int dst = getTimeZoneOffset(cal);
            dtstart -= dst;
            cal.setTimeInMillis(dtend);
            dtend -= getTimeZoneOffset(cal);

        }
        result[0] = new DateTime(dtstart);
        result[1] = new DateTime(dtend);
        return result;
    }

    /**
     * Returns the offset in ms including daylight saving, for example 7,200,000 for UTC+02:00.
     */
    private int getTimeZoneOffset(Calendar cal) {
        return cal.getTimeZone().getOffset(cal.getTimeInMillis());
    }


    /**
     * Expands every recurring row that starts before to into occurrences. The rule and the row's
     * DTSTART feed DateIteratorFactory, and each occurrence lasts DURATION. Occurrences ending at
     * or before from are skipped, and iteration stops at the first occurrence after to.
     */
    private List<Event> queryRecurringEvents(DateTime from, DateTime to, String calendar) {
        List<Event> events = new ArrayList<Event>();
        String query =
            Events.DTSTART + " < " + to.getTimeInMillis() + " AND " + Events.RRULE + " != '' and " + Events.DELETED
                + "!=1" + (calendar.equals(ALL_CALENDARS) ? "" : " and " + Events.CALENDAR_ID + " in (" + calendar + ")");
        final Cursor cursor =
            context.getContentResolver().query(Events.CONTENT_URI, EVENT_PROJECTION,
                                               query, null, null);
        if (null != cursor) {
            try {
                while (cursor.moveToNext()) {
                    DateTime start = new DateTime(cursor.getLong(DTSTART_COLUMN));

                    String rule = null;
                    // The iterator expects a content line that starts with its property name, such
                    // as "RRULE:FREQ=WEEKLY". A null RRULE falls back to the RDATE column.
                    if (cursor.isNull(RRULE_COLUMN)) {
                        rule = "RDATE:" + cursor.getString(RDATE_COLUMN);
                    }
                    else {
                        rule = "RRULE:" + cursor.getString(RRULE_COLUMN);
                    }
                    String duration = cursor.getString(DURATION_COLUMN);


                    boolean allday = cursor.getInt(ALL_DAY_COLUMN) == 1;

                    // An unparsable rule (ParseException) or duration (DateException) only logs,
                    // and the loop continues with the next row, so one bad row does not drop the
                    // others.
                    try {

                        Duration dur = new Duration();
                        dur.parse(duration);


                        GregorianCalendar cal = (GregorianCalendar)GregorianCalendar.getInstance();
                        cal.setTimeInMillis(start.getTimeInMillis());

                        // The offset is taken once, at the series start, so every occurrence of
                        // the row is shifted by that same value, even after a daylight-saving
                        // change.
                        int tzDelr = getTimeZoneOffset(cal);



                        final Iterable<Date> it =
                            DateIteratorFactory.createDateIterable(rule, cal.getTime(), TimeZone.getDefault(),
                                                                   false);

                        for (Date date : it) {
                            // A rule without an end produces an unbounded sequence, so this break
                            // is what ends iteration, at the first occurrence past to.
                            if (date.getTime() > to.getTimeInMillis()) {
                                LOG.debug("date: %s leave", date);
                                break;
                            }
                            else {
                                if (date.getTime() + dur.getMillis() > from.getTimeInMillis()) {
                                    LOG.debug("date: %s ", date);

                                    Event e;
                                    // All-day occurrences subtract the offset in the same way
                                    // readTimes does. This keeps their starts comparable with the
                                    // canceled markers built in queryPlainEvents, whereas timed
                                    // occurrences add the offset instead.
                                    if (allday) {
                                        final DateTime dtstart = new DateTime(date.getTime() - tzDelr);
                                        final DateTime dtend =
                                            new DateTime(date.getTime() - tzDelr + dur.getMillis());

                                        e =
                                            new Event(cursor.getString(ID_COLUMN), cursor
                                                          .getString(ORIGINAL_ID_COLUMN), cursor
                                                          .getString(TITLE_COLUMN), dtstart, dtstart,
                                                          dtend, cursor.getString(EVENT_LOCATION_COLUMN),
                                                          cursor.getString(DESCRIPTION_COLUMN), cursor
                                                              .getInt(EVENT_STATUS_COLUMN));
                                    }
                                    else {
                                        final DateTime dtstart = new DateTime(date.getTime() + tzDelr);
                                        final DateTime dtend =
                                            new DateTime(date.getTime() + tzDelr + dur.getMillis());

                                        e =
                                            new Event(cursor.getString(ID_COLUMN), cursor
                                                          .getString(ORIGINAL_ID_COLUMN), cursor
                                                          .getString(TITLE_COLUMN), false, dtstart,
                                                          dtend, dtstart, dtend, cursor
                                                              .getString(EVENT_LOCATION_COLUMN), cursor
                                                              .getString(DESCRIPTION_COLUMN), cursor
                                                              .getInt(EVENT_STATUS_COLUMN));
                                    }
                                    LOG.debug("getRuleEvents %s %s %s", calendar, cursor.getString(CALENDAR_ID_COLUMN), e);
                                    events.add(e);
                                }
                            }
                        }
                    }

                    catch (ParseException e1) {
                        LOG.error(e1,"cannt parse appointment from rrule: %s", rule);
                    }
                    catch (DateException e1) {
                        LOG.error(e1,"cannt parse appointment from duration: %s", duration);
                    }

                }
            }
            finally {
                cursor.close();
            }
        }
        return events;
    }

    /**
     * Returns only calendars whose SYNC_EVENTS value is "1", each built from columns 0, 2 and 1 in
     * that order.
     */
    public List<com.sysalio.connected.calendar.model.Calendar> getCalendars() {
        final List<com.sysalio.connected.calendar.model.Calendar> list = new ArrayList<com.sysalio.connected.calendar.model.Calendar>();
        final Cursor cursor = context.getApplicationContext().getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, CALENDAR_PROJECTION, null, null,
                                 null);
        if (null != cursor) {

            LOG.debug("found: %s calendars", cursor.getCount());

            try {
                while (cursor.moveToNext()) {
                    if ("1".equals(cursor.getString(3))) {
                        list.add(new com.sysalio.connected.calendar.model.Calendar(cursor.getString(0), cursor.getString(2), cursor.getString(1)));
                    }

                }
            }
            finally {
                cursor.close();
            }
        }
        return list;

    }


    /**
     * removeOverriddenEvents runs on unsplit occurrences, whose starts still equal the original
     * starts that the canceled markers carry. Only after that does filterByRange split events and
     * change the starts.
     */
    public List<Event> getEvents(DateTime from, DateTime to) {

        List<Event> result = new ArrayList<Event>();

        // The selected ids come back as one string, defaulting to ALL_CALENDARS, which disables
        // the calendar filter in both queries.
        String calendar = CalendarPreferences.getSelectedCalendars(context, ALL_CALENDARS);

        List<Event> ruleEvents = queryRecurringEvents(from, to, calendar);
        List<Event> planeEvents = queryPlainEvents(from, to, calendar);
        List<Event> filteredEvents = removeOverriddenEvents(ruleEvents, planeEvents);
        filteredEvents = filterByRange(filteredEvents, from, to);


        // The bounds are widened by 1 ms before from and 2 ms after to. With the strict after and
        // before checks, this keeps events with start >= from and end <= to + 1 ms.
        Calendar beforeMinuteFrom = from.getCalendar();
        beforeMinuteFrom.add(Calendar.MILLISECOND, -1);
        Calendar afterOneSecond = to.getCalendar();
        afterOneSecond.add(Calendar.MILLISECOND, 2);
        List<Event> filteredByLastDay = new ArrayList<Event>();
        for (Event event : filteredEvents) {
            if (event.getStartCalendar().after(beforeMinuteFrom) && event.getEndCalendar().before(afterOneSecond)) {
                filteredByLastDay.add(event);
            }
        }

        return filteredByLastDay;

    }


}
