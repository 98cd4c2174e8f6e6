/*
 * Runs on the car thread for one multimedia update intent and feeds its type and value into the
 * monitor, as though the change had come from the data manager.
 */
package com.sysalio.connected.core.car;

import android.content.Intent;

class CdsMonitorUpdateRunnable implements Runnable {

    final CdsMonitorUpdateReceiver receiver;
    final Intent intent;

    CdsMonitorUpdateRunnable(CdsMonitorUpdateReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public void run() {
        if (intent.getAction().equals("ACTION_QUERY_CDS_MULTIMEDIA_VALUE_UPDATE")) {
            int type = intent.getIntExtra("EXTRA_QUERY_CDS_VALUE_TYPE", 0);
            String value = intent.getStringExtra("EXTRA_QUERY_CDS_VALUE_RESULT");
            // The type is turned into a string ident, so the monitor caches it and rebroadcasts it
            // as a numeric update; a missing type extra becomes "0".
            receiver.monitor.onPropertyChanged2("" + type, value);
        }
    }

}
