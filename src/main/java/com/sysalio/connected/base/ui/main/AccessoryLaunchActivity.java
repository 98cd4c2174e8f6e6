/*
 * Activity with no layout: on creation it schedules the USB service, opens the startup activity
 * when needed and finishes at once.
 */
package com.sysalio.connected.base.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sysalio.connected.base.MainApplication;
import com.sysalio.connected.util.app.ConnectedAppHelper;

public class AccessoryLaunchActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainApplication app = (MainApplication) getApplication();
        app.scheduleUsbService();
        // Bring up the startup activity unless the main UI is already running
        if (!app.isDisclaimerAccepted() || !MainActivity.sIsMainActivityCreated) {
            Intent startMain = new Intent(ConnectedAppHelper
                    .getStartupActivityAction(this));
            startActivity(startMain);
        }
        // Runs in every case, so this activity closes right after onCreate.
        finish();
    }
}
