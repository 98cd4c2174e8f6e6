/*
 * Two average-consumption figures as final doubles, told apart only by position; toString prints
 * them as consumption1 and consumption2 lines.
 */
package com.sysalio.connected.car.data;

public class DrivingAverageConsumption {

    public final double consumption1;
    public final double consumption2;

    /**
     * Values are stored as given, with no range check.
     */
    public DrivingAverageConsumption(double consumption1, double consumption2) {
        this.consumption1 = consumption1;
        this.consumption2 = consumption2;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("consumption1=").append(consumption1).append("\n");
        buffer.append("consumption2=").append(consumption2).append("\n");
        return buffer.toString();
    }
}
