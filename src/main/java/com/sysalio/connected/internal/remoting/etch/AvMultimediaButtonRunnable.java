/*
 * Delivers a multimedia button event to the audio adapter's callback, passing the handle and the
 * button as its enum ordinal to onStopped.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.AudioAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

class AvMultimediaButtonRunnable implements Runnable {
    final Integer handle;
    final BMWRemoting.AVButtonEvent event;
    final EtchCarConnection.ServerCallback serverCallback;

    AvMultimediaButtonRunnable(EtchCarConnection.ServerCallback serverCallback, Integer handle,
            BMWRemoting.AVButtonEvent event) {
        this.serverCallback = serverCallback;
        this.handle = handle;
        this.event = event;
    }

    @Override
    public void run() {
        // The callback comes from the connection's audio adapter rather than from a per-handle
        // lookup, so the handle only travels along as an argument and does not choose the
        // receiver; a null callback drops the event.
        AudioAdapterCallback callback = serverCallback.connection.audioAdapter.getCallback();
        if (null != callback) {
            EtchCarConnection.log.debug("Calling av_multimediaButtonEvent for handle %d", handle);
            callback.onStopped(handle, event.ordinal());
        }
    }
}
