/*
 * Holds one enabled flag and prints it as a single newline-terminated line.
 */
package com.sysalio.connected.car.data;

public class SensorPdc {

    /**
     * Boxed Boolean that may be null; toString prints "isEnabled=null".
     */
    public final Boolean enabled;

    public SensorPdc(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("isEnabled=").append(enabled).append("\n");
        return buffer.toString();
    }
}
