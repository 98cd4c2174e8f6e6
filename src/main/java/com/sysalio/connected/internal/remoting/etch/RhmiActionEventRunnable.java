/*
 * Delivers one RHMI action event to a single RhmiAdapterCallback, unboxing handle and code to int
 * before calling onEvent with the name and parameter map.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.RhmiAdapterCallback;

import java.util.Map;

class RhmiActionEventRunnable implements Runnable {
    final Integer code;
    final String name;
    final Integer handle;
    final Map parameters;
    final RhmiAdapterCallback callback;
    final EtchCarConnection.ServerCallback serverCallback;

    RhmiActionEventRunnable(EtchCarConnection.ServerCallback serverCallback,
            RhmiAdapterCallback callback, Integer handle, String name, Integer code, Map parameters) {
        this.serverCallback = serverCallback;
        this.callback = callback;
        this.handle = handle;
        this.name = name;
        this.code = code;
        this.parameters = parameters;
    }

    @Override
    public void run() {
        try {
            // The intValue() calls sit inside the try, so a null handle or code raises a
            // NullPointerException that is logged like a listener failure instead of escaping
            // run().
            callback.onEvent(handle.intValue(), name, code.intValue(), parameters);
        } catch (Exception e) {
            EtchCarConnection.log.warn(e, "broken RHMI onActionEventlistener");
        }
    }
}
