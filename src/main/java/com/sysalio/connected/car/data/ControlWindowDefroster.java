/*
 * Holds whether the window defroster is enabled and prints that flag as one newline-terminated
 * line.
 */
package com.sysalio.connected.car.data;

/**
 * Whether the defroster is on or not.
 */
public class ControlWindowDefroster {

    /**
     * Boxed Boolean that may be null; toString then prints "isEnabled=null".
     */
    public final Boolean enabled;

    public ControlWindowDefroster(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("isEnabled=").append(enabled).append("\n");
        return buffer.toString();
    }
}
