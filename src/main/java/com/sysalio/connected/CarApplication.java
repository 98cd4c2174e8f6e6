package com.sysalio.connected;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.internal.speech.InternalSpeechManager;
import com.sysalio.connected.internal.speech.SpeechManager;
import com.sysalio.connected.internal.ui.InternalApplication;
import com.sysalio.connected.internal.ui.InternalContactsManager;
import com.sysalio.connected.internal.ui.InternalHmiManager;
import com.sysalio.connected.internal.ui.InternalNavigationManager;
import com.sysalio.connected.internal.ui.resource.CarAssetManagerAndroid;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.CarAssetManager;
import com.sysalio.connected.ui.CarUiException;
import com.sysalio.connected.ui.ContactsManager;
import com.sysalio.connected.ui.HmiManager;
import com.sysalio.connected.ui.NavigationManager;
import com.sysalio.connected.ui.widget.CarEntryButton;

/**
 * Represents an application used for car connectivity.</br></br>
 * To handle the CarApplication life cycle, override all
 * onApplication*() methods from CarContext.
 *
 */
public class CarApplication extends CarContext {

    private static final Logger sLogger = Logger.getLogger("connected.library.ui");

    private final InternalApplication mInternalApplication;

    private NavigationManager mNavigationManager;

    private boolean isRhmiApp;

    private HmiManager mHmiManager;

    private ContactsManager mContactsManager;

    private SpeechManager mSpeechManager;

    private String mAppVersion;

    private final CarAssetManager mCarAssetManager;

    /**
     * Constructs a new CarApplication using the package of the given context
     * for the application security service.
     */
    @Deprecated
    public CarApplication(String applicationId, String appSecurityServiceAction,
            Context pContext) {
        setApplicationName(applicationId);
        // This constructor takes the security service package from the caller's own context, and
        // leaves the app version null, so hasResources is asked with null in onCreate.
        setSecurityServicePkgName(pContext.getPackageName());
        setSecurityServiceAction(appSecurityServiceAction);
        setAndroidContext(pContext);
        mInternalApplication = new InternalApplication(this);
        mCarAssetManager = new CarAssetManagerAndroid(pContext, applicationId);
    }

    /**
     * Constructs a new CarApplication.
     *
     * @param applicationId
     *            The unique ID of the application.
     * @param mAppVersion
     *            The version of the application.
     * @param appSecurityServicePkgName
     *            The name of the package, where the application security service can be found
     * @param appSecurityServiceAction
     *            The action, which should be used to bind to the application security service.
     * @param pContext
     *            The android {@link Context}.
     */
    public CarApplication(String applicationId, String mAppVersion,
            String appSecurityServicePkgName, String appSecurityServiceAction,
            Context pContext) {
        sLogger.debug("ctor(%s,%s)", applicationId, mAppVersion);
        // Stored before anything else so getAppVersion is valid once construction ends.
        this.mAppVersion = mAppVersion;
        setApplicationName(applicationId);
        setSecurityServicePkgName(appSecurityServicePkgName);
        setSecurityServiceAction(appSecurityServiceAction);
        setAndroidContext(pContext);
        mInternalApplication = new InternalApplication(this);
        mCarAssetManager = new CarAssetManagerAndroid(pContext, applicationId);
    }

    /**
     * @return The app version of the CarApplication.
     */
    public String getAppVersion() {
        return mAppVersion;
    }

    /**
     * @return the mCarAssetManager
     */
    public final CarAssetManager getCarAssetManager() {
        return mCarAssetManager;
    }

    /**
     * @return The ContactsManager for this application
     */
    public ContactsManager getContactsManager() {
        // Created lazily and kept; these getters have no locking, so two threads calling at once
        // may each build an instance.
        if (mContactsManager == null) {
            mContactsManager = new InternalContactsManager(mInternalApplication);
        }
        return this.mContactsManager;
    }

    /**
     * @return a {@link HmiManager} instance.
     */
    public HmiManager getHmiManager() {
        if (mHmiManager == null) {
            // The HMI manager is the only lazy manager that also needs the Android context.
            mHmiManager = new InternalHmiManager(mInternalApplication, getAndroidContext());
        }
        return mHmiManager;
    }

    /**
     * Return internal object.
     */
    public Object getInternal() {
        return mInternalApplication;
    }

    /**
     * @return a {@link NavigationManager} instance.
     */
    public NavigationManager getNavigationManager() {
        if (mNavigationManager == null) {
            mNavigationManager = new InternalNavigationManager(mInternalApplication);
        }
        return mNavigationManager;
    }

    /**
     *
     * @return a {@link SpeechManager} instance.
     */
    public SpeechManager getSpeechManager() {
        if (mSpeechManager == null) {
            // Built from this application rather than the internal one, unlike the other managers.
            mSpeechManager = new InternalSpeechManager(this);
        }
        return this.mSpeechManager;
    }

    public void notifyAutostart(boolean state) {
        // The broadcast carries the application name and the new autostart state; receivers match
        // on this action string.
        String action = "com.sysalio.connected.app.ACTION_CAR_APPLICATION_AUTO_START";
        Intent intent = new Intent(action);
        intent.putExtra("EXTRA_APPLICATION_ID", getApplicationName());
        intent.putExtra("EXTRA_AUTOSTART_STATE", state);
        getAndroidContext().sendBroadcast(intent);
    }

    /**
     * Notify about a change of the audio LUM.
     *
     * @param appName
     *            The name of the application.
     * @param brand
     *            The account brand (ex: 'BMW', 'MINI').
     */
    public void onApplicationAudioLum(String appName, String brand) {
    }

    /**
     * Notify about a change in the LUM of an application.
     *
     * @param applicationId
     *            The unique ID of the application.
     */
    public void onApplicationLum(String applicationId) {
    }

    /**
     * Notify that an application started.
     *
     * @param applicationId
     *            The unique ID of the application.
     */
    public void onApplicationStarted(String applicationId) {
    }

    /**
     * Notify that an application closed.
     *
     * @param applicationId
     *            The unique ID of the application.
     */
    public void onApplicationStopped(String applicationId) {
    }

    /**
     * Sets up the asset manager and, if resources are available for the
     * app version, registers the internal application.
     */
    @Override
    protected void onCreate() {
        sLogger.debug("CarApplication: onCreate()");
        // The capability flag must reach the asset manager before hasResources is asked, since the
        // lookup may depend on it.
        boolean capabilityEnabled = ((CapabilityManager) getService("CAR_CAPABILITIES_SERVICE"))
                .isCapabilityEnabled();
        ((CarAssetManagerAndroid) mCarAssetManager)
                .setCapabilityEnabled(capabilityEnabled);
        // Services are registered only when resources exist for the app version; otherwise the app
        // still broadcasts its start but never becomes an RHMI app.
        if (((CarAssetManagerAndroid) mCarAssetManager)
                .hasResources(getAppVersion())) {
            mInternalApplication.registerServices();
            isRhmiApp = true;
        }
        // Sent whether or not registration happened, so listeners see every start.
        mInternalApplication.broadcastAppStarted();
    }

    /**
     * Notify the app of a click on the button.
     *
     * @param entryButton
     *            a {@link CarEntryButton}.
     */
    public void onEntryButtonClicked(CarEntryButton entryButton) {
        // Only logs; subclasses override to react to the click.
        sLogger.debug("onEntryButtonClicked( %s )", "" + entryButton.getId());
    }

    /**
     * Called when Application is stopped.
     */
    @Override
    protected void onTerminate() {
        sLogger.debug("CarApplication: onTerminate()");
    }

    @Override
    public void onTerminating() {
        sLogger.debug("onTerminating()");
    }

    /**
     * Start a new CarActivity.
     *
     * @param activity
     *            the activity to start.
     * @param extras
     *            A {@link Bundle} of extras forwarded to the activity, may be <code>null</code>.
     * @throws CarUiException
     *             when an error occurred during startCarActivity
     */
    public final void startCarActivity(Class<? extends CarActivity> activity, Bundle extras)
            throws CarUiException, NullPointerException {
        // Null extras are allowed and forwarded as they are.
        mInternalApplication.showActivityWithBundle(activity, extras);
    }

    public void terminateInternalApp() {
        // Shutdown runs only if onCreate registered services, and the flag is cleared so a second
        // call does not shut down twice.
        if (isRhmiApp == true) {
            mInternalApplication.shutdown();
            isRhmiApp = false;
        }
        // Sent on every call, even when nothing was shut down, matching the unconditional start
        // broadcast.
        mInternalApplication.broadcastAppStopped();
    }
}
