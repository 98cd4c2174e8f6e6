/*
 * Three integer driving-style ratings, for accelerating, braking and shifting, kept in final
 * fields and printed by toString as name=value lines.
 */
package com.sysalio.connected.car.data;

public class DrivingStyle {

    public final int accelerating;
    public final int braking;
    public final int shifting;

    public DrivingStyle(int accelerating, int braking, int shifting) {
        this.accelerating = accelerating;
        this.braking = braking;
        this.shifting = shifting;
    }

    /**
     * For example, (3, 2, 4) prints "accelerating=3\nbraking=2\nshifting=4\n".
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("accelerating=").append(accelerating).append("\n");
        buffer.append("braking=").append(braking).append("\n");
        buffer.append("shifting=").append(shifting).append("\n");
        return buffer.toString();
    }
}
