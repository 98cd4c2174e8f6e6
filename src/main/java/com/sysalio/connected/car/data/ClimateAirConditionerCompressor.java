/*
 * Keeps compressor power, torque and dual-mode state in private final fields and exposes them only
 * through toString.
 */
package com.sysalio.connected.car.data;

/**
 * 
 * Compressor status.
 * 
 */
public class ClimateAirConditionerCompressor {

    public static enum DualMode {

        OFF,

        ON,

        INVALID;
    }

    /**
     * Private and read only by toString, which prints it as actualPower.
     */
    private final int power;

    private final int torque;

    private final DualMode mode;

    public ClimateAirConditionerCompressor(int power, int torque, DualMode mode) {
        this.power = power;
        this.torque = torque;
        this.mode = mode;
    }

    /**
     * Labels differ from field names: power prints as actualPower and torque as actualTorque, each
     * line ending in a newline.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("actualPower=").append(power).append("\n");
        buffer.append("actualTorque=").append(torque).append("\n");
        buffer.append("mode=").append(mode).append("\n");
        return buffer.toString();
    }

}
