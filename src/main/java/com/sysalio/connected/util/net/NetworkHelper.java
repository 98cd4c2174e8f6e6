package com.sysalio.connected.util.net;

import android.content.Context;
import android.provider.Settings;

import com.sysalio.connected.internal.util.Logger;

/**
 * This helper class provides utility methods for network operations.
 * 
 */
public class NetworkHelper {

    private static final Logger logger = Logger.getLogger("connected.util.net");

    private NetworkHelper() {
        // Nothing to do here
    }

    /**
     * Checks whether airplane mode is on or not.
     * 
     * @param context
     *            The current application context to use in Android resolvers.
     * @return True if airplane mode is on, false otherwise.
     */
    public static boolean isAirplaneModeOn(Context context) {
        // Settings.Global requires API level 17 or higher. The default 0 treats a missing setting
        // as off.
        int airplaneMode = Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0);

        boolean enabled = airplaneMode != 0;

        logger.debug("Airplane mode is %s.", enabled ? "on" : "off");

        return enabled;
    }
}
