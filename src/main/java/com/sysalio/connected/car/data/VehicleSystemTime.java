/*
 * Holds one integer system time value, fixed at construction, which leaves the object only through
 * toString.
 */
package com.sysalio.connected.car.data;

/**
 * The system time of the car without date.
 */
public class VehicleSystemTime {

    /**
     * Private and read only by toString, which prints it as "systemTime=" followed by a newline.
     */
    private final int systemTime;

    public VehicleSystemTime(int systemTime) {
        this.systemTime = systemTime;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("systemTime=").append(systemTime).append("\n");
        return buffer.toString();
    }
}
