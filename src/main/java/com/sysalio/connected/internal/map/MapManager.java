/*
 * Ignores the CarContext passed in and keeps no state, so neither construction nor destroy has
 * side effects.
 */
package com.sysalio.connected.internal.map;

import com.sysalio.connected.CarContext;

/**
 * A car application's handle on the head unit's map service, as handed out by {@link CarContext#getService(String)};
 * it holds nothing of its own yet, so {@link #destroy()} has nothing to release.
 */
public class MapManager {

    public MapManager(CarContext carContext) {
    }

    public void destroy() {
    }
}
