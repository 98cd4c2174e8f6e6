/*
 * Wraps a vehicle identification number string that is fixed at construction and never checked,
 * and prints it as one "vin=" line.
 */
package com.sysalio.connected.car.data;

public class VehicleVin {

    public final String vin;

    public VehicleVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("vin=").append(vin).append("\n");
        return buffer.toString();
    }
}
