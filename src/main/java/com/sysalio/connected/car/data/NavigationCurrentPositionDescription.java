/*
 * Address of the current position as five final strings, from street to country, printed by
 * toString one name=value line each.
 */
package com.sysalio.connected.car.data;

public class NavigationCurrentPositionDescription {

    public final String street;
    public final String houseNumber;
    public final String crossStreet;
    public final String city;
    public final String country;

    /**
     * Five String parameters in a row, so an argument in the wrong slot still compiles; keep the
     * order street, houseNumber, crossStreet, city, country. A null prints as "null".
     */
    public NavigationCurrentPositionDescription(String street, String houseNumber, String crossStreet, String city, String country) {
        this.street = street;
        this.houseNumber = houseNumber;
        this.crossStreet = crossStreet;
        this.city = city;
        this.country = country;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("street=").append(street).append("\n");
        buffer.append("houseNumber=").append(houseNumber).append("\n");
        buffer.append("crossStreet=").append(crossStreet).append("\n");
        buffer.append("city=").append(city).append("\n");
        buffer.append("country=").append(country).append("\n");
        return buffer.toString();
    }
}
