/*
 * Logs the incoming action and asks the MainApplication instance to schedule its BT service, with
 * no other work.
 */
package com.sysalio.connected.base.services.accessory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sysalio.connected.base.MainApplication;
import com.sysalio.connected.internal.util.Logger;

public class BootCompletedReceiver extends BroadcastReceiver {

    /** The logger instance. */
    static final Logger logger = Logger.getLogger("BT");

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.debug("onReceive(%s)", intent.getAction());
        MainApplication app = (MainApplication) context.getApplicationContext();
        // Same call as the ACL receivers make, so every one of these broadcasts leads to the same
        // scheduling request.
        app.scheduleBtService();
    }
}
