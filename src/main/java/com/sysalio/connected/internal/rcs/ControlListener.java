/*
 * Callback receiving control status changes as a pair of boolean flags.
 */
package com.sysalio.connected.internal.rcs;

public interface ControlListener {
    void onControlChanged(boolean state, boolean active);
}
