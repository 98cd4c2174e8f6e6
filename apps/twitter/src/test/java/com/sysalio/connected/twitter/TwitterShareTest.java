/*
 * Drives the share receiver end to end under Robolectric. It signs in with a token the stub server
 * issued, broadcasts a post request carrying text, image bytes and a uuid, and then waits for the
 * result broadcast. It then checks the reply's status and uuid against what the stub server
 * recorded for the tweet.
 */
package com.sysalio.connected.twitter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.twitter.TwitterServer;

/**
 * The share receiver posts another app's text with an image and answers with the result.
 */
@RunWith(RobolectricTestRunner.class)
public class TwitterShareTest extends TwitterServerTest {

    @Test
    public void shareReceiverPostsTextWithAnImage() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        String[] token = server.accessToken(ann);
        // The token pair goes into the preferences before the broadcast, so the receiver finds the
        // account signed in; commit() writes synchronously, so the values are stored before
        // sendBroadcast runs.
        app.getSharedPreferences("twitter.auth", Context.MODE_PRIVATE).edit().putString("oauth_token", token[0])
                .putString("oauth_token_secret", token[1]).commit();
        // Only the length of these bytes is compared later, against the media size the stub server
        // counted.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};

        app.sendBroadcast(new Intent("com.sysalio.connected.twitter.post").putExtra("twitterText", "Eco score 93")
                .putExtra("imageData", image).putExtra("uuid", "trip-1"));

        // The lambda returns null until the result action shows up among the sent broadcasts, so
        // await keeps polling until then.
        Intent result = await(() -> {
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            for (Intent each : sent) {
                if ("com.sysalio.connected.twitter.post.result".equals(each.getAction())) {
                    return each;
                }
            }
            return null;
        });
        // The reply must carry status 2 and echo the request's uuid, which lets a caller match a
        // result to its request.
        assertEquals(2, result.getIntExtra("TwitterStatusResult", 0));
        assertEquals("trip-1", result.getStringExtra("uuid"));
        TwitterServer.Tweet posted = server.tweets().get(0);
        assertEquals("Eco score 93", posted.text);
        assertEquals(image.length, posted.mediaBytes);
    }
}
