/*
 * Derives application-specific names from the running package. Intent action strings and URIs are
 * built by appending fixed suffixes to Context.getPackageName(). Two activity classes are found by
 * fully qualified name through reflection. All methods are static and keep no state. The
 * reflective lookups return null instead of throwing when the class is not part of the build, so
 * callers must check for null.
 */
package com.sysalio.connected.util.app;

import android.content.Context;

/**
 * Helper classes regarding application specific information.
 * 
 */
public class ConnectedAppHelper {

    /**
     * Getter for the main activity class of this application. Returns null if
     * that class does not exist in this application.
     * 
     * @return The main activity class.
     */
    public static Class<?> getMainActivityClass() {
        // Stays null unless the lookup below succeeds.
        Class<?> clazz = null;

        try {
            // On success Class.forName also initializes the class. Only ClassNotFoundException is
            // swallowed, so errors such as ExceptionInInitializerError still propagate.
            clazz = Class.forName("com.sysalio.connected.base.ui.main.MainActivity");
        } catch (final ClassNotFoundException e) {
        }

        return clazz;
    }

    /**
     * Getter for the package name of this application.
     * 
     * @param context
     *            The application context.
     * @return The package name of this application.
     */
    public static String getPackageName(Context context) {
        // Every builder below goes through this method, so each action and URI is scoped to the
        // installed package. Example: package "a.b" yields "a.b.ACTION_APPLICATION_UPDATE".
        return context.getPackageName();
    }

    /**
     * Getter for the name of the application update action regarding this
     * application.
     * 
     * @param context
     *            The application context.
     * @return The name of the application update action.
     */
    public static String getApplicationUpdateAction(Context context) {
        return getPackageName(context) + ".ACTION_APPLICATION_UPDATE";
    }

    /**
     * Getter for application specific implementation of the lock activity.
     * 
     * @param context
     *            The application context.
     * @return The name of the lock activity action.
     */
    public static String getLockActivityAction(Context context) {
        return getPackageName(context) + ".ACTION_LOCK_ACTIVITY";
    }

    /**
     * Getter for the settings activity class of this application.
     * 
     * @param context
     *            The application context.
     * @return The settings activity class of this application, or null if it
     *         does not exist.
     */
    public static Class<?> getSettingsActivityClass(Context context) {
        final String clazzName;

        // This is a case-sensitive substring test anywhere in the package name. A package
        // containing the substring picks the first class name, and every other package picks the
        // second.
        if (getPackageName(context).contains("mini")) {
            clazzName = "com.sysalio.connected.mini.base.ui.main.SettingsActivity";
        } else {
            clazzName = "com.sysalio.connected.bmw.base.ui.main.SettingsActivity";
        }

        Class<?> clazz = null;

        try {
            // If the chosen class is absent from this build, null is returned. The other variant
            // is not tried.
            clazz = Class.forName(clazzName);
        } catch (final ClassNotFoundException e) {
        }

        return clazz;
    }

    /**
     * Getter for the startup activity action of this application.
     * 
     * @param context
     *            The application context.
     * @return The startup activity action of this application.
     */
    public static String getStartupActivityAction(Context context) {
        return getPackageName(context) + ".ACTION_STARTUP_ACTIVITY";
    }

    /**
     * Getter for the security service action of this application.
     * @param context
     *          The application context.
     * @return The security service action of this application.
     */
    public static String getSecurityServiceAction(Context context) {
        return getPackageName(context) + ".SECURITY_SERVICE";
    }

    /**
     * Getter for the URI to the twitter app.
     * @param context 
     *          The application context.
     * @return The twitter app URI.
     */
    public static String getTwitterAppUri(Context context) {
        return "app://" + getPackageName(context) + ".twitter";
    }

    /**
     * Getter for the URI to the online search app.
     * @param context 
     *          The application context.
     * @return The online search app URI.
     */
    public static String getOnlineSearchUri(Context context) {
        // Uses a different scheme from the twitter URI; only the part after the scheme depends on
        // the package.
        return "miniconnected://" + getPackageName(context) + ".onlinesearch";
    }
}
