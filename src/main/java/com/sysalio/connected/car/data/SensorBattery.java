/*
 * Holds one integer battery level and prints it as a single "level=" line.
 */
package com.sysalio.connected.car.data;

public class SensorBattery {

    /**
     * Stored as given; the constructor does no range checking.
     */
    public final int level;

    public SensorBattery(int level) {
        super();
        this.level = level;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("level=").append(level).append("\n");
        return buffer.toString();
    }
}
