/*
 * Fans one CDS string value change out to every listener in a list via onValueChanged; it is the
 * text-only counterpart of CdsDataChangedRunnable.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.CdsAdapterCallback;

import java.util.List;

class CdsValueChangedRunnable implements Runnable {
    final String namespace;
    final String property;
    final String value;
    final Integer handle;
    /**
     * Raw List kept as the reference given to the constructor; run() casts it to
     * List<CdsAdapterCallback> and iterates whatever it holds at that time.
     */
    final List listeners;
    final EtchCarConnection.ServerCallback serverCallback;

    CdsValueChangedRunnable(EtchCarConnection.ServerCallback serverCallback, List listeners,
            Integer handle, String namespace, String property, String value) {
        this.serverCallback = serverCallback;
        this.listeners = listeners;
        this.handle = handle;
        this.namespace = namespace;
        this.property = property;
        this.value = value;
    }

    @Override
    public void run() {
        for (CdsAdapterCallback callback : (List<CdsAdapterCallback>)listeners) {
            try {
                // A listener that throws is logged and skipped, and the loop goes on to the rest;
                // a null handle fails here too and is logged once per listener.
                callback.onValueChanged(handle.intValue(), namespace, property, value);
            } catch (Exception e) {
                EtchCarConnection.log.warn(e, "broken CDS onPropertyChanged listener");
            }
        }
    }
}
