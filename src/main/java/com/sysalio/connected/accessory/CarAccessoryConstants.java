/*
 * Shared string constants for a car accessory connection: state names, intent action names and
 * keys for intent extras. States and extras are bare words, while the actions carry this package's
 * name as a prefix.
 */
package com.sysalio.connected.accessory;

/**
 *The CarAccessoryConstants class.
 *
 */
public class CarAccessoryConstants {

    /**
     * Connection state values, a further group of which is declared at the end of the class;
     * compare them with equals, not ==.
     */
    public static final String STATE_ATTACHED = "ATTACHED";

    public static final String STATE_WORKING = "WORKING";

    public static final String STATE_DETACHED = "DETACHED";

    public static final String STATE_UNKNOWN = "UNKNOWN";

    public static final String STATE_SELECT_PROTOCOL = "SELECT_PROTOCOL";

    public static final String STATE_HANDSHAKE_FAILED = "HANDSHAKE_FAILED";

    /**
     * Action strings are fully qualified with this package name, unlike the extra keys below,
     * which are short unprefixed words.
     */
    public static final String ACTION_CAR_ACCESSORY_ATTACHED =
        "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED";

    public static final String ACTION_CAR_ACCESSORY_DETACHED =
        "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED";
    
    public static final String ACTION_CAR_ACCESSORY_INFO =
    	"com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO";

    public static final String ACTION_CAR_ACCESSORY_QUERY =
        "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_QUERY";
    
    public static final String ACTION_CAR_ACCESSORY_TRANSPORT_SWITCH =
        "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_TRANSPORT_SWITCH";
    
    /**
     * Keys for intent extras; a sender and a receiver must use the same constant for a value to be
     * found.
     */
    public static final String EXTRA_TRANSPORT_KEY =
    		"EXTRA_TRANSPORT";

    public static final String EXTRA_BRAND_KEY =
            "EXTRA_BRAND";

    public static final String EXTRA_ACCESSORY_BRAND_KEY =
            "EXTRA_ACCESSORY_BRAND";

    public static final String EXTRA_HOST_KEY =
    	"EXTRA_HOST";
    
    public static final String EXTRA_PORT_KEY =
        "EXTRA_PORT";

    /**
     * The key strings end in _L and _R and do not match the constant names, so look keys up
     * through these constants rather than rebuilding them from the names.
     */
    public static final String EXTRA_PORT_RSE_LEFT_KEY =
            "EXTRA_PORT_RSE_L";
    
    public static final String EXTRA_PORT_RSE_RIGHT_KEY =
            "EXTRA_PORT_RSE_R";
    
    public static final String EXTRA_INSTANCE_ID_KEY =
        "EXTRA_INSTANCE_ID";

    public static final String EXTRA_START_TIMESTAMP_KEY =
        "EXTRA_START_TIMESTAMP";

    /**
     * The stored key is EXTRA_NUM_BYTES_WRITTEN, not the constant's name; the same holds for bytes
     * read and connections.
     */
    public static final String EXTRA_BYTES_WRITTEN_KEY =
        "EXTRA_NUM_BYTES_WRITTEN";

    public static final String EXTRA_BYTES_READ_KEY =
        "EXTRA_NUM_BYTES_READ";

    public static final String EXTRA_CONNECTIONS_KEY =
        "EXTRA_NUM_CONNECTIONS";
    
    public static final String EXTRA_WATCHDOG_RTT_KEY =
        "EXTRA_WATCHDOG_RTT";
    
    public static final String EXTRA_REMAINING_ACK_BYTES_KEY =
        "EXTRA_REMAINING_ACK_BYTES";

    public static final String EXTRA_BUFFER_SIZE_KEY =
        "EXTRA_BUFFER_SIZE";

    public static final String EXTRA_HU_BUFFER_SIZE_KEY =
        "EXTRA_HU_BUFFER_SIZE";

    public static final String EXTRA_STATE_KEY =
        "EXTRA_STATE";

    public static final String EXTRA_SERVICE_MODE_KEY =
        "EXTRA_SERVICE_MODE";
    
    /**
     * More state values, declared apart from the first group but used the same way.
     */
    public static final String STATE_INITIAL = "INITIAL";
    public static final String STATE_SESSION_INIT_BYTES_SEND = "SESSION_INIT_BYTES_SEND";
    public static final String STATE_GOT_HANDSHAKE = "GOT_HANDSHAKE";

}
