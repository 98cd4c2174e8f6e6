/*
 * Accepts multimedia value update broadcasts and defers each one to the car thread, where
 * CdsMonitorUpdateRunnable passes the value to the monitor.
 */
package com.sysalio.connected.core.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CdsMonitorUpdateReceiver extends BroadcastReceiver {

    final CdsMonitor monitor;

    CdsMonitorUpdateReceiver(CdsMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        monitor.carContext.runOnCarThread(new CdsMonitorUpdateRunnable(this, intent));
    }

}
