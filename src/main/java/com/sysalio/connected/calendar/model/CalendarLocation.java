/*
 * Mutable place data filled through setters. getAddress() joins the known parts into one display
 * line, and toString() appends the coordinates.
 */
package com.sysalio.connected.calendar.model;

/**
 * A place the location search found for an event's location text.
 */
public class CalendarLocation {

    /**
     * The name starts empty while the other texts start null; getAddress() skips both kinds alike.
     */
    private String name = "";

    private String street;

    private String city;

    private String postalCode;

    private double latitude;

    private double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** @return name, street and "postal code city", those that are known, separated by commas */
    public String getAddress() {
        StringBuilder address = new StringBuilder();
        // Postal code and city form one part, with the gap trimmed when either is missing. For
        // example "12345" and null give "12345", and both null give "", which is then skipped.
        String place = ((postalCode == null ? "" : postalCode) + " " + (city == null ? "" : city)).trim();
        for (String part : new String[] {name, street, place}) {
            if (part != null && part.length() > 0) {
                // The separator goes only between non-empty parts, so name "Office", no street and
                // place "12345 Springfield" give "Office, 12345 Springfield".
                address.append(address.length() > 0 ? ", " : "").append(part);
            }
        }
        return address.toString();
    }

    @Override
    public String toString() {
        return getAddress() + " (" + latitude + ", " + longitude + ")";
    }
}
