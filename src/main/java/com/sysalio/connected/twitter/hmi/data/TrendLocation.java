/*
 * Describes a place for trend lookups by name, numeric location id and country key; being
 * Serializable lets it be stored in the cache. Sorting uses the name, while equality uses only the
 * id.
 */
package com.sysalio.connected.twitter.hmi.data;

import java.io.Serializable;

public class TrendLocation implements Serializable, Comparable<TrendLocation> {

    private static final long serialVersionUID = 1L;

    private String mName;

    private Integer mLocationWoeId;

    private String mCountryKey;

    /**
     * @param name the localized name of the region
     * @param locationWoeId the WoeId of the region
     * @param countryKey the key to get the localized country name
     */
    public TrendLocation(String name, Integer locationWoeId, String countryKey) {
        this.mName = name;
        setCountryKey(countryKey);
        this.mLocationWoeId = locationWoeId;
    }

    @Override
    public int compareTo(TrendLocation trendLocation) {
        // Orders by String comparison of the names, so both names must be non-null and the order
        // is case-sensitive.
        return this.mName.compareTo(trendLocation.getName());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof TrendLocation)) return false;
        TrendLocation other = (TrendLocation) obj;
        // Two locations with the same id are equal whatever their names, and two with null ids are
        // equal as well.
        if (mLocationWoeId == null) {
            if (other.mLocationWoeId != null) return false;
        } else if (!mLocationWoeId.equals(other.mLocationWoeId)) return false;
        return true;
    }

    public String getCountryKey() {
        return mCountryKey;
    }

    public Integer getLocationWoeId() {
        return mLocationWoeId;
    }

    public String getName() {
        return mName;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Unboxing here requires a non-null id. Example: id 1 and a null name give 31*1+1 = 32,
        // then 31*32+0 = 992.
        result = prime * result + mLocationWoeId;
        result = prime * result + ((mName == null) ? 0 : mName.hashCode());
        return result;
    }

    public void setCountryKey(String countryKey) {
        this.mCountryKey = countryKey;
    }

    public void setLocationWoeId(Integer locationWoeID) {
        this.mLocationWoeId = locationWoeID;
    }

    public void setName(String name) {
        this.mName = name;
    }

    @Override
    public String toString() {
        return "[Trend Location name " + mName + ",woeids " + mLocationWoeId.toString() + "]";
    }

}
