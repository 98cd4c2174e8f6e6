/*
 * Electrical power-distribution readings as four final ints, set once by the constructor and
 * printed by toString as one name=value line per field.
 */
package com.sysalio.connected.car.data;

public class DrivingElectricalPowerDistribution {

    public final int electricalZeroAirConditioner;
    public final int electricalZeroSeatHeater;
    public final int power;
    public final int powerAirConditioner;

    /**
     * The arguments follow field order, and all four share one type, so swapped arguments still
     * compile.
     */
    public DrivingElectricalPowerDistribution(int electricalZeroAirConditioner, int electricalZeroSeatHeater, int power, int powerAirConditioner) {
        this.electricalZeroAirConditioner = electricalZeroAirConditioner;
        this.electricalZeroSeatHeater = electricalZeroSeatHeater;
        this.power = power;
        this.powerAirConditioner = powerAirConditioner;
    }

    @Override
    public String toString() {
        // Lines follow field order, so (1, 0, 250, 40) ends with "powerAirConditioner=40\n".
        StringBuilder buffer = new StringBuilder();
        buffer.append("electricalZeroAirConditioner=").append(electricalZeroAirConditioner).append("\n");
        buffer.append("electricalZeroSeatHeater=").append(electricalZeroSeatHeater).append("\n");
        buffer.append("power=").append(power).append("\n");
        buffer.append("powerAirConditioner=").append(powerAirConditioner).append("\n");
        return buffer.toString();
    }
}
