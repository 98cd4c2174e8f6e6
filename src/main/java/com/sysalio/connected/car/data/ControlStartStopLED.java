/*
 * Holds the on state of the Start/Stop LED and prints it as one newline-terminated line.
 */
package com.sysalio.connected.car.data;

/**
 * Start/Stop LED indicates when Start/Stop is OFF.
 */
public class ControlStartStopLED {

    /**
     * Boxed Boolean that may be null; toString prints it as "isOn=null".
     */
    public final Boolean on;

    public ControlStartStopLED(Boolean on) {
        this.on = on;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("isOn=").append(on).append("\n");
        return buffer.toString();
    }
}
