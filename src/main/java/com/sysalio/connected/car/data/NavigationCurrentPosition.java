/*
 * Holds a latitude/longitude pair fixed at construction, lets callers check it against coordinate
 * bounds with isValid, and prints it as two lines.
 */
package com.sysalio.connected.car.data;

public class NavigationCurrentPosition {

    public final double latitude;

    public final double longitude;

    public NavigationCurrentPosition(double latitude, double longitude) {
        super();
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Returns false when latitude leaves [-90, 90] or longitude leaves [-180, 180], bounds
     * inclusive; e.g. (90, -180) passes, while (90.5, 0) fails at the first check.
     */
    public boolean isValid() {
        if (latitude > 90) {
            return false;
        }
        if (latitude < -90) {
            return false;
        }
        if (longitude > 180) {
            return false;
        }
        if (longitude < -180) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("latitude=").append(latitude).append("\n");
        buffer.append("longitude=").append(longitude).append("\n");
        return buffer.toString();
    }
}
