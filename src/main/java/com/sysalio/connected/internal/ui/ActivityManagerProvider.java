/*
 * Creates one ActivityManager lazily on the first getService call, then returns that same instance
 * and ignores later ownerId values.
 */
package com.sysalio.connected.internal.ui;

public class ActivityManagerProvider implements IServiceProvider {

    private ActivityManager activityManager = null;

    @Override
    public synchronized Object getService(String ownerId) {
        if (activityManager == null) {
            activityManager = new ActivityManager(ownerId);
        }
        return activityManager;
    }

}
