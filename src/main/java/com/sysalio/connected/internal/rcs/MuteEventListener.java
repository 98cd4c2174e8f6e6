package com.sysalio.connected.internal.rcs;

/**
 * Listener for mute events.
 */
public interface MuteEventListener {
    /**
     * Callback invoked when the mute state changes.
     * 
     * @param muted
     *            current mute state.
     */
    void onMuteEvent(boolean muted);
}
