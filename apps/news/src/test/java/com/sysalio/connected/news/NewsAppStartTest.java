/*
 * Checks that the manifest's application is NewsApplication. It then starts the launcher activity
 * through TestApp and compares two texts with string resources: the action bar's custom title and
 * the list's empty view. No feed has been stored, so the empty view must show the no-feeds text.
 */
package com.sysalio.connected.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.sysalio.connected.news.mini.NewsApplication;
import com.sysalio.connected.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the news app as the device does: the manifest's application, then its launcher activity, and prints what
 * the first screen (the feed list) shows.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsAppStartTest {

    @Test
    public void startsAndShowsTheFeedList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof NewsApplication);

        Activity activity = TestApp.startLauncherActivity();

        // The launcher activity must have an action bar with a custom view holding titleView;
        // otherwise this line throws a NullPointerException.
        String title = ((TextView) activity.getActionBar().getCustomView()
                .findViewById(com.sysalio.widget.base.R.id.titleView)).getText().toString();
        String empty = ((TextView) activity.findViewById(android.R.id.empty)).getText().toString();
        System.out.println(activity.getClass().getSimpleName() + " shows:\n" + title + "\n" + empty);
        assertEquals(app.getString(R.string.feed_list_title), title);
        assertEquals(app.getString(R.string.empty_no_feeds), empty);
    }
}
