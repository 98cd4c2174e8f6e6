/*
 * Receives the detach broadcast that the owning UsbService registers for after a switch away to
 * another transport.
 */
package com.sysalio.connected.core.services.accessory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * do react on detach.
 */
class DetachedReceiver extends BroadcastReceiver {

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
    DetachedReceiver(UsbService outerClass) {
        super();
        this.service = outerClass;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Clearing switchedAway lets a later worker run open the accessory again. Unregistering
        // right away makes the receiver one-shot, and TransportSwitchReceiver registers it again
        // on the next switch away.
        service.switchedAway = false;
        service.unregisterDetachedReceiver();
    }
}
