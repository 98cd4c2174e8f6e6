package com.sysalio.connected.core.util;

/**
 * This class defines all tags which are used for logging in this library.
 */
public final class LogTag {

    /** tag of all components in the connected core library. */
    public static final String CORE = "connected.core";

    /** tag of the connection checker. */
    public static final String CONNECTION_CHECKER = CORE + ".connectionchecker";

    /** tag of the application management component. */
    public static final String APP_MANAGER = CORE + ".appmanager";

    /** tag of the car management component. */
    public static final String CAR = CORE + ".car";

    /** tag of the security management component. */
    public static final String SECURITY_MANAGER = CORE + ".securitymanager";

    /** second tag of the car component. */
    public static final String CAR_SECONDARY = CORE + ".car";

    /** tag of the accessories components. */
    public static final String ACCESSORY = CORE + ".accessory";

    /** tag of the USB component. */
    public static final String ACCESSORY_USB = ACCESSORY + ".usb";

    /** tag of the Ethernet component. */
    public static final String ACCESSORY_ETH = ACCESSORY + ".eth";

    /** tag of the Bluetooth component. */
    public static final String ACCESSORY_BT = ACCESSORY + ".bt";

    /** tag of the BCL component. */
    public static final String ACCESSORY_BCL = ACCESSORY + ".bcl";

    /** tag of the audio manager. */
    public static final String AUDIO_MANAGER_TAG = "AUDIO_MANAGER";

    /**
     * Prevents instantiation of this class.
     */
    private LogTag() {
    }
}
