/*
 * Climate settings: a double temperature and two Boolean flags, all final; toString gives one
 * name=value line each.
 */
package com.sysalio.connected.car.data;

public class ClimateSettings {

    public final double temperature;
    /**
     * Boolean wrappers, so program and automaticBlower can be null and then print as "null".
     */
    public final Boolean program;
    public final Boolean automaticBlower;

    public ClimateSettings(double temperature, Boolean program, Boolean automaticBlower) {
        this.temperature = temperature;
        this.program = program;
        this.automaticBlower = automaticBlower;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("temperature=").append(temperature).append("\n");
        buffer.append("program=").append(program).append("\n");
        buffer.append("automaticBlower=").append(automaticBlower).append("\n");
        return buffer.toString();
    }
}
