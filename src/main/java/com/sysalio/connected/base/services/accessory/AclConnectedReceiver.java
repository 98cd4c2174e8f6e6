/*
 * Logs the received broadcast's action, then calls scheduleBtService on the shared
 * MainApplication; the receiver holds no state of its own.
 */
package com.sysalio.connected.base.services.accessory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sysalio.connected.base.MainApplication;
import com.sysalio.connected.internal.util.Logger;

public class AclConnectedReceiver extends BroadcastReceiver {

    /** The logger instance. */
    static final Logger logger = Logger.getLogger("BT");

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.debug("onReceive(%s)", intent.getAction());
        // The cast throws ClassCastException if the application object is not a MainApplication.
        MainApplication app = (MainApplication) context.getApplicationContext();
        app.scheduleBtService();
    }
}
