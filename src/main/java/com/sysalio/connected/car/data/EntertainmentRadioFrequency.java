/*
 * Holds one integer radio frequency value and prints it as a single "value=" line.
 */
package com.sysalio.connected.car.data;

public class EntertainmentRadioFrequency {

    /**
     * Stored as given; the constructor does not check the value.
     */
    public final int value;

    public EntertainmentRadioFrequency(int value) {
        super();
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("value=").append(value).append("\n");
        return buffer.toString();
    }
}
