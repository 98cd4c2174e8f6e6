/*
 * Holds an address as ten public final fields that the constructor sets once, plus a one-line text
 * form built from some of them.
 */
package com.sysalio.connected.ui.model;

/**
 * An address, as entered on the car's location input or handed to the navigation.
 */
public class AddressInfo {

    public final String country;

    public final String province;

    public final String district;

    public final String specialCity;

    public final String city;

    public final String street;

    public final String houseNumber;

    public final String crossWay;

    public final double latitude;

    public final double longitude;

    /**
     * Stores each argument as given, with no checks, so null strings and any double value are
     * accepted.
     */
    public AddressInfo(String country, String province, String district, String specialCity, String city,
            String street, String houseNumber, String crossWay, double latitude, double longitude) {
        this.country = country;
        this.province = province;
        this.district = district;
        this.specialCity = specialCity;
        this.city = city;
        this.street = street;
        this.houseNumber = houseNumber;
        this.crossWay = crossWay;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // Leaves out province, district, specialCity and crossWay, and prints null fields as
        // "null"; for example street "Main", houseNumber "5", city "Town", country "X", latitude
        // 1.5 and longitude 2.0 give "Main 5, Town, X (1.5, 2.0)".
        return street + " " + houseNumber + ", " + city + ", " + country + " (" + latitude + ", " + longitude + ")";
    }
}
