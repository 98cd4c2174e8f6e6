/*
 * Car-side application entry point for the news app; it adds only debug logging around the
 * CarApplication construction and the onCreate lifecycle step, which the superclass handles.
 */
package com.sysalio.connected.news.hmi;

import android.content.Context;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.util.Logger;

public class NewsCarApplication extends CarApplication {

    private static final Logger sLogger = Logger.getLogger("connected.news");

    public NewsCarApplication(String appName, String appID, Context context) {
        super(appName, appID, context);

        sLogger.debug("NewsCarApplication(%s, %s)", appName, appID);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        sLogger.debug("onCreate()");
    }

}
