/*
 * Registers the MINI brand and this app's car launcher action with Connected when the Android
 * application process starts, then logs the start.
 */
package com.sysalio.connected.twitter.mini;

import android.app.Application;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.util.Logger;

public class TwitterApplication extends Application {

    private static final Logger logger = Logger.getLogger("connected.twitter");

    public static final String carLauncherAction = "com.sysalio.connected.app.twitter.ACTION_CAR_APPLICATION_LAUNCHER";

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs after the base onCreate, so registration happens once per process start.
        Connected.setBrandAndName(CarBrand.MINI, carLauncherAction);

        logger.debug("TwitterApplication.onCreate()");
    }

}
