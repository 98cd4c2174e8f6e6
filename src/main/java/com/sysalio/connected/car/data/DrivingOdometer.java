/*
 * Holds one integer odometer value and prints it as a single "value=" line.
 */
package com.sysalio.connected.car.data;

/**
 * Driving Odometer.
 */
public class DrivingOdometer {

    /**
     * Stored as given; the constructor does no checking.
     */
    public final int value;

    public DrivingOdometer(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("value=").append(value).append("\n");
        return buffer.toString();
    }
}
