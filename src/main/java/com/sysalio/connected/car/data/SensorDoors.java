/*
 * Holds one Boolean per door, front and rear on each side, fixed at construction, and prints each
 * one as a "name=value" line.
 */
package com.sysalio.connected.car.data;

public class SensorDoors {

    /**
     * The fields are boxed, so a door may be null; toString prints it as "null", but unboxing it
     * into a boolean throws NullPointerException.
     */
    public final Boolean driverDoor;
    public final Boolean passengerDoor;
    public final Boolean driverRearDoor;
    public final Boolean passengerRearDoor;

    public SensorDoors(Boolean driverDoor, Boolean passengerDoor, Boolean driverRearDoor, Boolean passengerRearDoor) {
        this.driverDoor = driverDoor;
        this.passengerDoor = passengerDoor;
        this.driverRearDoor = driverRearDoor;
        this.passengerRearDoor = passengerRearDoor;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("driverDoor=").append(driverDoor).append("\n");
        buffer.append("passengerDoor=").append(passengerDoor).append("\n");
        buffer.append("driverRearDoor=").append(driverRearDoor).append("\n");
        buffer.append("passengerRearDoor=").append(passengerRearDoor).append("\n");
        return buffer.toString();
    }
}
