/*
 * Tests text downloads against a local FeedServer stub: TextDownload decoding a body in the
 * charset its response declares, and AsyncDownloadThreadPool limiting credentials to its
 * downloads' host and reporting an error status. Each test passes a DefaultDownloadHandler that
 * writes into an AtomicReference, polls that reference for a bounded time, stops the server in a
 * finally block, and then asserts.
 */
package com.sysalio.connected.util.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sysalio.connected.util.threadpool.AsyncDownloadThreadPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import stubs.feeds.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class TextDownloadTest {

    @Test
    public void textIsDecodedInTheCharsetOfTheResponse() throws Exception {
        FeedServer server = new FeedServer();
        // The body is encoded in ISO-8859-1 and the content type says so; decoding those bytes as
        // UTF-8 would not give back "Grüße", so a match shows that the declared charset was used.
        server.put("/feed", "text/plain; charset=ISO-8859-1", "Grüße".getBytes(StandardCharsets.ISO_8859_1));
        final AtomicReference<Object> result = new AtomicReference<Object>();
        try {
            new TextDownload(server.url("/feed"), new DefaultDownloadHandler<Object>() {
                @Override
                public void onSucceeded(Object response) {
                    result.set(response);
                }
            }).execute();
            // Up to 200 rounds of 25 ms, about 5 s, idling the main looper each round so that
            // anything posted to it runs.
            for (int i = 0; i < 200 && result.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
        } finally {
            server.stop();
        }
        assertEquals("Grüße", result.get());
    }

    /** Credentials set on a download pool go to the host of its downloads, and to no other connection's host. */
    @Test
    public void poolCredentialsGoOnlyToTheHostOfItsDownloads() throws Exception {
        FeedServer server = new FeedServer();
        server.put("/feed", "text/plain", "news");
        final AtomicReference<String> result = new AtomicReference<String>();
        AsyncDownloadThreadPool<String> pool = new AsyncDownloadThreadPool<String>() {
            @Override
            protected String parseResponse(InputStream inputStream, String contentType) throws IOException {
                return new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
            }
        };
        try {
            // setCredentials returns the pool, which lets the download call chain onto it.
            pool.setCredentials("user", "secret").download(server.url("/feed"), new DefaultDownloadHandler<String>() {
                @Override
                public void onSucceeded(String response) {
                    result.set(response);
                }
            });
            for (int i = 0; i < 200 && result.get() == null; i++) {
                Thread.sleep(25);
            }
            assertEquals("news", result.get());
            assertEquals("user", Authenticator.requestPasswordAuthentication("127.0.0.1", null, 80, "http", "feeds",
                    "basic").getUserName());
            assertNull(Authenticator.requestPasswordAuthentication("other.example", null, 80, "http", "feeds", "basic"));
        } finally {
            // Clears the JVM-wide default Authenticator so the credentials cannot reach later
            // tests.
            Authenticator.setDefault(null);
            pool.shutdown();
            server.stop();
        }
    }

    /** An error status of the server reaches the pool's handler as a failure with its code. */
    @Test
    public void poolReportsAnErrorStatusAsFailedWithItsCode() throws Exception {
        FeedServer server = new FeedServer();
        // Every request for /feed gets status 404.
        server.fail("/feed", 404);
        final AtomicReference<String> outcome = new AtomicReference<String>();
        AsyncDownloadThreadPool<String> pool = new AsyncDownloadThreadPool<String>() {
            @Override
            protected String parseResponse(InputStream inputStream, String contentType) {
                return "";
            }
        };
        try {
            // onFailed and onException write different outcomes, so the assertion shows which path
            // the 404 took and that its code was passed on.
            pool.download(server.url("/feed"), new DefaultDownloadHandler<String>() {
                @Override
                public void onFailed(int statusCode) {
                    outcome.set("failed " + statusCode);
                }

                @Override
                public void onException(IOException exception) {
                    outcome.set("exception");
                }
            });
            for (int i = 0; i < 200 && outcome.get() == null; i++) {
                Thread.sleep(25);
            }
        } finally {
            pool.shutdown();
            server.stop();
        }
        assertEquals("failed 404", outcome.get());
    }
}
