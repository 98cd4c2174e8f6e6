/*
 * Holds a destination as a latitude and longitude pair of doubles, fixed at construction, and
 * prints them as "name=value" lines, latitude first and longitude second.
 */
package com.sysalio.connected.car.data;

public class NavigationFinalDestination {

    public final double latitude;
    public final double longitude;

    public NavigationFinalDestination(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("latitude=").append(latitude).append("\n");
        buffer.append("longitude=").append(longitude).append("\n");
        return buffer.toString();
    }
}
