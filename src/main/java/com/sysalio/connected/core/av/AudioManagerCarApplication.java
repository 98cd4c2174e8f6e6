/*
 * Car application that ties the singleton InternalCarAudioManager to its own lifecycle,
 * initializing the manager with itself on create and destroying the manager's state on terminate.
 */
package com.sysalio.connected.core.av;

import android.content.Context;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.util.Logger;

public class AudioManagerCarApplication extends CarApplication {

    private static final Logger sLogger = Logger.getLogger("AUDIO_MANAGER");

    /**
     * Creates a {@link AudioManagerCarApplication}. Only the first five
     * arguments are passed on to {@link CarApplication}.
     */
    public AudioManagerCarApplication(String applicationId, String appName, String versionName,
            String appIconRes, Context context, String classification, int minRHMIVersion,
            int maxRHMIVersion) {
        super(applicationId, appName, versionName, appIconRes, context);
        sLogger.debug("Constructor(%s)", applicationId);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Passes this application as the CarContext, from which the manager reads the Android
        // context and the car connection.
        InternalCarAudioManager.INSTANCE.initialize(this);
    }

    @Override
    protected void onTerminate() {
        super.onTerminate();
        // Tears down the manager after the base class has terminated.
        InternalCarAudioManager.INSTANCE.destroy(getApplicationName());
    }
}
