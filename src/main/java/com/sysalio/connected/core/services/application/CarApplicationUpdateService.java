/*
 * Handles each queued intent on the IntentService worker thread by reading an app's metadata from
 * the extras and filling the status, main action, settings action and both icons from
 * CarApplicationStore when an extra is absent. It writes the merged record with updateApp2 only
 * when LocalizationManager allows it for that app. One updateSucceeded flag is shared by every
 * intent handled by the same instance. When the service is destroyed, after its queue has drained,
 * it sends that flag in a single local broadcast. A failed write in any intent makes the whole
 * broadcast report failure.
 */
package com.sysalio.connected.core.services.application;

import android.app.IntentService;
import android.content.Intent;
import android.os.BadParcelableException;
import android.os.ParcelFormatException;
import android.support.v4.content.LocalBroadcastManager;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.localization.LocalizationManager;

public class CarApplicationUpdateService extends IntentService {

    private static final Logger logger = Logger.getLogger("connected.library.appmanager");

    /**
     * Starts true and is only ever set to false, so it reports whether every update in this
     * instance's batch succeeded; a new instance starts again at true.
     */
    private boolean updateSucceeded = true;

    public CarApplicationUpdateService() {
        super("CarApplicationUpdateService");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // IntentService stops itself once all pending intents are handled, so this broadcast goes
        // out once per batch rather than once per intent; LocalBroadcastManager delivers it only
        // inside this process.
        Intent i = new Intent("com.sysalio.connected.app.ACTION_CAR_APPLICATIONS_UPDATED");
        i.putExtra("EXTRA_UPDATE_SUCCEEDED", updateSucceeded);
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Declared outside the try so both catch blocks can log it; it stays null if reading the
        // extras fails before this assignment completes.
        String appID = null;
        try {
            appID = intent.getStringExtra("EXTRA_APPLICATION_ID");
            String appVersion = intent.getStringExtra("EXTRA_APPLICATION_VERSION");
            logger.debug("CarApplicationUpdateService: onHandleIntent(): %s", appID);

            String apkPkgName = intent.getStringExtra("EXTRA_APPLICATION_PKG_NAME");
            String appName = intent.getStringExtra("EXTRA_APPLICATION_INFO");
            String appStatus = intent.getStringExtra("EXTRA_APPLICATION_STATUS");
            // A null extra means the caller did not send the field, so the stored value for appID
            // is used. Version, package name, name, launch action and hash have no such fallback
            // and are passed on as null.
            if(appStatus == null) {
                appStatus = CarApplicationStore.getInstance(this).getAppStatus2(appID);
            }
            String appLaunchAction = intent.getStringExtra("EXTRA_APPLICATION_LAUNCH_ACTION");
            String appMainAction = intent.getStringExtra("EXTRA_APPLICATION_MAIN_ACTION");
            if(appMainAction == null) {
                appMainAction = CarApplicationStore.getInstance(this).getAppMainAction2(appID);
            }
            String appSettingsAction = intent.getStringExtra("EXTRA_APPLICATION_SETTINGS_ACTION");
            if(appSettingsAction == null) {
                appSettingsAction = CarApplicationStore.getInstance(this).getAppSettingsAction2(appID);
            }
            byte[] appIconData = intent.getByteArrayExtra("EXTRA_APPLICATION_APP_ICON");
            if(appIconData == null) {
                appIconData = CarApplicationStore.getInstance(this).getAppIcon2(appID);
            }
            byte[] appRhmiIconData = intent.getByteArrayExtra("EXTRA_APPLICATION_RHMI_APP_ICON");
            if(appRhmiIconData == null) {
                appRhmiIconData = CarApplicationStore.getInstance(this).getRhmiAppIcon2(appID);
            }
            String hashValue = intent.getStringExtra("EXTRA_APPLICATION_HASHVALUE");

            // Taken when the intent is handled, not when it was sent, and stored with the record.
            long timeStamp = System.currentTimeMillis();

            boolean success = true;
            // When the check fails, nothing is written and success stays true, so a skipped update
            // does not count as a failure.
            if (LocalizationManager.isOnlineSearchAllowed(appID, getApplicationContext())) {
                boolean rs = CarApplicationStore.getInstance(this).updateApp2(appID, appVersion, apkPkgName, appName, appStatus, appIconData,
                        appRhmiIconData, appMainAction, appSettingsAction, appLaunchAction, hashValue, timeStamp);
                if (!rs) {
                    success = false;
                }
            }

            if (!success) {
                updateSucceeded = false;
            }

        } catch (ParcelFormatException e) {
            logger.error(e, "CarApplicationUpdateService: onHandleIntent(): ignoring outdated car application info of %s", appID);
        } catch (BadParcelableException e) {
            logger.error(e, "CarApplicationUpdateService: onHandleIntent(): ignoring outdated car application info of %s", appID);
        }
    }
}
