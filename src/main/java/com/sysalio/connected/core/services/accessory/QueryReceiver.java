/*
 * Answers every accessory query broadcast by having the owning UsbService broadcast its accessory
 * info. That info is the connection's status, or an UNKNOWN state while no connection exists. The
 * service registers this receiver only while a connection runs outside self-diagnose mode.
 */
package com.sysalio.connected.core.services.accessory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * answers accessory queries with the accessory info.
 */
class QueryReceiver extends BroadcastReceiver {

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
    QueryReceiver(UsbService outerClass) {
        super();
        this.service = outerClass;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        service.sendAccessoryInfo();
    }
}
