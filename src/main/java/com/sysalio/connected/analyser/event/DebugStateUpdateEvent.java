/*
 * Immutable event wrapping a single debug string, fixed at construction and returned unchanged by
 * its getter.
 */
package com.sysalio.connected.analyser.event;

public class DebugStateUpdateEvent {

    private final String mDebugString;

    public DebugStateUpdateEvent(String debugString) {
        super();
        this.mDebugString = debugString;
    }

    public String getDebugString() {
        return mDebugString;
    }

}
