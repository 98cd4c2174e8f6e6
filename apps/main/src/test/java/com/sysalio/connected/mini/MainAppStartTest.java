/*
 * Checks that the app starts as the device starts it: the application object is MainApplication,
 * and its start has already scheduled an alarm for BtService. The launcher activity, resolved from
 * the manifest, then shows its first screen with readable text. The second test schedules the USB
 * and Ethernet services by hand and looks for alarms that repeat every 10 minutes. Both tests read
 * the scheduled alarms from the same AlarmManager shadow, so they see the alarms the application
 * set up during its own start.
 */
package com.sysalio.connected.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.sysalio.connected.Connected;
import com.sysalio.connected.base.R;
import com.sysalio.connected.core.services.accessory.BtService;
import com.sysalio.connected.core.services.accessory.EthService;
import com.sysalio.connected.core.services.accessory.UsbService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/**
 * Starts the main app as the device does: the manifest's application, then its launcher activity, and prints
 * what the first screen (the terms) shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainAppStartTest {

    @Test
    public void startsAndShowsTheTerms() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        // The brand must already be "MINI" by the time the application exists; the test itself
        // never sets it.
        assertEquals("MINI", Connected.brandName);
        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The alarm's PendingIntent is unwrapped through its shadow to the saved intent, whose
        // component must name BtService. If no alarm had been scheduled, this line would throw
        // before any assertion runs.
        Intent alarm = Shadows.shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(BtService.class.getName(), alarm.getComponent().getClassName());

        // The activity class comes from the manifest's launcher entry, not a fixed class, so the
        // test follows whichever activity the manifest marks; asSubclass throws if that class is
        // not an Activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> start =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity through create, start, resume and visible, with the launch
        // intent as its intent.
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();

        String terms = ((TextView) activity.findViewById(R.id.p)).getText().toString();
        String privacy = ((TextView) activity.findViewById(R.id.aY)).getText().toString();
        String accept = ((Button) activity.findViewById(R.id.aW)).getText().toString();
        System.out.println(start.getSimpleName() + " shows:\n" + terms + "\n" + privacy + "\n[" + accept + "]");
        assertTrue(terms.length() > 0);
        // Only the first line of string m is compared, so a multi-line string still matches a view
        // that shows just that line or adds text around it; for "A\nB" the check is contains("A").
        assertTrue(privacy.contains(activity.getString(R.string.m).split("\n")[0]));
    }

    /** The USB and Ethernet link services, scheduled after the start's Bluetooth one, each repeat every 10 minutes. */
    @Test
    public void linkServicesRepeatEveryTenMinutes() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // Called directly so their alarms sit next to the Bluetooth one that the application's
        // start already set.
        app.scheduleUsbService();
        app.scheduleEthService();
        Set<String> repeating = new TreeSet<String>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : Shadows.shadowOf((AlarmManager) app
                .getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // 10 * 60 * 1000 is 600000 ms; alarms with any other interval, including one-shot
            // alarms with interval 0, are ignored.
            if (alarm.getIntervalMs() == 10 * 60 * 1000) {
                repeating.add(Shadows.shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
            }
        }
        // The set comparison ignores order and folds duplicate alarms for one service into one
        // name, but any extra service on a 10-minute interval makes it fail.
        assertEquals(new TreeSet<String>(Arrays.asList(BtService.class.getName(),
                UsbService.class.getName(), EthService.class.getName())), repeating);
    }
}
