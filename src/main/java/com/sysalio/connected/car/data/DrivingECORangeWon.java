/*
 * Holds one range value as a double and prints it as a single newline-terminated line.
 */
package com.sysalio.connected.car.data;

/**
 * Eco range for the current fuel.
 */
public class DrivingECORangeWon {

    /**
     * A double, so toString prints decimal form, e.g. "range=12.5\n".
     */
    public final double range;

    public DrivingECORangeWon(double range) {
        this.range = range;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("range=").append(range).append("\n");
        return buffer.toString();
    }
}
