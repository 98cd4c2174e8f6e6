package com.sysalio.connected.core.util;

/**
 * This class defines the keys of the entries used to store the preferences.
 */
public class Preferences {

    /**
     * Key of the accessory connection mode.
     */
    public static final String ACCESSORY_MODE = "accessory.mode";

    /**
     * Pattern: {@link java.lang.String}
     */
    public static final String ACCESSORY_ETHERNET_IP = "accessory.ethernet.ip";

    /**
     * Key of the flag whether to record CDS events.
     */
    public static final String DEBUG_CDS_RECORDING = "debug.cds.recording";

    /**
     * Default values for the connection preferences.
     */
    public static class DefaultValues {

        /**
         * Default text.
         */
        public static String DEFAULT_TEXT = "";

        /**
         * Default port.
         */
        public static int DEFAULT_PORT = 4004;
    }
}
