/*
 * Maps a device display name to a constant carrying a two-character code, falling back to UNKNOWN
 * for any name not listed.
 */
package com.sysalio.connected.base.ui.main.business;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

public enum Devices {
    SamsungGalaxyS4("Galaxy S4", "11"),
    LGNexus4("Nexus 4", "12"),
    UNKNOWN("Unknown", "yy");

    private String mName;
    private String mCode;

    /**
     * Reverse-lookup map for getting a Device from a name.
     */
    @SuppressLint("UseSparseArrays")
    private static final Map<String, Devices> REVERSE_LOOKUP = new HashMap<String, Devices>(values().length);

    static {
        // Keyed by exact display name, so matching is case- and space-sensitive.
        for (Devices device : Devices.values()) {
            REVERSE_LOOKUP.put(device.mName, device);
        }
    }

    Devices(String mName, String mCode) {
        this.mName = mName;
        this.mCode = mCode;
    }

    /**
     * A null or unlisted name yields UNKNOWN, whose code is "yy"; the second constant's exact name
     * yields the code "12".
     */
    public static Devices toEnum(final String name) {
        Devices device = REVERSE_LOOKUP.get(name);
        if (device == null) {
            device = UNKNOWN;
        }
        return device;
    }

    public String getCode() {
        return mCode;
    }

    public String getName() {
        return mName;
    }

}
