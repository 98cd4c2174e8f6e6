/*
 * Holds whether the bonnet is open and prints that flag as one newline-terminated line.
 */
package com.sysalio.connected.car.data;

public class SensorLID {

    /**
     * Boxed Boolean that may be null; toString prints "isBonnetOpen=null".
     */
    public final Boolean bonnetOpen;

    public SensorLID(Boolean bonnetOpen) {
        this.bonnetOpen = bonnetOpen;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("isBonnetOpen=").append(bonnetOpen).append("\n");
        return buffer.toString();
    }
}
