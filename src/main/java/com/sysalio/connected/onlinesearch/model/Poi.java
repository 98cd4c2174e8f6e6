/*
 * Point of interest from an online search, holding a name, address and contact strings that never
 * change, plus a distance and location that can. Instances come from Builder, whose build copies
 * its current fields. writeToParcel and the private Creator move a Poi through a Parcel and must
 * keep the same field order. getHmiDescription and getHmiDescriptionUS join non-empty fields into
 * newline-separated display text; the US form moves the house number before the street and the
 * city before the zip. updateDistance recomputes the distance through DistanceHelper from a given
 * current location.
 */
package com.sysalio.connected.onlinesearch.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sysalio.connected.onlinesearch.util.DistanceHelper;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.io.Serializable;

public class Poi implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    private final String mName;

    private final String mStreet;

    private final String mCity;

    private final String mCountry;

    private final String mPhone;

    private final String mNotes;

    private final String mMail;

    private final String mUrl;

    private final String mAttribution;

    /**
     * Not final because updateDistance replaces it; starts as the builder's value, 0.0 if never
     * set.
     */
    private double mDistance;

    /**
     * Null when the builder never set a location; setLocation can replace it later.
     */
    private MapLocation mLocation;

    /**
     * Unset builder strings stay null here.
     */
    private Poi(Builder builder) {
        this.mName = builder.name;
        this.mStreet = builder.street;
        this.mCity = builder.city;
        this.mCountry = builder.country;
        this.mPhone = builder.phone;
        this.mNotes = builder.notes;
        this.mMail = builder.mail;
        this.mUrl = builder.url;
        this.mAttribution = builder.attribution;
        this.mDistance = builder.distance;
        this.mLocation = builder.location;
    }
    
    /**
     * Appends only after text already exists, so an empty name leaves the whole description empty;
     * each element is trimmed. Name "Cafe" and city " Town " give "Cafe\nTown".
     */
    private void appendConditionally(StringBuilder builder, String elem) {
        if (builder.length() > 0 && !TextUtils.isEmpty(elem)) {
            builder.append("\n");
            builder.append(elem.trim());
        }
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCity() {
        return mCity;
    }

    public double getDistance() {
        return mDistance;
    }

    public String getHmiDescription() {
        // The name heads the text; the fields follow in the fixed order below, each on its own
        // line.
        StringBuilder descriptionBuilder = new StringBuilder(mName);

        appendConditionally(descriptionBuilder, mCity);
        appendConditionally(descriptionBuilder, mStreet);
        appendConditionally(descriptionBuilder, mCountry);
        appendConditionally(descriptionBuilder, mPhone);
        appendConditionally(descriptionBuilder, mNotes);
        appendConditionally(descriptionBuilder, mUrl);
        appendConditionally(descriptionBuilder, mMail);
        appendConditionally(descriptionBuilder, mAttribution);
        
        return descriptionBuilder.toString();
    }
    
    /**
     * Like getHmiDescription, but with the house number before the street
     * and the city before the zip code.
     */
    public String getHmiDescriptionUS() {
        StringBuilder descriptionBuilder = new StringBuilder(mName);

        String houseNumber = "";
        String streeName = "";
        if (!TextUtils.isEmpty(mStreet)) {
            // Same split rule as the list adapter: one word leaves both parts empty, and two words
            // give "Hauptstr 5" → "5 Hauptstr".
            String[] elements = mStreet.split(" ");
            if (elements.length > 1) {
                if (elements.length > 2) {
                    // As in the adapter, the last word is taken as the house number: "Main Street
                    // 5" becomes "5 Main Street".
                    houseNumber = elements[elements.length - 1];
                    streeName = mStreet.substring(0, mStreet.lastIndexOf(' '));
                } else {
                    houseNumber = elements[1];
                    streeName = elements[0];
                }
            }
        }

        // "Main Street 5" is appended as "5 Main Street".
        appendConditionally(descriptionBuilder, houseNumber + " " + streeName);

        
        String zip = "";
        String city = "";
        if (!TextUtils.isEmpty(mCity)) {
            // The first word is taken as the zip and the text after the first space as the city:
            // "10001 New York" gives zip "10001" and city "New York".
            String[] elements2 = mCity.split(" ");
            if (elements2.length > 1) {
                zip = elements2[0];
                city = mCity.substring(mCity.indexOf(' ') + 1);
            } else {
                // A single word is all city, with no zip.
                city = mCity;
            }
        }

        // City comes before zip, the reverse of the source order.
        appendConditionally(descriptionBuilder, city);
        appendConditionally(descriptionBuilder, zip);

        appendConditionally(descriptionBuilder, mCountry);
        appendConditionally(descriptionBuilder, mPhone);
        appendConditionally(descriptionBuilder, mNotes);
        appendConditionally(descriptionBuilder, mUrl);
        appendConditionally(descriptionBuilder, mMail);
        appendConditionally(descriptionBuilder, mAttribution);
        return descriptionBuilder.toString();
    }

    public MapLocation getLocation() {
        return mLocation;
    }

    /**
     * Formats the stored distance; it does not recompute it.
     */
    public String getLocationBasedDistance(Context carAndroidContext) {
        return LocalizationManager.formatDistanceDisplay(mDistance,
                carAndroidContext);
    }

    public String getMail() {
        return mMail;
    }

    public String getName() {
        return mName;
    }

    public String getNotes() {
        return mNotes;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getStreet() {
        return mStreet;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setLocation(final MapLocation location) {
        mLocation = location;
    }

    @Override
    public String toString() {
        return "Poi [mName=" + mName + ", mStreet=" + mStreet + ", mCity="
                + mCity + ", mCountry=" + mCountry + ", mPhone=" + mPhone
                + ", mNotes=" + mNotes + ", mMail=" + mMail + ", mUrl=" + mUrl
                + ", mAttribution=" + mAttribution + ", mDistance="
                + mDistance + ", mLocation=" + mLocation + "]";
    }

    public void updateDistance(final MapLocation currentLocation) {
        // A null location or one equal to the error sentinel keeps the previous distance.
        if (currentLocation != null
                && !currentLocation.equals(MapLocation.ERROR_LOCATION)) {
            mDistance = DistanceHelper.calculateDistance(currentLocation,
                    getLocation());
        }

    }

    /**
     * Mutable builder whose setters return this for chaining; build copies the current values, so
     * one builder can produce several Poi objects, with clear resetting it in between.
     */
    public static class Builder {

        private String name;

        private String street;

        private String city;

        private String country;

        private String phone;

        private String notes;

        private String mail;

        private String url;

        private String attribution;

        private double distance;

        private MapLocation location;

        public Builder setDistance(final double distance) {
            this.distance = distance;
            return this;
        }

        public Builder setLocation(final MapLocation location) {
            this.location = location;
            return this;
        }

        public Builder setName(final String name) {
            this.name = name;
            return this;
        }

        public Poi build() {
            return new Poi(this);
        }

        public Builder setStreet(final String street) {
            this.street = street;
            return this;
        }

        /**
         * Resets every field to its default; it returns void, so it cannot sit in a setter chain.
         */
        public void clear() {
            name = null;
            street = null;
            city = null;
            country = null;
            phone = null;
            notes = null;
            mail = null;
            url = null;
            attribution = null;
            distance = 0.0D;
            location = null;
        }

        public Builder setCity(final String city) {
            this.city = city;
            return this;
        }

        public Builder setCountry(final String country) {
            this.country = country;
            return this;
        }

        public Builder setPhone(final String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setNotes(final String notes) {
            this.notes = notes;
            return this;
        }

        public Builder setMail(final String mail) {
            this.mail = mail;
            return this;
        }

        public Builder setUrl(final String url) {
            this.url = url;
            return this;
        }

        public Builder setAttribution(final String attribution) {
            this.attribution = attribution;
            return this;
        }
    }

    private static final class PoiPacelable implements Parcelable.Creator<Poi> {

        @Override
        public Poi createFromParcel(Parcel source) {
            return readPoi(source);
        }

        /**
         * called internally (Construction based on flattened parcel
         * information).
         * 
         * @param in
         *            Parcel with Poi information
         * @return new instantiated Poi object
         */
        private Poi readPoi(final Parcel in) {
            // Chained calls run in order, so the reads follow the order of writeToParcel: nine
            // strings, the distance, then the location.
            return new Poi.Builder().setName(in.readString())
                    .setStreet(in.readString()).setCity(in.readString())
                    .setCountry(in.readString()).setPhone(in.readString())
                    .setNotes(in.readString()).setMail(in.readString())
                    .setUrl(in.readString()).setAttribution(in.readString())
                    .setDistance(in.readDouble())
                    .setLocation(in.readParcelable(Poi.class.getClassLoader()))
                    .build();
        }

        public Poi[] createPoiArray(int size) {
            return new Poi[size];
        }

        @Override
        public Poi[] newArray(int size) {
            return createPoiArray(size);
        }

    }

    public static final Parcelable.Creator<Poi> CREATOR = new PoiPacelable();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match readPoi exactly; adding a field means changing both.
        dest.writeString(this.mName);
        dest.writeString(this.mStreet);
        dest.writeString(this.mCity);
        dest.writeString(this.mCountry);
        dest.writeString(this.mPhone);
        dest.writeString(this.mNotes);
        dest.writeString(this.mMail);
        dest.writeString(this.mUrl);
        dest.writeString(this.mAttribution);
        dest.writeDouble(this.mDistance);
        dest.writeParcelable(this.mLocation, 0);
    }
}
