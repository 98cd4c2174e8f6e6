package com.sysalio.connected.socialsettings;

/**
 * Shared keys and codes; the extra keys must match on the side that puts them into an intent and
 * the side that reads them.
 */
public final class SocialSettingsConstants {

    private SocialSettingsConstants() {
        // prevent instantiation
    }

    /**
     * ID of the module.
     */
    public static final String MODULE_ID = "connected.socialsettings";
    
    /**
     * Key for the external id.
     */
    public static final String KEY_ID = "id";

    /**
     * Request code used by the library.
     */
    public static final int REQUEST_CODE = 75;

    /**
     * Picked Variable.
     */
    public static final String EXTRA_SELECTED_CDS_VARIABLE = "com.sysalio.connected.ss.SELECTED_CDS_VARIABLE";

    /**
     * Selected post template.
     */
    public static final String EXTRA_SELECTED_POST_TEMPLATE = "com.sysalio.connected.ss.SELECTED_POST_TEMPLATE";

    /**
     * Tag for the card back.
     */
    public static final String CARD_BACK_TAG = "card_back_tag";
    
    /**
     * Key for transferring the caller class to the library.
     */
    public static final String EXTRA_CALLER_CLASS = "com.sysalio.connected.ss.CALLER_CLASS";
    
    /**
     * Key for transferring the caller icon to the library.
     */
    public static final String EXTRA_CALLER_ICON = "com.sysalio.connected.ss.CALLER_ICON";
}
