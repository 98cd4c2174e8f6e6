/*
 * Steering-wheel angle and speed as final doubles; toString prints an angle line and a speed line,
 * each ending in a newline.
 */
package com.sysalio.connected.car.data;

public class DrivingSteeringWheel {

    public final double angle;
    public final double speed;

    /**
     * Neither value is range-checked.
     */
    public DrivingSteeringWheel(double angle, double speed) {
        this.angle = angle;
        this.speed = speed;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("angle=").append(angle).append("\n");
        buffer.append("speed=").append(speed).append("\n");
        return buffer.toString();
    }
}
