/*
 * Latitude and longitude pair that never changes after construction; it can go through a Parcel or
 * Java serialization. The valueOf factories copy coordinates from an Android Location and from two
 * navigation data types. equals is approximate: two points match when their straight-line distance
 * in degrees is below TOLERANCE. ERROR_LOCATION is a sentinel that callers such as Poi test with
 * equals.
 */
package com.sysalio.connected.onlinesearch.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.sysalio.connected.car.data.NavigationCurrentPosition;
import com.sysalio.connected.car.data.NavigationNextDestination;

import java.io.Serializable;

public class MapLocation implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * In degrees: (0, 0) and (0.000006, 0.000006) are about 0.0000085 apart, so they count as
     * equal.
     */
    private static final double TOLERANCE = 0.00001D;

    /**
     * Matched through equals, so any point within TOLERANCE of (0, 0) counts as this sentinel.
     */
    public static final MapLocation ERROR_LOCATION = new MapLocation(0D, 0D);

    private final double mLatitude;

    private final double mLongitude;

    public MapLocation(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    /**
     * Flat Euclidean distance over raw degrees with no earth curvature; only equals uses it.
     */
    private double distanceTo(MapLocation mapLocation) {
        return Math.hypot(Math.abs(mLatitude - mapLocation.getLatitude()),
                Math.abs(mLongitude - mapLocation.getLongitude()));
    }

    public static MapLocation valueOf(final Location location) {
        MapLocation mapLocation = new MapLocation(location.getLatitude(),
                location.getLongitude());
        return mapLocation;
    }

    public static MapLocation valueOf(
            final NavigationCurrentPosition currentPosition) {
        MapLocation mapLocation = new MapLocation(currentPosition.latitude,
                currentPosition.longitude);
        return mapLocation;
    }

    public static MapLocation valueOf(
            final NavigationNextDestination nextDestination) {
        MapLocation mapLocation = new MapLocation(nextDestination.latitude,
                nextDestination.longitude);
        return mapLocation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final class MapLocationPaccelable implements
            Parcelable.Creator<MapLocation> {

        @Override
        public MapLocation createFromParcel(Parcel source) {
            return readMapLocation(source);
        }

        /**
         * called internally (Construction based on flattened parcel
         * information)
         * 
         * @param in
         *            Parcel with MapLocation information
         * @return new instantiated MapLocation object
         */
        private MapLocation readMapLocation(final Parcel in) {
            // Arguments are evaluated left to right, so latitude is read first, matching the order
            // in writeToParcel.
            return new MapLocation(in.readDouble(), in.readDouble());
        }

        public MapLocation[] createMapLocationArray(int size) {
            return new MapLocation[size];
        }

        @Override
        public MapLocation[] newArray(int size) {
            return createMapLocationArray(size);
        }

    }

    /**
     * Android unparcels this type through this public static CREATOR field.
     */
    public static final Parcelable.Creator<MapLocation> CREATOR = new MapLocationPaccelable();

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || !(o instanceof MapLocation)) {
            return false;
        }
        // Any MapLocation instance, subclasses included, is compared by distance rather than by
        // exact coordinates.
        return distanceTo((MapLocation) o) < TOLERANCE;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        long temp;
        temp = Double.doubleToLongBits(mLatitude);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mLongitude);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "MapLocation [mLatitude=" + mLatitude + ", mLongitude="
                + mLongitude + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match readMapLocation: latitude, then longitude.
        dest.writeDouble(this.mLatitude);
        dest.writeDouble(this.mLongitude);
    }
}
