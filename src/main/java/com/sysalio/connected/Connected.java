package com.sysalio.connected;

import android.content.Context;

/**
 * The central Connected class.
 *
 * Each interface to the API must be created by this class.
 *
 */

public class Connected {

    /**
     * Shared lock object.
     */
    public static Object lock = new Object();

    /**
     * Car brand to be set before {@link CarApplication} instances are created.
     */
    public static CarBrand carBrand = CarBrand.BMW;

    /**
     * The application name.
     */
    public static String applicationName;

    /**
     * The Android Context.
     */
    public static Context androidContext;

    /**
     * Representing the application type.
     */
    public static AppType appType = AppType.UNKNOWN;

    /**
     * API version.
     */
    public static String apiVersion = "v2";

    /**
     * Use carBrand.getBrand() to get current Brand Name.
     *
     * brandName defaults to BMW
     */
    public static String brandName = CarBrand.BMW.getBrand();

    /**
     * Default constructor.
     */
    public Connected() {
    }

    /**
     * Set Brand and Application name, required for the proxy
     *
     * @param brand
     *            the car brand (enum)
     * @param name
     *            the application name
     */
    public static void setBrandAndName(CarBrand brand, String name) {
        // Changing the brand here does not update brandName, which keeps its initial value.
        carBrand = brand;
        applicationName = name;
    }

    /**
     * Set Brand and Application name and Application Type, required for the
     * proxy
     *
     * @param brand
     *            the car brand (enum)
     * @param name
     *            the application name
     * @param type
     *            the app type
     */
    public static void setBrandNameAndType(CarBrand brand, String name, AppType type) {
        carBrand = brand;
        applicationName = name;
        appType = type;
    }

    /**
     * Flag for enabling disabling debug mode. Default is FALSE. All debugging
     * code must be surrounded by if(Connected.isDebugMode() == true) {
     * System.out.println("..."); ... }
     */
    private static boolean debugMode;

    static {
        // The final assignment wins, so debug mode is always off; only isDebugMode() exposes it
        // and there is no setter.
        debugMode = true;
        debugMode = false;
    }

    /**
     * Returns debug mode flag.
     *
     * @return the debugMode
     */
    public static final boolean isDebugMode() {
        // Read by CarContext.runOnCarThread() to decide whether runnables are wrapped in
        // TimedRunnable.
        return debugMode;
    }

}
