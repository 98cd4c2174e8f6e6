/*
 * Runs on the car thread for one received intent and, only for the register-listener action, lets
 * the monitor add the requested type to its observation list.
 */
package com.sysalio.connected.core.car;

import android.content.Intent;

class CdsMonitorListenerRunnable implements Runnable {

    final CdsMonitorListenerReceiver receiver;
    final Intent intent;

    CdsMonitorListenerRunnable(CdsMonitorListenerReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public void run() {
        if (intent.getAction().equals("ACTION_QUERY_CDS_REGISTER_LISTENER")) {
            receiver.monitor.handleRegisterListener(intent);
        }
    }
}
