/*
 * Bundles the units a vehicle displays values in: five measures and electric consumption from the
 * Unit types, plus the date and time formats declared here. An instance never changes after
 * construction, and DEFAULT supplies a full set of units for when none is known. The class
 * implements java.io.Serializable, so an instance can be written with Java serialization as long
 * as every field holds a serializable value.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.internal.car.Unit;

public class VehicleUnits implements java.io.Serializable {

    /**
     * DEFAULT and INVALID sit beside the concrete formats, so code reading dateUnit can meet a
     * value that names no format.
     */
    public enum DateUnit {
        FORMAT_DOTTED_DD_MM_YYYY_ECE, FORMAT_SLASHED_MM_DD_YYYY_US, FORMAT_SLASHED_YYYY_MM_DD_ASIA, FORMAT_DOTTED_YYYY_MM_DD_ARABIC,
        FORMAT_DASHED_DD_MM_YYYY, FORMAT_DASHED_YYYY_MM_DD, FORMAT_SLASHED_DD_MM_YYYY, DEFAULT, INVALID
    }

    /**
     * As with DateUnit, DEFAULT and INVALID are valid values here too, beside the 12-hour and
     * 24-hour formats.
     */
    public enum TimeUnit {
        FORMAT_12h, FORMAT_24h, DEFAULT, INVALID
    }

    /** The units of a car that tells none: metric, day.month.year, 24 hours. */
    public static final VehicleUnits DEFAULT = new VehicleUnits(Unit.AirPressure.BAR, Unit.Consumption.L_PER_100KM,
            Unit.Distance.KILOMETERS, Unit.Fuel.LITERS, Unit.Temperature.CELSIUS, DateUnit.FORMAT_DOTTED_DD_MM_YYYY_ECE,
            TimeUnit.FORMAT_24h, Unit.ElectricConsumption.KWH_100KM);

    public final Unit.AirPressure airPressure;
    public final Unit.Consumption consumption;
    public final Unit.Distance distance;
    public final Unit.Fuel fuel;
    public final Unit.Temperature temperature;
    public final DateUnit dateUnit;
    public final TimeUnit timeUnit;
    public final Unit.ElectricConsumption electricConsumption;

    /**
     * The arguments are stored without checks, so any field may be null; electricConsumption comes
     * last, after the date and time units, not grouped with the other Unit arguments.
     */
    public VehicleUnits(Unit.AirPressure airPressure, Unit.Consumption consumption, Unit.Distance distance, Unit.Fuel fuel, Unit.Temperature temperature, DateUnit dateUnit, TimeUnit timeUnit, Unit.ElectricConsumption electricConsumption) {
        this.airPressure = airPressure;
        this.consumption = consumption;
        this.distance = distance;
        this.fuel = fuel;
        this.temperature = temperature;
        this.dateUnit = dateUnit;
        this.timeUnit = timeUnit;
        this.electricConsumption = electricConsumption;
    }

    @Override
    public String toString() {
        // The lines follow the constructor's argument order, and a null field prints as "null".
        StringBuilder buffer = new StringBuilder();
        buffer.append("airPressure=").append(airPressure).append("\n");
        buffer.append("consumption=").append(consumption).append("\n");
        buffer.append("distance=").append(distance).append("\n");
        buffer.append("fuel=").append(fuel).append("\n");
        buffer.append("temperature=").append(temperature).append("\n");
        buffer.append("dateUnit=").append(dateUnit).append("\n");
        buffer.append("timeUnit=").append(timeUnit).append("\n");
        buffer.append("electricConsumption=").append(electricConsumption).append("\n");
        return buffer.toString();
    }
}
