/*
 * Holds one Boolean per seat belt position, two in the front row and three in the rear, fixed at
 * construction and printed one "name=value" line each.
 */
package com.sysalio.connected.car.data;

public class SensorSeatBelt {

    /**
     * The fields are boxed, so a position may be null; toString prints it as "null", but unboxing
     * it into a boolean throws NullPointerException.
     */
    public final Boolean driverFront;
    public final Boolean passengerFront;
    public final Boolean driverRear;
    public final Boolean passengerRear;
    public final Boolean centerRear;

    public SensorSeatBelt(Boolean driverFront, Boolean passengerFront, Boolean driverRear, Boolean passengerRear, Boolean centerRear) {
        this.driverFront = driverFront;
        this.passengerFront = passengerFront;
        this.driverRear = driverRear;
        this.passengerRear = passengerRear;
        this.centerRear = centerRear;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("driverFront=").append(driverFront).append("\n");
        buffer.append("passengerFront=").append(passengerFront).append("\n");
        buffer.append("driverRear=").append(driverRear).append("\n");
        buffer.append("passengerRear=").append(passengerRear).append("\n");
        buffer.append("centerRear=").append(centerRear).append("\n");
        return buffer.toString();
    }
}
