/*
 * Drives the online search login end to end. A local TokenServer is started with one account, and
 * its address is written into the "Onlinesearch" preferences. SettingsActivity is then opened with
 * the view intent that the login page sends back. The outcome is read from the service intents the
 * app starts with application id "onlinesearch". logIn assigns both fields, server and settings;
 * every test must call it first, because stop() and the logout clicks depend on them.
 */
package com.sysalio.connected.mini.base.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Button;

import com.sysalio.connected.mini.base.R;
import com.sysalio.connected.util.token.TokenConstants;
import com.sysalio.connected.util.token.TokenHelper;
import com.sysalio.widget.base.popups.PopupGenericError;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubs.token.TokenServer;

/**
 * The online search login: the login page hands the e-mail back to the settings, which get a token from the
 * token server and activate the app; logging out drops the token and deactivates it.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineSearchLoginTest {

    private TokenServer server;
    private SettingsActivity settings;

    /**
     * Runs after each test; server is only assigned in logIn, so a test that skipped logIn would
     * fail here with a NullPointerException.
     */
    @After
    public void stop() {
        server.stop();
    }

    /**
     * Drains every queued started-service intent in order and keeps the status of the last one for
     * "onlinesearch", or returns null if there is none. Because the queue is consumed, a later
     * call sees only services started since the previous call.
     */
    private static String statusSent(Application app) {
        String status = null;
        for (Intent sent; (sent = Shadows.shadowOf(app).getNextStartedService()) != null;) {
            if ("onlinesearch".equals(sent.getStringExtra("EXTRA_APPLICATION_ID"))) {
                status = sent.getStringExtra("EXTRA_APPLICATION_STATUS");
            }
        }
        return status;
    }

    /** The login page returns to the settings with the password; gives the online search's status sent then. */
    private String logIn(Application app, String password) throws Exception {
        server = new TokenServer(TokenConstants.getBasicAuthToken(), 3600);
        server.addAccount("driver@example.com", "secret");
        // Written with commit() before the activity starts, so the settings screen reads the
        // server's base URL on its first access.
        app.getSharedPreferences("Onlinesearch", Context.MODE_PRIVATE).edit()
                .putString(TokenHelper.KEY_BASE_URL, server.baseUrl()).commit();
        // A ready SIM with country "de" is set before the activity starts, so anything it reads
        // from TelephonyManager sees that state.
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        Shadows.shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        Shadows.shadowOf(telephony).setSimCountryIso("de");

        Intent back = new Intent(Intent.ACTION_VIEW,
                Uri.parse("miniconnected://com.sysalio.connected.mini.login?m=driver@example.com&p=" + password));
        // Fails if the manifest stops routing this view intent to SettingsActivity, since the test
        // would otherwise only build the activity directly.
        assertEquals(SettingsActivity.class.getName(),
                app.getPackageManager().resolveActivity(back, 0).activityInfo.name);
        settings = Robolectric.buildActivity(SettingsActivity.class, back).setup().get();
        String status = null;
        // Polls for up to 10000 ms, because the token request completes off the main thread. Each
        // round runs the main looper, sleeps 20 ms and drains the started services. It stops at
        // the first status seen. A timeout returns null, which fails the caller's assertEquals.
        for (long end = System.currentTimeMillis() + 10000; status == null && System.currentTimeMillis() < end;) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            status = statusSent(app);
        }
        // One more idle lets UI work posted with the status, such as the error popup, run before
        // the caller inspects dialogs.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return status;
    }

    @Test
    public void logsInAndOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("ACTIVATED", logIn(app, "secret"));
        assertNotNull(TokenHelper.getAccessToken(app));

        // The click on R.id.aw opens a dialog, which shows only once the looper is idled; its
        // leftButton confirms the logout.
        settings.findViewById(R.id.aw).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ((Button) ShadowDialog.getLatestDialog().findViewById(com.sysalio.widget.base.R.id.leftButton)).performClick();
        // The "access_token" preference must be gone, and the logout must have started the service
        // with status NOT_CONFIGURED.
        assertNull(app.getSharedPreferences("Onlinesearch", Context.MODE_PRIVATE).getString("access_token", null));
        assertEquals("NOT_CONFIGURED", statusSent(app));
    }

    /** A wrong password shows the error popup and deactivates the online search. */
    @Test
    public void wrongPasswordShowsTheErrorAndDeactivates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A rejected password still sends a status, NOT_CONFIGURED, rather than none.
        assertEquals("NOT_CONFIGURED", logIn(app, "wrong"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PopupGenericError);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
