package com.sysalio.connected.news.mini;

import android.app.Application;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;

/**
 * A support class for the News app application.
 */
public class NewsApplication extends Application {

    /**
     * The action, which must be used for the car application launcher.
     */
    public static final String CAR_APPLICATION_LAUNCHER_ACTION =
            "com.sysalio.connected.news.ACTION_CAR_APPLICATION_LAUNCHER";

    @Override
    public void onCreate() {
        super.onCreate();

        // Done in onCreate so the brand and launcher action are set before the rest of the app
        // runs.
        Connected.setBrandAndName(CarBrand.MINI, CAR_APPLICATION_LAUNCHER_ACTION);
    }
}
