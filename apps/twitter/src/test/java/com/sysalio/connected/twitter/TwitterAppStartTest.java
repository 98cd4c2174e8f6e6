package com.sysalio.connected.twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.twitter.mini.TwitterApplication;
import com.sysalio.connected.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the twitter app as the device does: the manifest's application, then its launcher activity, and prints
 * what the first screen (the twitter settings) shows.
 */
@RunWith(RobolectricTestRunner.class)
public class TwitterAppStartTest {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id).findViewById(R.id.titleView)).getText().toString();
    }

    @Test
    public void startsAndShowsTheSettings() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TwitterApplication);
        assertEquals(CarBrand.MINI, Connected.carBrand);

        Activity activity = TestApp.startLauncherActivity();

        System.out.println(activity.getClass().getSimpleName() + " shows:\n[" + text(activity, R.id.O) + "]\n"
                + text(activity, R.id.aq) + ": " + text(activity, R.id.ar) + "\n" + text(activity, R.id.T) + ": ["
                + text(activity, R.id.w) + "]");
        assertEquals(app.getString(R.string.D), text(activity, R.id.O));
        assertEquals(app.getString(R.string.C), text(activity, R.id.w));
    }
}
