package com.sysalio.connected;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Constants, which are defined for the different brands
 *
 */
public enum CarBrand implements Parcelable {
    /**
     * Constant for BMW brand
     */
    BMW("bmw"),
    /**
     * Constant for BMW MINI brand
     */
    MINI("mini"),
    /**
     * Constant for BMW i brand
     */
    BMWi("bmwi"),
    /**
     * Constant for all brands
     */
    ALL("all");

    /**
     * Sized to the number of constants, so the map holds exactly one entry per brand string.
     */
    private static final Map<String, CarBrand> REVERSE_LOOKUP = new HashMap<String, CarBrand>(
            values().length);

    static {
        // Filled once when the enum class loads, keyed by the lowercase brand string.
        for (CarBrand brand : values()) {
            REVERSE_LOOKUP.put(brand.mBrand, brand);
        }
    }

    /**
     * Creator for {@link Parcelable} functionality.
     */
    public static final Parcelable.Creator<CarBrand> CREATOR = new Parcelable.Creator<CarBrand>() {
        public CarBrand createFromParcel(Parcel in) {
            // Unknown or null strings from the parcel yield null rather than an exception.
            return CarBrand.toEnum(in.readString());
        }

        public CarBrand[] newArray(int size) {
            return new CarBrand[size];
        }
    };

    /**
     * @param pBrand
     *            brand string to get the enum for
     * @return the enum for the string
     */
    public static CarBrand toEnum(String pBrand) {
        // Lookup ignores case, e.g. "BMW" and "bmw" both give BMW; an unmatched or null string
        // gives null.
        return pBrand != null ? REVERSE_LOOKUP.get(pBrand.toLowerCase()) : null;
    }

    /**
     * The internal brand object
     */
    private String mBrand;

    CarBrand(String pBrand) {
        mBrand = pBrand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return the brand as string
     */
    public String getBrand() {
        return mBrand;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the brand string is written, so createFromParcel must map it back through toEnum.
        dest.writeString(mBrand);
    }

}
