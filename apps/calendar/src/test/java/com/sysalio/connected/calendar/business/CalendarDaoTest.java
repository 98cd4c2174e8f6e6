/*
 * Tests CalendarDao.getEvents over one week, with events fed from a HostProvider registered under
 * the calendar authority. Each test inserts event rows through insert, which fills every column
 * the DAO may read. week() then fetches the events from the week's start to its end, sorts them
 * and renders each as title@startDay-endDay. The expectations cover all-day rows stored at UTC
 * midnight, an event crossing midnight listed once per day, recurring events given by RRULE with a
 * DURATION, exception rows that cancel or move occurrences, and the saved calendar choice.
 */
package com.sysalio.connected.calendar.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.provider.CalendarContract.Events;

import com.sysalio.connected.calendar.HostProvider;
import com.sysalio.connected.calendar.model.DateTime;
import com.sysalio.connected.calendar.model.Event;
import com.sysalio.connected.calendar.util.CalendarPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * The week's events as the calendar provider stores them: all-day, multi-day, recurring (with the provider's
 * DURATION form) and cancelled occurrences, and the calendar choice.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarDaoTest {

    /**
     * One hour in milliseconds; tests add multiples of it to the week's Monday to place events,
     * e.g. 3 * 24 * HOUR + 20 * HOUR reaches the fourth day at 20:00.
     */
    static final long HOUR = 3600000L;

    /**
     * Registered anew in setUp; its onCreate opens a new in-memory database, so rows never carry
     * over between tests.
     */
    HostProvider provider;

    Context context;

    // Monday 2026-12-07 00:00 local time
    final long monday = new GregorianCalendar(2026, 11, 7).getTimeInMillis();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Registered under the authority the Events URIs use, so the DAO's queries reach this
        // provider's tables.
        provider = Robolectric.setupContentProvider(HostProvider.class, "com.android.calendar");
    }

    void insert(String id, String title, long start, Long end, boolean allDay, String rrule, String duration,
            String originalId, Long originalTime, int status) {
        // Every event column is written, null where unused, because HostProvider creates the table
        // from the first insert's keys. A later row or query naming a column the first row lacked
        // would fail. Ids passed as strings land in columns ending in _id, which HostProvider
        // declares INTEGER, so they are stored as numbers.
        ContentValues row = new ContentValues();
        row.put(Events._ID, id);
        row.put(Events.TITLE, title);
        row.put(Events.DTSTART, start);
        row.put(Events.DTEND, end);
        row.put(Events.CALENDAR_ID, "1");
        row.putNull(Events.EVENT_LOCATION);
        row.putNull(Events.DESCRIPTION);
        row.put(Events.ALL_DAY, allDay ? 1 : 0);
        row.put(Events.RRULE, rrule);
        for (String column : new String[] {Events.EXRULE, Events.RDATE, Events.EXDATE, Events.LAST_DATE}) {
            row.putNull(column);
        }
        row.put(Events.DURATION, duration);
        row.put(Events.STATUS, status);
        row.put(Events.DELETED, 0);
        row.put(Events.ORIGINAL_ID, originalId);
        row.put(Events.ORIGINAL_INSTANCE_TIME, originalTime);
        provider.insert(Events.CONTENT_URI, row);
    }

    /**
     * Reads from Monday to the DateTime's end of week, sorts by Event's natural order and renders
     * title@startDay-endDay; per the expectations below, getDayOfWeek gives 0 for Monday and 6 for
     * Sunday.
     */
    List<String> week() {
        DateTime start = new DateTime(monday);
        List<Event> events = new CalendarDao(context).getEvents(start, start.getEndOfWeek());
        Collections.sort(events);
        List<String> shown = new ArrayList<String>();
        for (Event e : events) {
            shown.add(e.getTitle() + "@" + e.getStart().getDayOfWeek() + "-" + e.getEnd().getDayOfWeek());
        }
        return shown;
    }

    @Test
    public void expandsSplitsAndHidesEventsOfTheWeek() {
        // all-day on Tuesday, as the provider stores it (UTC midnight to midnight)
        long tuesdayUtc = new GregorianCalendar(2026, 11, 8).getTimeInMillis()
                + java.util.TimeZone.getDefault().getOffset(monday);
        // Adding the zone offset to local Tuesday midnight gives the instant a UTC clock reads
        // Tuesday 00:00, the form the provider uses for all-day rows; the end is 24 hours later.
        insert("1", "Holiday", tuesdayUtc, tuesdayUtc + 24 * HOUR, true, null, null, null, null,
                Events.STATUS_CONFIRMED);
        // Thursday 20:00 to Friday 02:00
        insert("2", "Night", monday + 3 * 24 * HOUR + 20 * HOUR, monday + 4 * 24 * HOUR + 2 * HOUR, false, null,
                null, null, null, Events.STATUS_CONFIRMED);
        // daily at 09:00 for one hour from Saturday, in the provider's P3600S form
        insert("3", "Run", monday + 5 * 24 * HOUR + 9 * HOUR, null, false, "FREQ=DAILY", "P3600S", null,
                null, Events.STATUS_CONFIRMED);
        // Sunday's run cancelled
        insert("4", "Run", monday + 6 * 24 * HOUR + 9 * HOUR, monday + 6 * 24 * HOUR + 10 * HOUR, false, null, null,
                "3", monday + 6 * 24 * HOUR + 9 * HOUR, Events.STATUS_CANCELED);

        // The all-day row shows on day 1 only, and the night event as a day-3 part and a day-4
        // part. The daily run shows on Saturday alone, because row 4's original id and instance
        // time point at its Sunday occurrence, which row 4 cancels.
        assertEquals("[Holiday@1-1, Night@3-3, Night@4-4, Run@5-5]", week().toString());

        // no calendar chosen: nothing shown; the first choice (marker) shows all
        CalendarPreferences.saveCalendarIds(context, "");
        // An empty saved choice selects no calendar; "initial_value" is the marker for no choice
        // made yet, and with it all four entries come back.
        assertTrue(week().isEmpty());
        CalendarPreferences.saveCalendarIds(context, "initial_value");
        assertEquals(4, week().size());
    }

    @Test
    public void movedOccurrencesShowOnlyAtTheirNewTimes() {
        // Saturday 00:00 of the week; the offsets below count from it.
        long saturday = monday + 5 * 24 * HOUR;
        insert("3", "Run", saturday + 9 * HOUR, null, false, "FREQ=DAILY", "P3600S", null, null,
                Events.STATUS_CONFIRMED);
        // Saturday's run moved to Sunday noon, Sunday's run to the next Monday
        insert("4", "Run", saturday + 36 * HOUR, saturday + 37 * HOUR, false, null, null, "3", saturday + 9 * HOUR,
                Events.STATUS_CONFIRMED);
        // Row 5's original instance is Saturday plus 33 h (Sunday 09:00); its new start, Saturday
        // plus 57 h, is Monday 09:00 of the next week, past the range read.
        insert("5", "Run", saturday + 57 * HOUR, saturday + 58 * HOUR, false, null, null, "3", saturday + 33 * HOUR,
                Events.STATUS_CONFIRMED);

        // Only row 4 remains, at Sunday noon; both original 09:00 occurrences are hidden, and row
        // 5 falls outside the week.
        assertEquals("[Run@6-6]", week().toString());
    }

    @Test
    public void canceledMeetingLeavesTheRecurringEventShown() {
        insert("3", "Run", monday + 5 * 24 * HOUR + 9 * HOUR, null, false, "FREQ=DAILY", "P3600S", null, null,
                Events.STATUS_CONFIRMED);
        // a single meeting on Monday, canceled
        insert("6", "Talk", monday + 10 * HOUR, monday + 11 * HOUR, false, null, null, null, null,
                Events.STATUS_CANCELED);

        // The cancelled single event has no original id, so it hides only itself; both in-week
        // occurrences of the run, Saturday and Sunday, stay.
        assertEquals("[Run@5-5, Run@6-6]", week().toString());
    }

    @Test
    public void allDayEventOverTheClockChangeEndsOnItsLastDay() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone changes for this test only and is restored in finally, so later tests
        // run in the zone the JVM started with.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            // Saturday and Sunday, as the provider stores it; summer time starts on the Sunday
            long saturdayUtc = LocalDate.of(2027, 3, 27).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
            // 48 hours from Saturday 00:00 UTC ends at Monday 00:00 UTC; read in local time across
            // the clock change, this end must still count as the end of Sunday and not spill into
            // the next week.
            insert("1", "Trip", saturdayUtc, saturdayUtc + 48 * HOUR, true, null, null, null, null,
                    Events.STATUS_CONFIRMED);
            // the week after it shows nothing of it
            DateTime nextMonday = new DateTime(new GregorianCalendar(2027, 2, 29).getTimeInMillis());
            // An empty result for the following week shows the end was not read as a Monday
            // occurrence.
            assertTrue(new CalendarDao(context).getEvents(nextMonday, nextMonday.getEndOfWeek()).isEmpty());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
