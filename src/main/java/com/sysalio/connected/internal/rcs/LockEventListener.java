package com.sysalio.connected.internal.rcs;

import de.torvatec.idrive.BMWRemoting;

/**
 * Listener for lock events.
 */
public interface LockEventListener {
    /**
     * Callback invoked when the lock state changes.
     * 
     * @param lockState
     *            LockEvent containing locking data.
     */
    void onLockEvent(BMWRemoting.LockEvent lockState);
}
