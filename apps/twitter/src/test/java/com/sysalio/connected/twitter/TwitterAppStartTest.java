/*
 * Starts the Twitter app as the device would, then checks the texts of its settings screen. text()
 * finds a row view by id and reads its titleView child; TwitterLoginTest reuses it. The second
 * test opens the update-interval popup, picks its third entry and checks that the row shows the
 * chosen value.
 */
package com.sysalio.connected.twitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.twitter.mini.TwitterApplication;
import com.sysalio.connected.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the twitter app as the device does: the manifest's application, then its launcher activity, and prints
 * what the first screen (the twitter settings) shows.
 */
@RunWith(RobolectricTestRunner.class)
public class TwitterAppStartTest {

    /**
     * Reads the title of a settings row, which each row holds in a child with the id titleView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id).findViewById(R.id.titleView)).getText().toString();
    }

    @Test
    public void startsAndShowsTheSettings() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TwitterApplication);
        // The brand is fixed when the application starts, before any activity exists.
        assertEquals(CarBrand.MINI, Connected.carBrand);

        Activity activity = TestApp.startLauncherActivity();

        // Prints the screen's texts for reading in the test output; only two of them are asserted.
        System.out.println(activity.getClass().getSimpleName() + " shows:\n[" + text(activity, R.id.O) + "]\n"
                + text(activity, R.id.aq) + ": " + text(activity, R.id.ar) + "\n" + text(activity, R.id.T) + ": ["
                + text(activity, R.id.w) + "]");
        assertEquals(app.getString(R.string.D), text(activity, R.id.O));
        assertEquals(app.getString(R.string.C), text(activity, R.id.w));
    }

    @Test
    public void intervalPopupAndRowReadMinutes() throws Exception {
        Activity activity = TestApp.startLauncherActivity();
        // Clicking the interval row opens the popup, which ShadowDialog then returns as the latest
        // dialog.
        activity.findViewById(R.id.ar).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ListView list = (ListView) popup.findViewById(R.id.update_interval_list);
        // Builds the adapter's view for position 2, the third entry, to read its label.
        TextView third = (TextView) list.getAdapter().getView(2, null, list);
        assertEquals("5 minutes", third.getText().toString());

        // Position 2 and id 2 select the same entry whose label was read, so the row must then
        // show that label.
        list.performItemClick(third, 2, 2);
        assertEquals("5 minutes", text(activity, R.id.ar));
    }
}
