/*
 * Holds one integer engine torque value and prints it as a single line.
 */
package com.sysalio.connected.car.data;

public class EngineTorque {

    /**
     * Stored as given, with no bounds applied.
     */
    public final int value;

    public EngineTorque(int value) {
        super();
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("value=").append(value).append("\n");
        return buffer.toString();
    }
}
