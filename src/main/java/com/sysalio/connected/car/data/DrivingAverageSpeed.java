/*
 * Two average speeds as final doubles; toString prints "speed1=" and "speed2=" lines, e.g.
 * "speed1=42.0\n" for 42.
 */
package com.sysalio.connected.car.data;

public class DrivingAverageSpeed {

    public final double speed1;
    public final double speed2;

    public DrivingAverageSpeed(double speed1, double speed2) {
        this.speed1 = speed1;
        this.speed2 = speed2;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("speed1=").append(speed1).append("\n");
        buffer.append("speed2=").append(speed2).append("\n");
        return buffer.toString();
    }
}
