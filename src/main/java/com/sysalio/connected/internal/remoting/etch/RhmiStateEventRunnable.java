/*
 * Delivers one RHMI state event to a single RhmiAdapterCallback, passing handle, name, code, value
 * and parameters through exactly as stored.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.RhmiAdapterCallback;

import java.util.Map;

class RhmiStateEventRunnable implements Runnable {
    final Integer handle;
    final String name;
    final Integer code;
    final Integer value;
    final Map parameters;
    final RhmiAdapterCallback callback;
    final EtchCarConnection.ServerCallback serverCallback;

    RhmiStateEventRunnable(EtchCarConnection.ServerCallback serverCallback,
            RhmiAdapterCallback callback, Integer handle, String name, Integer code, Integer value, Map parameters) {
        this.serverCallback = serverCallback;
        this.callback = callback;
        this.handle = handle;
        this.name = name;
        this.code = code;
        this.value = value;
        this.parameters = parameters;
    }

    @Override
    public void run() {
        // Unlike the action event runnable, nothing here catches exceptions, so anything thrown by
        // onStateEvent propagates out of run() to whatever thread or executor runs it.
        callback.onStateEvent(handle, name, code, value, parameters);
    }
}
