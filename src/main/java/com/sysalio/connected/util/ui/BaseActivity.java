/*
 * Base activity that opens the app's lock activity whenever an accessory info broadcast reports no
 * service mode and a state outside a fixed list. The receiver is registered in onResume and
 * unregistered in onPause, so only the resumed activity reacts. The query broadcast is sent after
 * registering, so an info broadcast answering it can reach the receiver.
 */
package com.sysalio.connected.util.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.sysalio.connected.util.app.ConnectedAppHelper;

/**
 * Base class for all activities needed by car application.
 * 
 * @see Activity
 */
public class BaseActivity extends Activity {

    public final BroadcastReceiver mAccessoryInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String serviceMode = intent.getExtras().getString("EXTRA_SERVICE_MODE");
            String state = intent.getExtras().getString("EXTRA_STATE");

            // A null state also locks, since equalsIgnoreCase(null) is false for every listed
            // constant; any non-null service mode prevents locking, whatever the state.
            if (serviceMode == null && !"UNKNOWN".equalsIgnoreCase(state)
                    && !"INITIAL".equalsIgnoreCase(state)
                    && !"SESSION_INIT_BYTES_SEND".equalsIgnoreCase(state)
                    && !"HANDSHAKE_FAILED".equalsIgnoreCase(state)
                    && !"DETACHED".equalsIgnoreCase(state)) {
                startLockActivity();
            }
        }
    };

    final void startLockActivity() {
        Intent lockActivity = new Intent(ConnectedAppHelper.getLockActivityAction(this));
        lockActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );

        try {
            // If no activity handles the action supplied by ConnectedAppHelper, the exception is
            // swallowed and the current screen stays as it is.
            startActivity(lockActivity);
        } catch (ActivityNotFoundException e) {
            // We do not have a lock activity defined
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mAccessoryInfoReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        registerReceiver(mAccessoryInfoReceiver, new IntentFilter(
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO"));
        sendBroadcast(new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_QUERY"));
    }
}
