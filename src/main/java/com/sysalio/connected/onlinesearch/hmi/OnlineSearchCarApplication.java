package com.sysalio.connected.onlinesearch.hmi;

import android.content.Context;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.onlinesearch.business.data.DataManager;
import com.sysalio.connected.onlinesearch.business.data.DefaultDataManager;
import com.sysalio.connected.onlinesearch.business.poi.PoiDownloader;
import com.sysalio.connected.util.token.TokenHelper;

/**
 * This {@link com.sysalio.connected.CarApplication} is used to perform
 * application specific tasks, like bootstrapping.
 */
public class OnlineSearchCarApplication extends CarApplication {

    /**
     * Set in onCreate(); getDataManager() returns null before that.
     */
    private static DataManager sManager;

    /**
     * @param appName
     *            The Car App name
     * @param appID
     *            The Car App id
     * @param context
     *            The Android context
     */
    public OnlineSearchCarApplication(String appName, String appID, Context context) {
        // The Android context is handed to TokenHelper as soon as the application is built, before
        // onCreate().
        super(appName, appID, context);
        TokenHelper.setAndroidContext(context);
        PoiDownloader.setAndroidContext(context);
    }

    /**
     * Get the online search data manager.
     *
     * @return the data manager
     */
    public static DataManager getDataManager() {
        return sManager;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Replaces any earlier manager; it is started here and stopped in onTerminate().
        sManager = new DefaultDataManager(this);
        sManager.start();
    }

    @Override
    protected void onTerminate() {
        super.onTerminate();
        // Assumes onCreate() ran, otherwise sManager is still null here.
        sManager.stop();
    }
}
