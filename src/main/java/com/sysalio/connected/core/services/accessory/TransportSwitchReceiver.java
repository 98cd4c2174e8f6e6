/*
 * Watches transport switch broadcasts from the whole lifetime of the owning UsbService. When a
 * transport other than the service's own reports that it is connected, the service arms its detach
 * receiver, marks itself switched away and stops its watchdog.
 */
package com.sysalio.connected.core.services.accessory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * reacts on a transport switch away from the service's transport.
 */
class TransportSwitchReceiver extends BroadcastReceiver {

    /**
     * The outer class.
     */
    final UsbService service;

    /**
     * instantiation for outer class.
     * 
     * @param outerClass
     *            to be outerClass
     */
    TransportSwitchReceiver(UsbService outerClass) {
        super();
        this.service = outerClass;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The service sends this same broadcast with its own transport on every attach, so a
        // matching transport, compared ignoring case, is its own announcement and is ignored.
        if (!intent.getStringExtra("EXTRA_TRANSPORT").equalsIgnoreCase(
                service.transport)) {
            service.registerDetachedReceiver();
            service.switchedAway = true;
            service.stop2();
        }
    }
}
