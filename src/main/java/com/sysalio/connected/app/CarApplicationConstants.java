/*
 * Collects shared string keys: names of intent extras, action strings under the
 * com.sysalio.connected.app prefix, the status and stop-cause values that go with them, and
 * preference names. Code on both ends of an exchange has to use the same constant for a key to
 * line up.
 */
package com.sysalio.connected.app;

/**
 * Has only static fields and no instance state; static final String fields set from literals are
 * compile-time constants, so their values are copied into each class that uses them and a changed
 * value reaches those classes only after they are recompiled.
 */
public class CarApplicationConstants {

    // Intent extra information
    public static final String EXTRA_APPLICATION_MAIN_ACTION = "EXTRA_APPLICATION_MAIN_ACTION";

    public static final String EXTRA_APPLICATION_SETTINGS_ACTION = "EXTRA_APPLICATION_SETTINGS_ACTION";

    public static final String EXTRA_QUERY_REQUESTOR_ACTION = "EXTRA_QUERY_REQUESTOR_ACTION";

    public static final String EXTRA_QUERY_REQUESTOR_PKG_NAME = "EXTRA_QUERY_REQUESTOR_PKG_NAME";

    public static final String EXTRA_KNOWN_APPS = "EXTRA_KNOWN_APPS";

    public static final String EXTRA_REQUESTED_BRAND = "EXTRA_REQUESTED_BRAND";

    public static final String EXTRA_REQUESTED_APP_TYPE = "EXTRA_REQUESTED_APP_TYPE";

    public static final String EXTRA_TTS_STATE = "EXTRA_TTS_STATE";

    /**
     * Values for the TTS state extra; each equals its own constant name.
     */
    public static final String TTS_STATE_ACTIVE = "TTS_STATE_ACTIVE";

    public static final String TTS_STATE_INACTIVE = "TTS_STATE_INACTIVE";

    /**
     * These four keys are lower-case, unlike the EXTRA_ keys around them, so they must be used
     * with exactly this casing.
     */
    public static final String ADDRESS = "address";

    public static final String PORT = "port";

    public static final String INSTANCE_ID = "instance_id";

    public static final String SECURITY_SERVICE = "security_service";

    // Multimedia
    public static final String EXTRA_MULTIMEDIA_ALBUM = "EXTRA_MULTIMEDIA_ALBUM";

    public static final String EXTRA_MULTIMEDIA_ARTIST = "EXTRA_MULTIMEDIA_ARTIST";

    public static final String EXTRA_MULTIMEDIA_TITLE = "EXTRA_MULTIMEDIA_TITLE";

    // Diagnose
    public static final String EXTRA_DIAGNOSE_STATE = "EXTRA_DIAGNOSE_STATE";

    public static final String EXTRA_SELF_DIAGNOSE_STATE = "EXTRA_SELF_DIAGNOSE_STATE";

    public static final String EXTRA_AUTOSTART_STATE = "EXTRA_AUTOSTART_STATE";

    // Hmi Version Info
    public static final String EXTRA_HMI_VERSION_INFO = "EXTRA_HMI_VERSION_INFO";

    public static final String EXTRA_ACCESSORY_BRAND = "EXTRA_ACCESSORY_BRAND";

    public static final String EXTRA_APPLICATION_HASHVALUE = "EXTRA_APPLICATION_HASHVALUE";

    public static final String EXTRA_APPLICATION_TIMESTAMP = "EXTRA_APPLICATION_TIMESTAMP";

    public static final String EXTRA_APPLICATION_CAUSE = "EXTRA_APPLICATION_CAUSE";

    /**
     * Status words here and below, such as DEACTIVATED, LOGGED_OUT and NOT_CONFIGURED, are bare
     * upper-case strings with no prefix; ACTION_CAR_APPLICATION_QUERY sits among them but is a
     * prefixed action string.
     */
    public static final String ACTIVATED = "ACTIVATED";

    public static final String ACTION_CAR_APPLICATION_QUERY = "com.sysalio.connected.app.ACTION_CAR_APPLICATION_QUERY";

    public static final String ACTIVATED_AND_LOGGED_OUT = "ACTIVATED_AND_LOGGED_OUT";

    public static final String DEACTIVATED = "DEACTIVATED";

    public static final String DEACTIVATED_AND_LOGGED_OUT = "DEACTIVATED_AND_LOGGED_OUT";

    public static final String READ_DISCLAIMER = "READ_DISCLAIMER";

    public static final String LOGGED_OUT = "LOGGED_OUT";

    public static final String NOT_CONFIGURED = "NOT_CONFIGURED";

    public static final String NOT_INSTALLED = "NOT_INSTALLED";

    /**
     * Stop causes, all starting with CAUSE_ and each equal to its constant name.
     */
    public static final String CAUSE_REGULAR_STOP = "CAUSE_REGULAR_STOP";

    public static final String CAUSE_PHYSICAL_DISCONNECT = "CAUSE_PHYSICAL_DISCONNECT";

    public static final String CAUSE_TIMEOUT = "CAUSE_TIMEOUT";

    public static final String CAUSE_CANNOT_AUTH = "CAUSE_CANNOT_AUTH";

    public static final String CAUSE_CANNOT_CREATE = "CAUSE_CANNOT_CREATE";

    public static final String CAUSE_APP_CRASH = "CAUSE_APP_CRASH";

    /**
     * Preference name, equal to its constant name like the keys that follow.
     */
    public static final String PREFS_FILE = "PREFS_FILE";

    public static final String PREFS_LUM_APPID = "PREFS_LUM_APPID";

    public static final String PREFS_AUDIO_LUM_APPID = "PREFS_AUDIO_LUM_APPID";

    /**
     * Ends in an underscore, so it makes a full key only with a suffix appended, e.g. adding abc
     * gives PREFS_AUTOSTART_PREFIX_abc.
     */
    public static final String PREFS_AUTOSTART_PREFIX = "PREFS_AUTOSTART_PREFIX_";

    // Actions
    public static final String ACTION_CAR_APPLICATIONS_UPDATED = "com.sysalio.connected.app.ACTION_CAR_APPLICATIONS_UPDATED";

    /**
     * Each action string is the com.sysalio.connected.app. prefix followed by the constant's own
     * name, which keeps it apart from the unprefixed extra keys.
     */
    public static final String ACTION_CAR_APPLICATION_STARTED = "com.sysalio.connected.app.ACTION_CAR_APPLICATION_STARTED";

    public static final String ACTION_CAR_APPLICATION_LUM = "com.sysalio.connected.app.ACTION_CAR_APPLICATION_LUM";

    public static final String ACTION_CAR_APPLICATION_AUDIO_LUM = "com.sysalio.connected.app.ACTION_CAR_APPLICATION_AUDIO_LUM";

    public static final String ACTION_CAR_APPLICATION_STOPPED = "com.sysalio.connected.app.ACTION_CAR_APPLICATION_STOPPED";

    public static final String ACTION_CAR_APPLICATION_STOPPING = "com.sysalio.connected.app.ACTION_CAR_APPLICATION_STOPPING";

    public static final String ACTION_CAR_APPLICATION_CANNOT_START = "com.sysalio.connected.app.ACTION_CAR_APPLICATION_CANNOT_START";

    public static final String ACTION_CAR_APPLICATION_AUTO_START = "com.sysalio.connected.app.ACTION_CAR_APPLICATION_AUTO_START";

    public static final String ACTION_TTS_STATE_UPDATE = "com.sysalio.connected.app.ACTION_TTS_STATE_UPDATE";

    public static final String ACTION_MULTIMEDIA_INFO_UPDATE = "com.sysalio.connected.app.ACTION_MULTIMEDIA_INFO_UPDATE";

    public static final String ACTION_DIAGNOSE_STATE = "com.sysalio.connected.app.ACTION_DIAGNOSE_STATE";

    public static final String ACTION_DIAGNOSE_FORCE_STOP = "com.sysalio.connected.app.ACTION_DIAGNOSE_FORCE_STOP";

    public static final String ACTION_HMI_VERSION_INFO = "com.sysalio.connected.app.ACTION_HMI_VERSION_INFO";

    /**
     * Extra keys again; each value equals its constant name.
     */
    public static final String EXTRA_UPDATE_SUCCEEDED = "EXTRA_UPDATE_SUCCEEDED";

    public static final String EXTRA_COMMAND = "EXTRA_COMMAND";

    public static final String EXTRA_APPLICATION_INFO = "EXTRA_APPLICATION_INFO";

    public static final String EXTRA_APPLICATION_LAUNCH_ACTION = "EXTRA_APPLICATION_LAUNCH_ACTION";

    public static final String EXTRA_APPLICATION_APP_ICON = "EXTRA_APPLICATION_APP_ICON";

    public static final String EXTRA_APPLICATION_RHMI_APP_ICON = "EXTRA_APPLICATION_RHMI_APP_ICON";

    /**
     * Deprecated, so the compiler warns where it is used; the app icon and RHMI app icon keys
     * above are separate keys with different strings.
     */
    @Deprecated
    public static final String EXTRA_APPLICATION_ICON = "EXTRA_APPLICATION_ICON";

    public static final String EXTRA_APPLICATION_ID = "EXTRA_APPLICATION_ID";

    public static final String EXTRA_APPLICATION_VERSION = "EXTRA_APPLICATION_VERSION";

    public static final String EXTRA_APPLICATION_PKG_NAME = "EXTRA_APPLICATION_PKG_NAME";

    public static final String EXTRA_APPLICATION_STATUS = "EXTRA_APPLICATION_STATUS";

    /**
     * This field lacks final, so it is not a compile-time constant: readers fetch it at run time
     * and any code may reassign it.
     */
    public static String ACTION_DELETE_NOT_RESPONDINGAPPS = "com.sysalio.connected.app.ACTION_DELETE_NOT_RESPONDINGAPPS";

}
