/*
 * Holds a covered distance as a long and a time as an int, both fixed at construction, and prints
 * them as "name=value" lines for debugging.
 */
package com.sysalio.connected.car.data;

public class NavigationRouteElapsedInfo {

    public final long distance;
    public final int time;

    public NavigationRouteElapsedInfo(long distance, int time) {
        this.distance = distance;
        this.time = time;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("distance=").append(distance).append("\n");
        buffer.append("time=").append(time).append("\n");
        return buffer.toString();
    }
}
