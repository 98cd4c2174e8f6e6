/*
 * Holds one integer consumption value and prints it as a single "value=" line.
 */
package com.sysalio.connected.car.data;

public class EngineConsumption {

    /**
     * Stored as given; no bounds are applied.
     */
    public final int value;

    public EngineConsumption(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("value=").append(value).append("\n");
        return buffer.toString();
    }
}
