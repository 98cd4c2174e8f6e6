/*
 * Holds whether the trunk is open and prints that flag as one newline-terminated line.
 */
package com.sysalio.connected.car.data;

public class SensorTrunk {

    /**
     * Boxed Boolean that may be null; toString prints "isOpen=null".
     */
    public final Boolean open;

    public SensorTrunk(Boolean open) {
        this.open = open;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("isOpen=").append(open).append("\n");
        return buffer.toString();
    }
}
