/*
 * Runs the token helper against a local token server. A login with the right password stores an
 * access token and a next refresh time, and a refresh replaces that token. Two refreshes asked for
 * at once both deliver the same new token, and a wrong password stores nothing. Callbacks are
 * turned into strings on a blocking queue, which each test polls with a ten-second limit.
 */
package com.sysalio.connected.util.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.token.TokenServer;

@RunWith(RobolectricTestRunner.class)
public class TokenHelperTest {

    /**
     * Shared by the login and refresh handlers; entries are taken off in the order the callbacks
     * added them.
     */
    private final BlockingQueue<String> outcomes = new LinkedBlockingQueue<String>();
    private TokenServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // The second argument governs when tokens fall due: the first test expects a refresh no
        // sooner than 1800 s after login, and refreshesDueAtOnceShareOneNewToken passes 0 instead.
        server = new TokenServer(TokenConstants.getBasicAuthToken(), 3600);
        server.addAccount("driver@example.com", "secret");
        context = RuntimeEnvironment.getApplication();
        // The helper finds its server under KEY_BASE_URL in this preferences file, so requests go
        // to the local server; commit writes synchronously, before any test step runs.
        context.getSharedPreferences("Onlinesearch", Context.MODE_PRIVATE).edit()
                .putString(TokenHelper.KEY_BASE_URL, server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Starts a login and waits up to 10 s for one outcome; null means no callback came, which
     * fails the caller's equality check.
     */
    private String login(String password) throws InterruptedException {
        TokenHelper.loginWithHandler(context, new TokenData("client", "driver@example.com", password,
                TokenConstants.getBasicAuthToken(), ""), new ProfileLoginHandler() {
            // Queues nothing, so the first queued entry is always the final outcome.
            public void onLoginStarted() {
            }

            public void onLoginFailed() {
                outcomes.add("failed");
            }

            public void onLoginCancelled() {
                outcomes.add("cancelled");
            }

            public void onTokenReceived(String theToken) {
                outcomes.add("received");
            }
        });
        return outcomes.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void loginStoresTheTokenAndARefreshReplacesIt() throws Exception {
        long before = System.currentTimeMillis();
        assertEquals("received", login("secret"));
        String token = TokenHelper.getAccessToken(context);
        assertNotNull(token);
        // Measured from before the login began; with 3600 given to the server, the next refresh
        // lies at least 1800 s ahead.
        assertTrue(TokenHelper.getNextRefreshTime(context) >= before + 1800 * 1000L);

        TokenHelper.refreshToken(context, TokenConstants.getBasicAuthToken(), new TokenRefreshHandler() {
            public void onTokenRefreshed(String response) {
                outcomes.add(response);
            }

            public void onRefreshFailed() {
                outcomes.add("failed");
            }
        });
        // The refresh handler queues the new token itself, so this poll yields the token that is
        // compared below.
        String refreshed = outcomes.poll(10, TimeUnit.SECONDS);

        assertNotEquals(token, refreshed);
        assertEquals(refreshed, TokenHelper.getAccessToken(context));
        // Bounds the new refresh time from above, where the login check bounded it from below.
        assertTrue(TokenHelper.getNextRefreshTime(context) <= System.currentTimeMillis() + 1800 * 1000L);
    }

    @Test
    public void refreshesDueAtOnceShareOneNewToken() throws Exception {
        // A new server created with 0 makes the token from this login due at once; the base URL is
        // stored again because the new server has its own address.
        server.stop();
        server = new TokenServer(TokenConstants.getBasicAuthToken(), 0);
        server.addAccount("driver@example.com", "secret");
        context.getSharedPreferences("Onlinesearch", Context.MODE_PRIVATE).edit()
                .putString(TokenHelper.KEY_BASE_URL, server.baseUrl()).commit();
        assertEquals("received", login("secret"));
        // ensureValidToken takes no context, so the helper must be given one beforehand.
        TokenHelper.setAndroidContext(context);
        TokenRefreshHandler handler = new TokenRefreshHandler() {
            public void onTokenRefreshed(String accessToken) {
                outcomes.add(accessToken);
            }

            public void onRefreshFailed() {
                outcomes.add("failed");
            }
        };

        // Two calls back to back while the token is due; each queues the token it ends up with.
        TokenHelper.ensureValidToken(handler);
        TokenHelper.ensureValidToken(handler);

        String first = outcomes.poll(10, TimeUnit.SECONDS);
        // Both polls must give the same token, which must also be the stored one, so the two
        // requests did not end in two different tokens.
        assertEquals(first, outcomes.poll(10, TimeUnit.SECONDS));
        assertEquals(TokenHelper.getAccessToken(context), first);
    }

    @Test
    public void wrongPasswordStoresNoToken() throws Exception {
        // The account was added with "secret", so this login must fail and leave no token behind.
        assertEquals("failed", login("wrong"));
        assertNull(TokenHelper.getAccessToken(context));
    }
}
