/*
 * A contact's id and name with its phone numbers, all fixed at construction.
 */
package com.sysalio.connected.calendar.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A contact with its phone numbers.
 */
public class ContactDetails {

    private final String id;

    private final String name;

    private final ArrayList<PhoneNumber> phoneNumbers;

    public ContactDetails(String id, String name, ArrayList<PhoneNumber> phoneNumbers) {
        this.id = id;
        this.name = name;
        this.phoneNumbers = phoneNumbers;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes through it alter this contact's numbers.
     */
    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    @Override
    public String toString() {
        return name + " (" + id + ") " + phoneNumbers;
    }
}
