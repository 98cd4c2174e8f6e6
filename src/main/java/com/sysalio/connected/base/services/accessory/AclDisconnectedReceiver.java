/*
 * Logs each received broadcast's action and hands all further work to
 * MainApplication.scheduleBtService; it keeps no state and does not look at intent extras.
 */
package com.sysalio.connected.base.services.accessory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sysalio.connected.base.MainApplication;
import com.sysalio.connected.internal.util.Logger;

public class AclDisconnectedReceiver extends BroadcastReceiver {

    /** The logger instance. */
    static final Logger logger = Logger.getLogger("BT");

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.debug("onReceive(%s)", intent.getAction());
        MainApplication app = (MainApplication) context.getApplicationContext();
        app.scheduleBtService();
    }
}
