/*
 * Holds whether the clutch pedal is engaged and prints that flag as one newline-terminated line.
 */
package com.sysalio.connected.car.data;

/**
 * Driving clutch.
 */
public class DrivingClutchPedal {

    /**
     * Boxed Boolean that may be null; toString prints "isEngaged=null".
     */
    public final Boolean engaged;

    public DrivingClutchPedal(Boolean engaged) {
        this.engaged = engaged;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("isEngaged=").append(engaged).append("\n");
        return buffer.toString();
    }
}
