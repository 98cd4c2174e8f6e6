/*
 * Engine and oil temperatures as final ints; toString prints an "engine=" line and an "oil=" line,
 * each ending in a newline.
 */
package com.sysalio.connected.car.data;

public class EngineTemperature {

    public final int engine;
    public final int oil;

    /**
     * Both values are stored as given, with no check.
     */
    public EngineTemperature(int engine, int oil) {
        this.engine = engine;
        this.oil = oil;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("engine=").append(engine).append("\n");
        buffer.append("oil=").append(oil).append("\n");
        return buffer.toString();
    }
}
