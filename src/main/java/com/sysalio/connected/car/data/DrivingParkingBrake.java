/*
 * Holds whether the parking brake is put on and prints that flag as one newline-terminated line.
 */
package com.sysalio.connected.car.data;

/**
 * Driving parking brake.
 */
public class DrivingParkingBrake {

    /**
     * Boxed Boolean that may be null; toString prints "isPutOn=null".
     */
    public final Boolean putOn;

    public DrivingParkingBrake(Boolean putOn) {
        this.putOn = putOn;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("isPutOn=").append(putOn).append("\n");
        return buffer.toString();
    }
}
