/*
 * Lateral and longitudinal acceleration as two final doubles; for (0.5, -1.0) toString gives
 * "lateral=0.5\nlongitudinal=-1.0\n".
 */
package com.sysalio.connected.car.data;

public class DrivingAcceleration {

    public final double lateral;
    public final double longitudinal;

    public DrivingAcceleration(double lateral, double longitudinal) {
        this.lateral = lateral;
        this.longitudinal = longitudinal;
    }

    /**
     * Every line, the last included, ends with a newline.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("lateral=").append(lateral).append("\n");
        buffer.append("longitudinal=").append(longitudinal).append("\n");
        return buffer.toString();
    }
}
