/*
 * Ignores the CarContext it receives and keeps no state, so creating and destroying it has no side
 * effects.
 */
package com.sysalio.connected.internal.pia;

import com.sysalio.connected.CarContext;

/**
 * A car application's handle on the head unit's PIA (personal information) service, as handed out by {@link CarContext#getService(String)};
 * it holds nothing of its own yet, so {@link #destroy()} has nothing to release.
 */
public class PiaManager {

    public PiaManager(CarContext carContext) {
    }

    public void destroy() {
    }
}
