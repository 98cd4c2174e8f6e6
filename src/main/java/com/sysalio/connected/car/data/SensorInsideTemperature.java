/*
 * Holds one inside temperature value as a double and prints it as a single line.
 */
package com.sysalio.connected.car.data;

public class SensorInsideTemperature {

    /**
     * A double, so toString prints decimal form, e.g. "value=21.5\n".
     */
    public final double value;

    public SensorInsideTemperature(double value) {
        super();
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("value=").append(value).append("\n");
        return buffer.toString();
    }
}
