/*
 * Holds a tank level and a range as ints and a reserve flag as a Boolean, all fixed at
 * construction and printed one "name=value" line each; the reserve flag may be null.
 */
package com.sysalio.connected.car.data;

public class SensorFuel {

    public final int tankLevel;
    public final int range;
    public final Boolean reserve;

    public SensorFuel(int tankLevel, int range, Boolean reserve) {
        this.tankLevel = tankLevel;
        this.range = range;
        this.reserve = reserve;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("tankLevel=").append(tankLevel).append("\n");
        buffer.append("range=").append(range).append("\n");
        buffer.append("reserve=").append(reserve).append("\n");
        return buffer.toString();
    }
}
