package com.sysalio.connected.base.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.sysalio.connected.base.R;
import com.sysalio.connected.core.services.accessory.UsbService;
import com.sysalio.connected.util.app.ConnectedAppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/**
 * The settings open the connection check, which starts the self-diagnosis and shows its status page.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void opensTheConnectionCheck() {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Class<? extends Activity> settingsClass =
                ConnectedAppHelper.getSettingsActivityClass(RuntimeEnvironment.getApplication()).asSubclass(Activity.class);
        Activity settings = Robolectric.buildActivity(settingsClass).setup().get();
        settings.findViewById(R.id.av).performClick();

        Intent check = app.getNextStartedActivity();
        assertEquals(CheckConnectionActivity.class.getName(), check.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(CheckConnectionActivity.class, check).setup().get();
        Intent diagnosis = app.getNextStartedService();
        while (diagnosis != null && !"MODE_SELF_DIAGNOSE".equals(diagnosis.getStringExtra("EXTRA_SERVICE_MODE"))) {
            diagnosis = app.getNextStartedService();
        }
        assertEquals(UsbService.class.getName(), diagnosis.getComponent().getClassName());
        assertNotNull(activity.findViewById(R.id.bp));
    }
}
