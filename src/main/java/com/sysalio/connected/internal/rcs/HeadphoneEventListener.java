package com.sysalio.connected.internal.rcs;

/**
 * Listener for headphone events.
 */
public interface HeadphoneEventListener {
    /**
     * Callback invoked when the headphone state changes.
     */
    void onHeadphoneEvent(boolean enabled);
}
