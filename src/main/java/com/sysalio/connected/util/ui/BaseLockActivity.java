/*
 * Lock screen that closes itself once the accessory no longer calls for it. The receiver lives
 * from onStart to onStop. Each onResume clears infoReceived, sends a query, and schedules a check
 * LOCK_DELAY_MS later that finishes the activity if no info broadcast has arrived in the meantime.
 * Every received broadcast goes to handleServiceState, which subclasses may override to decide
 * when to close. Back moves the task to the background instead of closing the lock.
 */
package com.sysalio.connected.util.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

/**
 * Base class for a lock activity needed by the connected platform.
 * 
 * <p>
 * The lock activity is displayed when there is no connection between phone
 * and car. On resume it sends an ACTION_CAR_ACCESSORY_QUERY broadcast and
 * waits for an ACTION_CAR_ACCESSORY_INFO broadcast, then checks the state
 * information of the accessory.
 * </p>
 * 
 * @see Activity
 */
public class BaseLockActivity extends Activity {

    /**
     * the delay in ms.
     */
    private static final int LOCK_DELAY_MS = 2000;

    /**
     * An handler to execute delayed operations.
     */
    private final Handler handler = new Handler();

    /**
     * Determines if an info message has been received after the lock activity
     * started. If none arrives within the delay, the lock activity will be
     * closed.
     */
    boolean infoReceived;

    /**
     * A receiver which handles accessory connection status messages.
     */
    public final BroadcastReceiver accessoryInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String serviceMode = intent.getExtras().getString("EXTRA_SERVICE_MODE");
            String state = intent.getExtras().getString("EXTRA_STATE");
            // Set before handling, so the pending timeout sees a reply even when
            // handleServiceState keeps the screen open.
            infoReceived = true;
            handleServiceState(state, serviceMode);
        }
    };

    /**
     * Handles the service state received from the car accessory.
     * 
     * @param serviceState the client connection state.
     * @param serviceMode the current service mode.
     */
    protected void handleServiceState(String serviceState, String serviceMode) {
        // finish if the state is detached or unknown, or a service mode is set.
        if ("DETACHED".equalsIgnoreCase(serviceState)
                || "UNKNOWN".equalsIgnoreCase(serviceState)
                || serviceMode != null) {
            // For example, state "INITIAL" with a null mode keeps the lock, while "DETACHED" or
            // any non-null mode closes it; a null state with a null mode keeps it.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Passing true sends the whole task back rather than only this activity, and the key
            // counts as handled, so Back never finishes the lock.
            moveTaskToBack(true);
            handled = true;
        } else {
            // Default Action
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onResume() {
        super.onResume();

        infoReceived = false;

        // send query - ensure that a valid info for the accessory connection
        // state is received after delay below.
        sendBroadcast(new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_QUERY"));

        // ensure that the activity always quit, even on error.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Runs on the Handler's thread 2000 ms after the resume; a resume that gets no
                // reply in that time finishes the lock. Posted checks are never cancelled, so each
                // resume adds one more.
                if (!infoReceived) {
                    finish();
                }
            }
        }, LOCK_DELAY_MS);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registered in onStart, so the receiver is live before onResume sends the query.
        registerReceiver(accessoryInfoReceiver, new IntentFilter(
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(accessoryInfoReceiver);
    }
}
