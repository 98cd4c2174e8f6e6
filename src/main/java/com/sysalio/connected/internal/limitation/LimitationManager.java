/*
 * Keeps no reference to the CarContext it receives, so creating and destroying it has no effect on
 * the car connection.
 */
package com.sysalio.connected.internal.limitation;

import com.sysalio.connected.CarContext;

/**
 * A car application's handle on the head unit's limitation (speed lock) service, as handed out by {@link CarContext#getService(String)};
 * it holds nothing of its own yet, so {@link #destroy()} has nothing to release.
 */
public class LimitationManager {

    public LimitationManager(CarContext carContext) {
    }

    public void destroy() {
    }
}
