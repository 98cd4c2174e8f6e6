/*
 * At process start, registers the MINI brand and its launcher action with the shared Connected
 * settings.
 */
package com.sysalio.connected.calendar.mini;

import android.app.Application;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;

public class CalendarApplication extends Application {

    public static final String ACTION_LAUNCHER =
            "com.sysalio.connected.calendar.ACTION_CAR_APPLICATION_LAUNCHER";

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before any activity, service or receiver is created, so they all see this
        // brand.
        Connected.setBrandAndName(CarBrand.MINI, ACTION_LAUNCHER);
    }

}
