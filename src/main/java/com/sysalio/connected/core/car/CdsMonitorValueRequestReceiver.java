/*
 * Accepts value request broadcasts and defers each one to the car thread, where
 * CdsMonitorValueRequestRunnable asks the monitor to answer it.
 */
package com.sysalio.connected.core.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CdsMonitorValueRequestReceiver extends BroadcastReceiver {

    final CdsMonitor monitor;

    CdsMonitorValueRequestReceiver(CdsMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        monitor.carContext.runOnCarThread(new CdsMonitorValueRequestRunnable(this, intent));
    }

}
