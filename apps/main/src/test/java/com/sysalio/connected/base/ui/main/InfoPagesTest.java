/*
 * Opens InfoActivity and follows each of its rows to the page it starts, checking one text field
 * per page. open() clicks a row, takes the intent the application recorded and builds the activity
 * class that intent names with that intent, so each page gets its real extras. The FAQ part goes
 * from the topic list to one topic's entries, opened with an explicit topic extra, and then to an
 * answer started from an entry's click.
 */
package com.sysalio.connected.base.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.connected.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The info hub opens each info page, and each shows its text; the FAQ goes from topics to entries to an answer.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    private static Activity open(Activity from, int row) throws Exception {
        // The click only records the start; the next activity is built from that recorded intent
        // below.
        from.findViewById(row).performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class is loaded by its name in the intent and must be an Activity subclass, or
        // asSubclass throws.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
                next).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensEachInfoPageWithItsText() throws Exception {
        Activity info = Robolectric.buildActivity(InfoActivity.class).setup().get();

        assertTrue(text(open(info, R.id.B), R.id.H).contains("Terms of use"));
        Activity version = open(info, R.id.A);
        assertTrue(text(version, R.id.bN).startsWith(version.getString(R.string.version_label)));
        assertTrue(text(version, R.id.bs).length() > 0);
        assertTrue(text(open(info, R.id.F), R.id.ap).contains("Privacy notice"));
        // The counter of the paged screen shows "1/5" when it opens.
        assertEquals("1/5", text(open(info, R.id.G), R.id.bH));
        Activity imprint = open(info, R.id.E);
        // The imprint page shows the string resource unchanged.
        assertEquals(imprint.getString(R.string.l), text(imprint, R.id.ap));

        Activity faq = open(info, R.id.C);
        // Runs pending main-looper work so the FAQ list is filled before its adapter is read.
        ShadowLooper.idleMainLooper();
        ListView topics = (ListView) faq.findViewById(R.id.at);
        assertEquals(2, topics.getAdapter().getCount());
        // The topic screen is opened directly with index 0 instead of through a list click.
        Intent topic = new Intent(faq, InfoFAQHeadlineActivity.class).putExtra("topic", 0);
        Activity entries = Robolectric.buildActivity(InfoFAQHeadlineActivity.class, topic).setup().get();
        ListView list = (ListView) entries.findViewById(R.id.at);
        // Builds the second entry's view and clicks it, which starts the details screen whose
        // intent is taken next.
        list.getAdapter().getView(1, null, list).performClick();
        Intent entry = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity answer = Robolectric.buildActivity(InfoFAQDetailsActivity.class, entry).setup().get();
        assertEquals("Open Settings and run the connection check.", text(answer, R.id.ap));
    }
}
