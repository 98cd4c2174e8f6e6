/*
 * Holds one integer socBattery value and prints it as a single newline-terminated line.
 */
package com.sysalio.connected.car.data;

public class SensorSOCBatteryHybrid {

    /**
     * Stored as given; the constructor does not range-check it.
     */
    public final int socBattery;

    public SensorSOCBatteryHybrid(int socBattery) {
        super();
        this.socBattery = socBattery;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("socBattery=").append(socBattery).append("\n");
        return buffer.toString();
    }
}
