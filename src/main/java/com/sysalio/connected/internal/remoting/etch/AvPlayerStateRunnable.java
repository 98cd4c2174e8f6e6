/*
 * Reports a player state change to the audio callback found for a handle, converting both the
 * connection type and the player state to their enum ordinals for onStateChanged.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.AudioAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

class AvPlayerStateRunnable implements Runnable {
    final Integer handle;
    final BMWRemoting.AVConnectionType type;
    final BMWRemoting.AVPlayerState state;
    final EtchCarConnection.ServerCallback serverCallback;

    AvPlayerStateRunnable(EtchCarConnection.ServerCallback serverCallback, Integer handle,
            BMWRemoting.AVConnectionType type, BMWRemoting.AVPlayerState state) {
        this.serverCallback = serverCallback;
        this.handle = handle;
        this.type = type;
        this.state = state;
    }

    @Override
    public void run() {
        // The callback is resolved when run() executes, not when the runnable is built, so
        // whatever is registered for the handle at that moment receives the event; null drops it.
        AudioAdapterCallback callback = serverCallback.getAudioCallback(handle);
        if (null != callback) {
            EtchCarConnection.log.debug("Calling onRequestPlayerState for handle %d", handle);
            callback.onStateChanged(handle, type.ordinal(), state.ordinal());
        }
    }
}
