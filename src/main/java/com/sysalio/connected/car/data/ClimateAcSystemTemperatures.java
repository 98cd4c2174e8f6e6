/*
 * Holds two integer AC temperatures, set once in the constructor; toString prints one name=value
 * line per field.
 */
package com.sysalio.connected.car.data;

public class ClimateAcSystemTemperatures {

    public final int evaporatorTemperature;
    public final int coolantTemperature;

    public ClimateAcSystemTemperatures(int evaporatorTemperature, int coolantTemperature) {
        this.evaporatorTemperature = evaporatorTemperature;
        this.coolantTemperature = coolantTemperature;
    }

    @Override
    public String toString() {
        // The text ends with a newline; (3, 90) gives
        // "evaporatorTemperature=3\ncoolantTemperature=90\n".
        StringBuilder buffer = new StringBuilder();
        buffer.append("evaporatorTemperature=").append(evaporatorTemperature).append("\n");
        buffer.append("coolantTemperature=").append(coolantTemperature).append("\n");
        return buffer.toString();
    }
}
