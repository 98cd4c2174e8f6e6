/*
 * Holds one integer electric-vehicle range value and prints it as a single "range=" line.
 */
package com.sysalio.connected.car.data;

/**
 * Driving range of the electric vehicle.
 */
public class DrivingDisplayedElectricVehicleRange {

    /**
     * Stored as given; the constructor does not check the value against any bound.
     */
    public final int range;

    public DrivingDisplayedElectricVehicleRange(int range) {
        this.range = range;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("range=").append(range).append("\n");
        return buffer.toString();
    }
}
