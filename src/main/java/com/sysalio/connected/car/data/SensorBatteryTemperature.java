/*
 * Holds one integer battery temperature and prints it as a single newline-terminated line.
 */
package com.sysalio.connected.car.data;

public class SensorBatteryTemperature {

    /**
     * An int, so fractional values cannot be held, unlike the double in the inside and outside
     * temperature classes.
     */
    public final int batteryTemperature;

    public SensorBatteryTemperature(int batteryTemperature) {
        super();
        this.batteryTemperature = batteryTemperature;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("batteryTemperature=").append(batteryTemperature)
                .append("\n");
        return buffer.toString();
    }
}
