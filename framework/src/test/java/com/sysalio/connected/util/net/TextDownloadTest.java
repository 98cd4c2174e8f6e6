/*
 * Serves bytes in ISO-8859-1, naming that charset in the content type, and checks that a text
 * download decodes them back to the same string. The download reports through a handler, so the
 * test runs the main looper until the handler has stored a result.
 */
package com.sysalio.connected.util.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import stubs.feeds.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class TextDownloadTest {

    @Test
    public void textIsDecodedInTheCharsetOfTheResponse() throws Exception {
        FeedServer server = new FeedServer();
        // In ISO-8859-1 each of these characters is a single byte, so decoding in another charset
        // such as UTF-8 would not give the same text back.
        server.put("/feed", "text/plain; charset=ISO-8859-1", "Grüße".getBytes(StandardCharsets.ISO_8859_1));
        final AtomicReference<Object> result = new AtomicReference<Object>();
        try {
            new TextDownload(server.url("/feed"), new DefaultDownloadHandler<Object>() {
                @Override
                public void onSucceeded(Object response) {
                    result.set(response);
                }
            }).execute();
            // Up to 200 rounds of 25 ms, about 5 s; idling the main looper lets callbacks posted
            // to it run.
            for (int i = 0; i < 200 && result.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
        } finally {
            // Stopped in finally so the server is released even when the download or the wait
            // throws.
            server.stop();
        }
        assertEquals("Grüße", result.get());
    }
}
