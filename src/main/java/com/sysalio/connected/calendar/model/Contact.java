/*
 * An id and name pair that can be passed in a Parcel and compared by value. writeToParcel and
 * CREATOR must keep the same field order.
 */
package com.sysalio.connected.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact found for an event; the id "-1" stands for a bare phone number, which the name then holds.
 */
public class Contact implements Parcelable {

    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            // Reads the id first, then the name, the order writeToParcel uses.
            return new Contact(in.readString(), in.readString());
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    private final String id;

    private final String name;

    public Contact(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Contact)) {
            return false;
        }
        Contact other = (Contact) o;
        // String.valueOf lets null fields be compared without a NullPointerException. Two null ids
        // match each other.
        return String.valueOf(id).equals(String.valueOf(other.id)) && String.valueOf(name).equals(String.valueOf(other.name));
    }

    @Override
    public int hashCode() {
        // Built from the same String.valueOf texts as equals, so equal contacts always share a
        // hash code.
        return String.valueOf(id).hashCode() * 31 + String.valueOf(name).hashCode();
    }

    @Override
    public String toString() {
        return name + " (" + id + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
