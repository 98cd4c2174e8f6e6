/*
 * Immutable event wrapping one ControlWindshieldWiper, stored in mWiper and returned by
 * getWindshieldWiper; toString appends the wiper object's own text, or "null" when none was
 * passed.
 */
package com.sysalio.connected.analyser.event;

import com.sysalio.connected.car.data.ControlWindshieldWiper;

public class WindshieldWiperEvent {

    private final ControlWindshieldWiper mWiper;

    public WindshieldWiperEvent(ControlWindshieldWiper wiper) {
        super();
        this.mWiper = wiper;
    }

    public ControlWindshieldWiper getWindshieldWiper() {
        return mWiper;
    }

    @Override
    public String toString() {
        return "WindshieldWiperEvent [mWiper=" + mWiper + "]";
    }

}
