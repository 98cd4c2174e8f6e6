/*
 * Holds one integer electric-vehicle range value and prints it as a single "range=" line.
 */
package com.sysalio.connected.car.data;

/**
 * Actual electric vehicle range.
 */
public class DrivingRangeElectricVehicle {

    /**
     * Stored as given, without range checking.
     */
    public final int range;

    public DrivingRangeElectricVehicle(int range) {
        this.range = range;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("range=").append(range).append("\n");
        return buffer.toString();
    }
}
