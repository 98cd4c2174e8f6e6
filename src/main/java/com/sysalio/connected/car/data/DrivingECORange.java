/*
 * Holds one integer ecoRange value and prints it as a single newline-terminated line.
 */
package com.sysalio.connected.car.data;

/**
 * Remaining range for the current fuel.
 */
public class DrivingECORange {

    /**
     * Integer, unlike the double range in DrivingECORangeWon.
     */
    public final int ecoRange;

    public DrivingECORange(int ecoRange) {
        this.ecoRange = ecoRange;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("ecoRange=").append(ecoRange).append("\n");
        return buffer.toString();
    }
}
