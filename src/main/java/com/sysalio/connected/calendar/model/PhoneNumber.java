/*
 * A phone number with its provider type stored as text. getIconId maps that text onto one of four
 * car image ids.
 */
package com.sysalio.connected.calendar.model;

import android.provider.ContactsContract.CommonDataKinds.Phone;

/**
 * A phone number of a contact with its type (the provider's Phone.TYPE column).
 */
public class PhoneNumber {

    /** Car image ids of the phone types (the images of the car UI description). */
    private static final int ICON_HOME = 60470;
    private static final int ICON_MOBILE = 60471;
    private static final int ICON_WORK = 60472;
    private static final int ICON_OTHER = 60473;

    private final String number;

    private final String type;

    public PhoneNumber(String number, String type) {
        this.number = number;
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    /** @return the car image id that shows this number's type */
    public int getIconId() {
        // The type is text, so each Phone constant is turned into its decimal string. For example,
        // type "2" matches TYPE_MOBILE. A null or unlisted type falls through to ICON_OTHER.
        if (String.valueOf(Phone.TYPE_HOME).equals(type)) {
            return ICON_HOME;
        } else if (String.valueOf(Phone.TYPE_MOBILE).equals(type)) {
            return ICON_MOBILE;
        } else if (String.valueOf(Phone.TYPE_WORK).equals(type)) {
            return ICON_WORK;
        }
        return ICON_OTHER;
    }

    @Override
    public String toString() {
        return number + " (" + type + ")";
    }
}
