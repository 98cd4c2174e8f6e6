/*
 * Three key-position flags in final Boolean fields; toString prints one name=value line for each.
 */
package com.sysalio.connected.car.data;

public class DrivingKeyPosition {

    /**
     * The wrappers allow null, which prints as "running=null" and so forth.
     */
    public final Boolean running;
    public final Boolean starting;
    public final Boolean accessory;

    public DrivingKeyPosition(Boolean running, Boolean starting, Boolean accessory) {
        this.running = running;
        this.starting = starting;
        this.accessory = accessory;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("running=").append(running).append("\n");
        buffer.append("starting=").append(starting).append("\n");
        buffer.append("accessory=").append(accessory).append("\n");
        return buffer.toString();
    }
}
