/*
 * Runs on the car thread for one request intent and, only for the value request action, lets the
 * monitor answer from its cache or the data manager.
 */
package com.sysalio.connected.core.car;

import android.content.Intent;

class CdsMonitorValueRequestRunnable implements Runnable {

    final CdsMonitorValueRequestReceiver receiver;
    final Intent intent;

    CdsMonitorValueRequestRunnable(CdsMonitorValueRequestReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public void run() {
        if (intent.getAction().equals("ACTION_QUERY_CDS_VALUE_REQUEST")) {
            receiver.monitor.handleGetValueRequest2(intent);
        }
    }
}
