package com.sysalio.connected.analyser;

import com.sysalio.connected.Connected;

/**
 * Constants holder class.
 * 
 */
public class Constants {
    private Constants() {
    }

    /**
     * String key for the selected trip.
     */
    public static final String SELECTED_TRIP_KEY = "EcoProSelectedTrip";

    /**
     * Holds the number one as a named value rather than a literal.
     */
    public static final int ONE = 1;

    /**
     * Placeholder shown instead of a number when no value exists.
     */
    public static final String EMPTY_VALUE = "--";

    /**
     * Default maximum value.
     */
    public static final int MAX_VALUE = 999;

    /**
     * Package name.
     */
    public static final String PACKAGE_NAME = "connected.analyser";

    /**
     * Miles per kilometer.
     */
    public static final double MILES_PER_KM = 0.6214;

    public static final double DEFAULT_RATIO = 0.5;

    public static final boolean FLAG_DISABLED = false;

    /**
     * Mutable and unsynchronized, shared by every caller in the process.
     */
    public static String cachedValue = null;

    /**
     * Fixed once, when the class loads: 1 in debug builds, 5 otherwise.
     */
    public static final int MODE_VALUE = Connected.isDebugMode() ? 1 : 5;

    /**
     * The shortest trip (km) that is stored, the same as the highscore's minimum distance.
     */
    public static final double MIN_TRIP_DISTANCE = MODE_VALUE;
}
