/*
 * Boots the calendar app under Robolectric, opens its launcher activity and checks that the two
 * text views show the version and about strings from resources, printing them for inspection.
 */
package com.sysalio.connected.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.sysalio.connected.calendar.mini.CalendarApplication;
import com.sysalio.connected.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the calendar app as the device does: the manifest's application, then its launcher activity, and prints
 * what the first screen (about) shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarAppStartTest {

    @Test
    public void startsAndShowsAbout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest must name CalendarApplication, because RuntimeEnvironment supplies the
        // application the manifest declares.
        assertTrue(app instanceof CalendarApplication);

        Activity activity = TestApp.startLauncherActivity();

        String version = ((TextView) activity.findViewById(R.id.version_text)).getText().toString();
        String about = ((TextView) activity.findViewById(R.id.about_text)).getText().toString();
        // The printout only helps when reading a run; the assertions below decide the result.
        System.out.println(activity.getClass().getSimpleName() + " shows:\n" + version + "\n" + about);
        assertEquals(app.getString(R.string.version), version);
        assertEquals(app.getString(R.string.about), about);
    }
}
