/*
 * At process start, registers a fixed car brand and this app's launcher intent action with
 * Connected.
 */
package com.sysalio.connected.onlinesearch.mini.android;

import android.app.Application;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;

public class OnlineSearchApplication extends Application {

    public static final String launcherAction = "com.sysalio.connected.onlinesearch.ACTION_CAR_APPLICATION_LAUNCHER";

    @Override
    public void onCreate() {
        super.onCreate();
        Connected.setBrandAndName(CarBrand.MINI, launcherAction);
    }

}
