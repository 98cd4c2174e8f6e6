package com.sysalio.connected.calendar.hmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.sysalio.connected.testing.TestApp.await;
import static com.sysalio.connected.testing.TestCar.row;

import android.content.ContentValues;
import android.provider.CalendarContract.Attendees;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

import com.sysalio.connected.calendar.HostProvider;
import com.sysalio.connected.calendar.R;
import com.sysalio.connected.testing.TestCar;

import de.torvatec.idrive.BMWRemoting.RHMIDataTable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Map;

/**
 * The calendar car application, with the app's own brand, against the head-unit stand-in, with the host's calendar
 * and contacts providers holding the rows the test inserts: the week and month views, two events' details, a call to
 * the contact named in its notes, an event's attendees, its readout, the calendar choice; without speech, the
 * details and the week's paging.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarCarTest {

    // ids of ui_description.xml: the actions (raAction ids) and models the head unit sees
    static final int[] DAY_ACTION = {2002, 2008, 2014, 2020, 2026, 2032, 2038};
    static final int[] DAY_APPOINTMENTS = {2006, 2012, 2018, 2024, 2030, 2036, 2042};
    static final int MONTH_HIGHLIGHTS = 2066;
    static final int DETAIL_TITLE = 2071;
    static final int DETAIL_CONTACTS = 2077;
    static final int DETAIL_ATTENDEES = 2085;
    static final int CONTACT_LIST = 2204;
    static final int CONTACT_CLICK = 2201;
    static final int PHONE_LIST = 2208;
    static final int PHONE_CLICK = 2209;
    static final int CALL_LINK = 2220;
    static final int DETAIL_READ_ALOUD = 2101;
    static final int READOUT_LINK = 2226;
    static final int CALENDARS = 2059;
    static final int FIRST_CALENDAR_CHECKBOX = 2142;
    static final int NEXT_WEEK = 2053;
    static final int MONDAY_DATE = 2005;

    @Rule
    public final TestCar car = new TestCar();

    int handle;

    HostProvider calendar;

    int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;

    @Before
    public void setUp() throws Exception {
        calendar = Robolectric.setupContentProvider(HostProvider.class, "com.android.calendar");
        HostProvider contacts = Robolectric.setupContentProvider(HostProvider.class, "com.android.contacts");
        ContentValues row = new ContentValues();
        row.put(Calendars._ID, 1);
        row.put(Calendars.ACCOUNT_NAME, "me@example.org");
        row.put(Calendars.CALENDAR_DISPLAY_NAME, "Work");
        row.put(Calendars.SYNC_EVENTS, 1);
        calendar.insert(Calendars.CONTENT_URI, row);
        row.put(Calendars._ID, 2);
        row.put(Calendars.CALENDAR_DISPLAY_NAME, "Home");
        calendar.insert(Calendars.CONTENT_URI, row);
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 10);
        start.set(Calendar.MINUTE, 0);
        row = new ContentValues();
        row.put(Events._ID, 7);
        row.put(Events.TITLE, "Meeting");
        row.put(Events.DTSTART, start.getTimeInMillis());
        row.put(Events.DTEND, start.getTimeInMillis() + 3600000L);
        row.put(Events.CALENDAR_ID, 1);
        row.put(Events.EVENT_LOCATION, "Marienplatz Munich");
        row.put(Events.DESCRIPTION, "Call Anna at 0891234567");
        row.put(Events.ALL_DAY, 0);
        for (String column : new String[] {Events.RRULE, Events.EXRULE, Events.RDATE, Events.EXDATE, Events.DURATION,
                Events.LAST_DATE, Events.ORIGINAL_ID, Events.ORIGINAL_INSTANCE_TIME}) {
            row.putNull(column);
        }
        row.put(Events.STATUS, Events.STATUS_CONFIRMED);
        row.put(Events.DELETED, 0);
        calendar.insert(Events.CONTENT_URI, row);
        // in the other calendar, two hours later: an event with an attendee the contacts know by email
        row.put(Events._ID, 8);
        row.put(Events.TITLE, "Lunch");
        row.put(Events.DTSTART, start.getTimeInMillis() + 7200000L);
        row.put(Events.DTEND, start.getTimeInMillis() + 10800000L);
        row.put(Events.CALENDAR_ID, 2);
        calendar.insert(Events.CONTENT_URI, row);
        row = new ContentValues();
        row.put(Attendees.EVENT_ID, 8);
        row.put(Attendees.ATTENDEE_NAME, "Bob");
        row.put(Attendees.ATTENDEE_EMAIL, "bob@example.org");
        row.put(Attendees.ATTENDEE_RELATIONSHIP, Attendees.RELATIONSHIP_ATTENDEE);
        row.putNull(Attendees.ATTENDEE_IDENTITY);
        row.putNull(Attendees.ATTENDEE_ID_NAMESPACE);
        calendar.insert(Attendees.CONTENT_URI, row);
        row = new ContentValues();
        row.put(Email.CONTACT_ID, 5);
        row.put(Email.DATA, "bob@example.org");
        contacts.insert(Email.CONTENT_URI, row);
        row = new ContentValues();
        row.put(Contacts._ID, 5);
        row.put(Contacts.DISPLAY_NAME, "Bob");
        row.put(Contacts.HAS_PHONE_NUMBER, 1);
        contacts.insert(Contacts.CONTENT_URI, row);
        row = new ContentValues();
        row.put(Phone.CONTACT_ID, 3);
        row.put(Phone.DISPLAY_NAME, "Anna");
        row.put(Phone.NUMBER, "0891234567");
        row.put(Phone.TYPE, Phone.TYPE_MOBILE);
        contacts.insert(Phone.CONTENT_URI, row);
    }

    /** Starts the car application, with the brand its application sets, on a car with or without text-to-speech. */
    void start(boolean tts) throws Exception {
        car.headUnit.setCapabilities(Map.of("tts", String.valueOf(tts), "navi", "true"));
        handle = car.startAndUpload("calendar");
    }

    void show(int stateId) {
        car.show(handle, stateId);
    }

    /** The rows of a model, once it holds at least one; for a list, the head unit asks for them. */
    RHMIDataTable rows(int listId, int modelId) throws Exception {
        return car.rows(handle, listId, modelId, 0, 5, data -> data.length > 0);
    }

    /** Today's appointments in the week, once there are {@code count}. */
    RHMIDataTable today(int count) throws Exception {
        return car.rows(handle, 0, DAY_APPOINTMENTS[today], 0, 5, data -> data.length == count);
    }

    /** Opens the details of today's appointment in that row; gives the title they show. */
    Object details(int row, String title) throws Exception {
        show(8);
        car.headUnit.sendActionEvent(handle, DAY_ACTION[today], row(row));
        show(R.id.cal_cid_event_detailed);
        return await(() -> title.equals(car.headUnit.getData(handle, DETAIL_TITLE)) ? title : null);
    }

    @Test
    public void weekMonthDetailsCallAttendeesReadoutAndCalendars() throws Exception {
        start(true);
        // the week: today's column lists both events
        show(8);
        RHMIDataTable week = today(2);
        assertNotNull("appointments in the week", week);
        assertEquals("10:00 Meeting", week.data[0][0]);
        assertEquals("12:00 Lunch", week.data[1][0]);

        // the month of the tapped day highlights the event's day
        car.headUnit.sendActionEvent(handle, DAY_ACTION[today], null);
        show(R.id.cal_cid_month);
        assertNotNull("day highlighted in the month", rows(0, MONTH_HIGHLIGHTS));

        // the appointment tapped: its details
        assertEquals("Meeting", details(0, "Meeting"));

        // the contact named in the notes, and a call to its number
        car.headUnit.sendActionEvent(handle, DETAIL_CONTACTS, null);
        show(250);
        RHMIDataTable contacts = rows(251, CONTACT_LIST);
        assertNotNull("contact found", contacts);
        assertEquals("Anna", contacts.data[0][0]);
        car.headUnit.sendActionEvent(handle, CONTACT_CLICK, row(0));
        show(274);
        assertNotNull("numbers listed", rows(281, PHONE_LIST));
        car.headUnit.sendActionEvent(handle, PHONE_CLICK, row(0));
        assertEquals("0891234567",
                String.valueOf(await(() -> car.headUnit.getData(handle, CALL_LINK))).replaceAll("\\D", ""));

        // the second event's details: its attendee among the contacts
        assertEquals("Lunch", details(1, "Lunch"));
        car.headUnit.sendActionEvent(handle, DETAIL_ATTENDEES, null);
        show(250);
        assertNotNull("attendee listed",
                car.rows(handle, 251, CONTACT_LIST, 0, 5, data -> data.length > 0 && "Bob".equals(data[0][0])));

        // the event read aloud
        show(R.id.cal_cid_event_detailed);
        car.headUnit.sendActionEvent(handle, DETAIL_READ_ALOUD, null);
        show(4500);
        RHMIDataTable readout = await(() -> (RHMIDataTable) car.headUnit.getData(handle, READOUT_LINK));
        assertNotNull("readout sent", readout);
        assertTrue(String.valueOf(readout.data[0][0]), String.valueOf(readout.data[0][0]).startsWith("Lunch. "));

        // the first calendar unticked: the week shows the other calendar's event only
        car.showNext(handle, 8);
        car.headUnit.sendActionEvent(handle, CALENDARS, null);
        car.showNext(handle, 1);
        car.headUnit.sendActionEvent(handle, FIRST_CALENDAR_CHECKBOX, null);
        car.showNext(handle, 8);
        week = today(1);
        assertNotNull("the other calendar's appointment", week);
        assertEquals("12:00 Lunch", week.data[0][0]);
    }

    @Test
    public void moreCalendarsThanBoxesTheChoiceIsSaved() throws Exception {
        // 21 calendars, one more than the screen's boxes
        ContentValues row = new ContentValues();
        row.put(Calendars.ACCOUNT_NAME, "me@example.org");
        row.put(Calendars.SYNC_EVENTS, 1);
        for (int id = 3; id <= 21; id++) {
            row.put(Calendars._ID, id);
            row.put(Calendars.CALENDAR_DISPLAY_NAME, "Calendar " + id);
            calendar.insert(Calendars.CONTENT_URI, row);
        }
        start(false);
        show(8);
        assertNotNull(today(2));
        // the first calendar unticked: the week shows the other calendar's event only
        car.headUnit.sendActionEvent(handle, CALENDARS, null);
        car.showNext(handle, 1);
        car.headUnit.sendActionEvent(handle, FIRST_CALENDAR_CHECKBOX, null);
        car.showNext(handle, 8);
        RHMIDataTable week = today(1);
        assertNotNull("the other calendar's appointment", week);
        assertEquals("12:00 Lunch", week.data[0][0]);
    }

    @Test
    public void withoutSpeechDetailsOpenAndTheWeekPages() throws Exception {
        start(false);
        show(8);
        assertNotNull(today(2));
        assertEquals("Meeting", details(0, "Meeting"));

        show(8);
        Object monday = car.headUnit.getData(handle, MONDAY_DATE);
        car.headUnit.sendActionEvent(handle, NEXT_WEEK, null);
        assertNotNull("next week shown",
                await(() -> monday.equals(car.headUnit.getData(handle, MONDAY_DATE)) ? null : monday));
    }
}
