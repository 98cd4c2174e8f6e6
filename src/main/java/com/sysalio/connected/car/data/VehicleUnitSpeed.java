/*
 * Wraps a Unit.Speed value as the vehicle's speed unit, provides a shared KMH instance, and prints
 * the unit as one line.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.internal.car.Unit;

/**
 * The unit used for speed.
 */
public class VehicleUnitSpeed {

    /**
     * Use km/h as default
     */
    public static final VehicleUnitSpeed KMH = new VehicleUnitSpeed(Unit.Speed.KMH);

    /**
     * Public and final, so the unit is fixed once constructed.
     */
    public final Unit.Speed unit;

    public VehicleUnitSpeed(Unit.Speed value) {
        super();
        this.unit = value;
    }

    /**
     * Prints the unit under the label value rather than unit, followed by a newline.
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("value=").append(unit).append("\n");
        return buffer.toString();
    }
}
