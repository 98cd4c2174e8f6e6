package com.sysalio.connected.internal.rcs;

/**
 * Listener for ent source events.
 */
public interface EntSourceEventListener {
    /**
     * Callback invoked when the entertainment source changes.
     */
    void onEntSourceEvent(int movieplayerState);
}
