/*
 * Accepts listener registration broadcasts and defers each one to the car thread, where
 * CdsMonitorListenerRunnable applies it to the monitor.
 */
package com.sysalio.connected.core.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CdsMonitorListenerReceiver extends BroadcastReceiver {

    final CdsMonitor monitor;

    CdsMonitorListenerReceiver(CdsMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        monitor.carContext.runOnCarThread(new CdsMonitorListenerRunnable(this, intent));
    }

}
