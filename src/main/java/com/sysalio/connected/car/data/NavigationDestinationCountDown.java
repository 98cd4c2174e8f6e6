/*
 * Countdown to a destination: two double distances and three ints for direction, remaining time
 * and route handle, all final and printed line by line.
 */
package com.sysalio.connected.car.data;

public class NavigationDestinationCountDown {

    public final double distance;
    public final double airDistance;
    public final int direction;
    public final int remainingTime;
    public final int routeHandle;

    /**
     * Doubles come first, then ints; (12.5, 9.0, 90, 600, 3) prints "distance=12.5" through
     * "routeHandle=3", each on its own line.
     */
    public NavigationDestinationCountDown(double distance, double airDistance, int direction, int remainingTime, int routeHandle) {
        this.distance = distance;
        this.airDistance = airDistance;
        this.direction = direction;
        this.remainingTime = remainingTime;
        this.routeHandle = routeHandle;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("distance=").append(distance).append("\n");
        buffer.append("airDistance=").append(airDistance).append("\n");
        buffer.append("direction=").append(direction).append("\n");
        buffer.append("remainingTime=").append(remainingTime).append("\n");
        buffer.append("routeHandle=").append(routeHandle).append("\n");
        return buffer.toString();
    }
}
