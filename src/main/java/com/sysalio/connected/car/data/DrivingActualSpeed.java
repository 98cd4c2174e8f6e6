/*
 * Holds one integer speed value and prints it as "value=" followed by a newline.
 */
package com.sysalio.connected.car.data;

/**
 *  Driving speed.
 */
public class DrivingActualSpeed {

    /**
     * Stored as given; the constructor does no range checking.
     */
    public final int value;

    public DrivingActualSpeed(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("value=").append(value).append("\n");
        return buffer.toString();
    }
}
