/*
 * Fans one CDS property change, carrying both a string value and a binary payload, out to every
 * listener in a list, calling onDataChanged on each in list order.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.CdsAdapterCallback;

import java.util.List;

class CdsDataChangedRunnable implements Runnable {
    final String namespace;
    final String property;
    final String value;
    final byte[] data;
    final Integer handle;
    /**
     * Stored as the reference passed in and cast to List<CdsAdapterCallback> only when run()
     * iterates it, so the listeners present at run time are the ones called.
     */
    final List listeners;
    final EtchCarConnection.ServerCallback serverCallback;

    CdsDataChangedRunnable(EtchCarConnection.ServerCallback serverCallback, List listeners,
            Integer handle, String namespace, String property, String value, byte[] data) {
        this.serverCallback = serverCallback;
        this.listeners = listeners;
        this.handle = handle;
        this.namespace = namespace;
        this.property = property;
        this.value = value;
        this.data = data;
    }

    @Override
    public void run() {
        for (CdsAdapterCallback callback : (List<CdsAdapterCallback>)listeners) {
            try {
                // Each listener gets its own try block, so one that throws is logged and the
                // remaining listeners are still called.
                callback.onDataChanged(handle.intValue(), namespace, property, value, data);
            } catch (Exception e) {
                EtchCarConnection.log.warn(e, "broken CDS onPropertyChangedBinary listener");
            }
        }
    }
}
