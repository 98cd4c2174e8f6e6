/*
 * Describes the next navigation destination by coordinates, a destination type and a name, all
 * fixed at construction and printed by toString as four lines.
 */
package com.sysalio.connected.car.data;

public class NavigationNextDestination {

    /**
     * UNSPECIFIED is last, after the address levels and GEOLOCATION.
     */
    public static enum DestinationType {

        COUNTRY,

        CITY,

        STREET,

        HOUSE_NUMBER,

        GEOLOCATION,

        UNSPECIFIED;
    }

    public final double latitude;

    public final double longitude;

    public final DestinationType type;

    public final String name;

    /**
     * Coordinates are stored without the range check that NavigationCurrentPosition.isValid
     * applies.
     */
    public NavigationNextDestination(double latitude, double longitude, DestinationType type, String name) {
        super();
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.name = name;
    }

    /**
     * Emits four newline-terminated key=value lines in field order; a null name prints as
     * "name=null".
     */
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("latitude=").append(latitude).append("\n");
        buffer.append("longitude=").append(longitude).append("\n");
        buffer.append("type=").append(type).append("\n");
        buffer.append("name=").append(name).append("\n");
        return buffer.toString();
    }
}
