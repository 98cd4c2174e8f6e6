/*
 * Stops a running analysis trip when its broadcast arrives. AnalyserCarApplication registers it
 * for the accessory-detached action in onCreate and unregisters it in onTerminate.
 */
package com.sysalio.connected.analyser.hmi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AccessoryDetachedReceiver extends BroadcastReceiver {
    final AnalyserCarApplication application;

    AccessoryDetachedReceiver(final AnalyserCarApplication pApplication) {
        application = pApplication;
    }

    @Override
    public void onReceive(final Context pContext, final Intent pIntent) {
        AnalyserCarApplication.sLogger.debug("Terminating Analyser (accessory bc receiver)...");
        // Does nothing when no controller exists or no trip is active.
        if (application.mDrivingAnalysisController != null
                && application.mDrivingAnalysisController.isActive()) {
            application.mDrivingAnalysisController.stopTrip();
        }
    }
}
