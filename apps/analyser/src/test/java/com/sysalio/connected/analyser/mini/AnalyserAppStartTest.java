package com.sysalio.connected.analyser.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.util.MiniTripHelper;
import com.sysalio.connected.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the analyser app as the device does: the manifest's application, then its launcher activity, and prints
 * what the first screen (the tabs over the overview) shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyserAppStartTest {

    @Test
    public void startsAndShowsTheOverview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AnalyserApplication);
        assertEquals(CarBrand.MINI, Connected.carBrand);
        // as on a fresh install (other tests of this run share the trips database)
        MiniTripHelper.deleteAllTrips(app);

        Activity activity = TestApp.startLauncherActivity();

        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < activity.getActionBar().getTabCount(); i++) {
            shown.append('[').append(((TextView) activity.getActionBar().getTabAt(i).getCustomView()
                    .findViewById(R.id.aW)).getText()).append("] ");
        }
        String overview = ((TextView) activity.findViewById(R.id.Z)).getText().toString();
        System.out.println(activity.getClass().getSimpleName() + " shows:\n" + shown + "\n" + overview);
        assertEquals("[R] [T] [U] ", shown.toString());
        assertEquals(app.getString(R.string.K), overview);
    }
}
