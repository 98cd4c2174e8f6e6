/*
 * Logs in on the phone by OAuth. The main activity's login row starts a browser intent. Instead of
 * a browser, the test opens the authorize URL itself and reads where the server redirects. A
 * second activity is then started with that callback, and the test polls until the account row
 * names the logged-in user.
 */
package com.sysalio.connected.twitter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.sysalio.connected.twitter.android.activity.TwitterMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Logging in on the phone: OAuth through the browser and the app's callback address.
 */
@RunWith(RobolectricTestRunner.class)
public class TwitterLoginTest extends TwitterServerTest {

    @Test
    public void logsInThroughTheBrowserAndTheCallback() throws Exception {
        final TwitterMainActivity main = Robolectric.buildActivity(TwitterMainActivity.class).setup().get();
        // Clicking this row starts the login and, in the end, an ACTION_VIEW intent.
        main.findViewById(R.id.O).performClick();
        // Polls until the activity has started its next activity, since the request token is
        // fetched in the background.
        Intent browser = await(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, browser.getAction());

        // the user confirms on the authorize page, which sends the browser to the app's callback address
        HttpURLConnection page = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
        // With redirects off, the Location header gives the callback address instead of being
        // followed.
        page.setInstanceFollowRedirects(false);
        String callback = page.getHeaderField("Location");
        // Delivered as a VIEW intent carrying the callback URI, as a browser would deliver it.
        final TwitterMainActivity back = Robolectric.buildActivity(TwitterMainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(callback))).setup().get();

        // Polls until the account row shows the user's name, which arrives only after the token
        // exchange.
        String account = await(() -> {
            String title = TwitterAppStartTest.text(back, R.id.x);
            return title.contains("Ann Driver") ? title : null;
        });
        assertEquals(back.getString(R.string.F, "Ann Driver"), account);
        // The login row's text must have changed to string E once the user is logged in.
        assertEquals(back.getString(R.string.E), TwitterAppStartTest.text(back, R.id.O));
    }
}
