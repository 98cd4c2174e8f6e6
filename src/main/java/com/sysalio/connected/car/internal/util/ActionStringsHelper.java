/*
 * Builds and parses the two broadcast actions for an application name.
 */
package com.sysalio.connected.car.internal.util;

/**
 * The broadcast actions by which the car core application tells a screen-SDK application that the car connected
 * or disconnected: "&lt;application name&gt;.ACTION_CONNECTED" and "&lt;application name&gt;.ACTION_DISCONNECTED".
 */
public final class ActionStringsHelper {

    private static final String CONNECTED = ".ACTION_CONNECTED";

    private ActionStringsHelper() {
    }

    /** @return the connect action and the disconnect action of the application */
    public static String[] getActionStrings(String appName) {
        return new String[] { appName + CONNECTED, appName + ".ACTION_DISCONNECTED" };
    }

    /** @return the name of the application whose connect action is given */
    public static String getAppName(String connectAction) {
        // Strips the 17-character suffix without checking it: "music.ACTION_CONNECTED" gives
        // "music", so the argument must be a connect action. A string shorter than the suffix
        // throws StringIndexOutOfBoundsException.
        return connectAction.substring(0, connectAction.length() - CONNECTED.length());
    }
}
