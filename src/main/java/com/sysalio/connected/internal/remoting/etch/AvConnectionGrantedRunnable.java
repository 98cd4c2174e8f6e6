/*
 * Delivers a granted AV connection to the audio callback registered for a handle: run() looks the
 * callback up through ServerCallback at run time and passes the connection type to onSourceChanged
 * as its enum ordinal.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.AudioAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

class AvConnectionGrantedRunnable implements Runnable {
    final Integer handle;
    final BMWRemoting.AVConnectionType type;
    final EtchCarConnection.ServerCallback serverCallback;

    AvConnectionGrantedRunnable(EtchCarConnection.ServerCallback serverCallback, Integer handle,
            BMWRemoting.AVConnectionType type) {
        this.serverCallback = serverCallback;
        this.handle = handle;
        this.type = type;
    }

    @Override
    public void run() {
        AudioAdapterCallback callback = serverCallback.getAudioCallback(handle);
        // When no callback is registered for the handle, the event is dropped without a log entry.
        if (null != callback) {
            EtchCarConnection.log.debug("Calling av_connectionGranted for handle %d", handle);
            callback.onSourceChanged(handle, type.ordinal());
        }
    }
}
