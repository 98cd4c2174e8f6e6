/*
 * Wraps one AM event delivery as a Runnable: run() forwards the stored handle, app id, name and
 * event, unchanged, to the given AmAdapterCallback.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.AmAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

class AmAppEventRunnable implements Runnable {
    final Integer handle;
    final String appId;
    final String name;
    final BMWRemoting.AMEvent event;
    final AmAdapterCallback callback;
    final EtchCarConnection.ServerCallback serverCallback;

    AmAppEventRunnable(EtchCarConnection.ServerCallback serverCallback,
            AmAdapterCallback callback, Integer handle, String appId, String name, BMWRemoting.AMEvent event) {
        this.serverCallback = serverCallback;
        this.callback = callback;
        this.handle = handle;
        this.appId = appId;
        this.name = name;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            callback.onEvent(handle, appId, name, event);
        } catch (Exception e) {
            // Any Exception thrown by the listener ends here as a warning on the shared
            // EtchCarConnection logger, so it does not propagate out of run() to the thread or
            // executor running it.
            EtchCarConnection.log.warn(e, "broken AM onAppEvent listener");
        }
    }
}
