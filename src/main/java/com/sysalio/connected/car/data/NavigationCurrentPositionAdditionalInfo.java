/*
 * Altitude, heading and GPS quality of the current position as final ints, printed by toString as
 * name=value lines.
 */
package com.sysalio.connected.car.data;

public class NavigationCurrentPositionAdditionalInfo {

    public final int altitude;
    public final int heading;
    public final int gpsQuality;

    /**
     * All three are plain ints with no range check, so the arguments must follow the field order.
     */
    public NavigationCurrentPositionAdditionalInfo(int altitude, int heading, int gpsQuality) {
        this.altitude = altitude;
        this.heading = heading;
        this.gpsQuality = gpsQuality;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("altitude=").append(altitude).append("\n");
        buffer.append("heading=").append(heading).append("\n");
        buffer.append("gpsQuality=").append(gpsQuality).append("\n");
        return buffer.toString();
    }
}
