package com.sysalio.connected.calendar.hmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.sysalio.connected.testing.TestApp.await;
import static com.sysalio.connected.testing.TestCar.row;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.calendar.HostProvider;
import com.sysalio.connected.calendar.R;
import com.sysalio.connected.calendar.util.CalendarPreferences;
import com.sysalio.connected.testing.TestCar;

import de.torvatec.idrive.BMWRemoting.RHMIDataTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import stubs.locations.LocationSearchServer;

/**
 * The calendar car application against the head-unit stand-in, with the host's calendar and contacts providers
 * holding the rows the test inserts: the week and month views, an event's details, a call to the contact named in
 * its notes, navigation to a place the location search stand-in finds for its location, and its readout.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarCarTest {

    // ids of ui_description.xml: the actions (raAction ids) and models the head unit sees
    static final int[] DAY_ACTION = {2002, 2008, 2014, 2020, 2026, 2032, 2038};
    static final int[] DAY_APPOINTMENTS = {2006, 2012, 2018, 2024, 2030, 2036, 2042};
    static final int MONTH_HIGHLIGHTS = 2066;
    static final int DETAIL_TITLE = 2071;
    static final int DETAIL_CONTACTS = 2077;
    static final int DETAIL_NAVIGATE = 2093;
    static final int CONTACT_LIST = 2204;
    static final int CONTACT_CLICK = 2201;
    static final int PHONE_LIST = 2208;
    static final int PHONE_CLICK = 2209;
    static final int LOCATION_LIST = 2213;
    static final int LOCATION_CLICK = 2214;
    static final int NAVIGATE_LINK = 2217;
    static final int CALL_LINK = 2220;
    static final int DETAIL_READ_ALOUD = 2101;
    static final int READOUT_LINK = 2226;

    @Rule
    public final TestCar car = new TestCar();

    LocationSearchServer locations;

    int handle;

    @Before
    public void setUp() throws Exception {
        Application context = car.context;
        HostProvider calendar = Robolectric.setupContentProvider(HostProvider.class, "com.android.calendar");
        HostProvider contacts = Robolectric.setupContentProvider(HostProvider.class, "com.android.contacts");
        ContentValues row = new ContentValues();
        row.put(Calendars._ID, "1");
        row.put(Calendars.ACCOUNT_NAME, "me@example.org");
        row.put(Calendars.CALENDAR_DISPLAY_NAME, "Work");
        row.put(Calendars.SYNC_EVENTS, "1");
        calendar.insert(Calendars.CONTENT_URI, row);
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 10);
        start.set(Calendar.MINUTE, 0);
        row = new ContentValues();
        row.put(Events._ID, "7");
        row.put(Events.TITLE, "Meeting");
        row.put(Events.DTSTART, start.getTimeInMillis());
        row.put(Events.DTEND, start.getTimeInMillis() + 3600000L);
        row.put(Events.CALENDAR_ID, "1");
        row.put(Events.EVENT_LOCATION, "Marienplatz Munich");
        row.put(Events.DESCRIPTION, "Call Anna at 0891234567");
        row.put(Events.ALL_DAY, 0);
        for (String column : new String[] {Events.RRULE, Events.EXRULE, Events.RDATE, Events.EXDATE, Events.DURATION,
                Events.LAST_DATE, Events.ORIGINAL_ID}) {
            row.putNull(column);
        }
        row.put(Events.STATUS, Events.STATUS_CONFIRMED);
        row.put(Events.DELETED, 0);
        calendar.insert(Events.CONTENT_URI, row);
        row = new ContentValues();
        row.put(Phone.CONTACT_ID, "3");
        row.put(Phone.DISPLAY_NAME, "Anna");
        row.put(Phone.NUMBER, "0891234567");
        row.put(Phone.TYPE, Phone.TYPE_MOBILE);
        contacts.insert(Phone.CONTENT_URI, row);

        // navigation from the details: a car of another brand than the app's own, with a SIM of an online country
        Connected.setBrandAndName(CarBrand.BMW, "com.sysalio.connected.calendar.ACTION_CAR_APPLICATION_LAUNCHER");
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("de");
        locations = new LocationSearchServer();
        locations.addPlace("Marienplatz", "Marienplatz 1", "80331", "Munich", 48.137, 11.575);
        CalendarPreferences.setLocationSearchUrl(context, locations.url());

        car.headUnit.setCapabilities(Map.of("tts", "true", "navi", "true"));
        handle = car.startAndUpload("calendar");
    }

    @After
    public void tearDown() throws Exception {
        locations.stop();
    }

    void show(int stateId) {
        car.show(handle, stateId);
    }

    /** The rows of a model, once it holds at least one; for a list, the head unit asks for them. */
    RHMIDataTable rows(int listId, int modelId) throws Exception {
        return car.rows(handle, listId, modelId, 0, 5, data -> data.length > 0);
    }

    @Test
    public void weekMonthDetailsCallAndNavigation() throws Exception {
        // the week: today's column lists the event
        show(8);
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        RHMIDataTable week = rows(0, DAY_APPOINTMENTS[today]);
        assertNotNull("appointment in the week", week);
        assertEquals("10:00 Meeting", week.data[0][0]);

        // the month of the tapped day highlights the event's day
        car.headUnit.sendActionEvent(handle, DAY_ACTION[today], null);
        show(R.id.cal_cid_month);
        assertNotNull("day highlighted in the month", rows(0, MONTH_HIGHLIGHTS));

        // the appointment tapped: its details
        show(8);
        car.headUnit.sendActionEvent(handle, DAY_ACTION[today], row(0));
        show(R.id.cal_cid_event_detailed);
        assertEquals("Meeting", await(() -> (String) car.headUnit.getData(handle, DETAIL_TITLE)));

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

        // back in the details: the event's location searched, a result chosen starts navigation
        show(R.id.cal_cid_event_detailed);
        car.headUnit.sendActionEvent(handle, DETAIL_NAVIGATE, null);
        show(R.id.cal_cid_location_search);
        RHMIDataTable places = rows(R.id.cal_cid_location_search_list, LOCATION_LIST);
        assertNotNull("place found", places);
        assertTrue(Arrays.toString(places.data[0]).contains("Marienplatz"));
        car.headUnit.sendActionEvent(handle, LOCATION_CLICK, row(0));
        String destination = String.valueOf(await(() -> car.headUnit.getData(handle, NAVIGATE_LINK)));
        assertTrue(destination, destination.contains("48.13") && destination.contains("11.57"));

        // the event read aloud
        show(R.id.cal_cid_event_detailed);
        car.headUnit.sendActionEvent(handle, DETAIL_READ_ALOUD, null);
        show(4500);
        RHMIDataTable readout = await(() -> (RHMIDataTable) car.headUnit.getData(handle, READOUT_LINK));
        assertNotNull("readout sent", readout);
        assertTrue(String.valueOf(readout.data[0][0]), String.valueOf(readout.data[0][0]).startsWith("Meeting. "));
    }
}
