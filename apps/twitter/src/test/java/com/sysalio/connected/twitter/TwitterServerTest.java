/*
 * Base class for tests that need the local Twitter server: one server is started before each test
 * and stopped after it, with one user added, whose id is in ann. await drains the main looper and
 * polls a condition until it yields a value, because the app's background work finishes on other
 * threads.
 */
package com.sysalio.connected.twitter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;

import java.util.concurrent.Callable;

import stubs.twitter.TwitterServer;

/**
 * A test against the Twitter stand-in, which runs for each test on the port that twitter4j.properties names. Each
 * test class runs in a JVM of its own (the app's managers are process-wide).
 */
public abstract class TwitterServerTest {

    protected TwitterServer server;
    protected long ann;

    @Before
    public void startServer() throws Exception {
        // The port is fixed because the app's Twitter client is configured with it, so it must
        // stay in step with twitter4j.properties.
        server = new TwitterServer(47321);
        // The id of the account that the subclasses log in as and whose favourites they check.
        ann = server.addUser("Ann Driver", "ann");
    }

    @After
    public void stopServer() {
        // Frees the fixed port for the next test's server.
        server.stop();
    }

    /** Runs the main looper until {@code until} gives a value (background tasks run on their own threads). */
    static <T> T await(Callable<T> until) throws Exception {
        // At most 200 rounds of 50 ms, about ten seconds, before giving up.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = until.call();
            // Boolean.FALSE counts as "not yet", so a condition can also return a plain boolean.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
