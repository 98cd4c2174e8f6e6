package com.sysalio.connected.core.selfdiagnose;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.Version;
import com.sysalio.connected.core.services.selfdiagnose.DiagnoseSoundService;
import com.sysalio.connected.internal.am.ApplicationManager;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.media.CarAudioManager;
import com.sysalio.connected.util.util.BluetoothHelper;

/**
 * Car application that reports the self diagnosis progress and plays the diagnose sound once the
 * audio focus is gained.
 */
@SuppressLint("UseSparseArrays")
public class SelfdiagnoseCarApplication extends CarApplication {
    static final Logger sLogger = Logger.getLogger(SelfdiagnoseCarApplication.class.getSimpleName());

    private ApplicationManager mApplicationManager;
    CarAudioManager mAudioManager;

    /**
     * Starts the diagnose sound when the audio focus is gained.
     *
     */
    final CarAudioManager.OnAudioFocusChangeListener mDiagnoseSoundListener = new CarAudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onFocusGain() {
            // The audio manager reports a granted focus here, not through onFocusChanged.
            onFocusChanged(CarAudioManager.AudioFocus.GAIN);
        }

        @Override
        public void onFocusChanged(CarAudioManager.AudioFocus audioFocus) {
            // Only GAIN starts the sound. Every other focus value is ignored.
            if (audioFocus == CarAudioManager.AudioFocus.GAIN) {
                sLogger.info("onAudioFocusChange() GAIN", new Object[0]);

                Intent i = new Intent(getAndroidContext(), DiagnoseSoundService.class);
                getAndroidContext().startService(i);

                // Tell the App that the diagnosis is done (progress 100%)
                updateDiagnoseState(100);
            }
        }

        @Override
        public void onFocusLoss() {
        }

        @Override
        public void onFocusLossTransient() {
        }
    };

    /**
     * Abandons the audio focus and stops the diagnose sound when a force stop is requested.
     *
     * This BroadcastReceiver is registered in {@link #onCreate()} for the
     * "com.sysalio.connected.app.ACTION_DIAGNOSE_FORCE_STOP" intent action.
     *
     */
    private final BroadcastReceiver mStopDiagnoseSoundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // mAudioManager is assigned in onCreate after this receiver is registered, so a force
            // stop may arrive while it is still null. In that case nothing is done.
            if (mAudioManager != null) {
                mAudioManager.abandonAudioFocus(getApplicationName(), mDiagnoseSoundListener,
                        CarAudioManager.StreamType.INTERRUPT);
                Intent i = new Intent(getAndroidContext(), DiagnoseSoundService.class);
                getAndroidContext().stopService(i);
            }

        }
    };

    /**
     * Inform the connected app about the current diagnosis state
     * (progress value).
     *
     */
    final void updateDiagnoseState(final int progressValue) {
        // Progress goes to 20 when onCreate starts, 60 after focus is requested, and 100 once
        // focus is gained.
        Intent i = new Intent("com.sysalio.connected.app.ACTION_DIAGNOSE_STATE");
        i.putExtra("EXTRA_DIAGNOSE_STATE", progressValue);
        getAndroidContext().sendBroadcast(i);
    }

    /**
     * Constructs a new SelfdiagnoseCarApplication for the given application, service and
     * context.
     *
     * @param name
     *            the name of the application
     * @param uuid
     *            the UUID
     * @param appIcon
     *            the application icon
     * @param appVersion
     *            the application version
     * @param context
     *            the application context
     */
    public SelfdiagnoseCarApplication(final String name, final String uuid, final String appIcon, final String appVersion,
            final Context context) {
        super(name, uuid, appIcon, appVersion, context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        sLogger.info("SelfdiagnoseCarApplication: onCreate()", new Object[0]);

        updateDiagnoseState(20);

        // Registered before any car service is fetched and unregistered in onTerminate. The two
        // must stay paired.
        registerReceiver(mStopDiagnoseSoundReceiver,
                new IntentFilter("com.sysalio.connected.app.ACTION_DIAGNOSE_FORCE_STOP"));

        mApplicationManager = (ApplicationManager) getService("CAR_AM_SERVICE");

        // The application manager gets the Bluetooth address before start is called.
        mApplicationManager.setMacAddress(BluetoothHelper.getBluetoothAddress());

        sLogger.info("...OK", new Object[0]);
        sLogger.info("RHMI manager showLoadingHint...", new Object[0]);
        mApplicationManager.start();

        sLogger.info("...OK", new Object[0]);

        // Sent only when the HMI reports a version, formatted as major.minor.patch, e.g. 4, 2, 1
        // gives "4.2.1".
        Version hmiVersion = getHmiManager().getVersion();
        if (hmiVersion != null) {
            // Inform the app about the currently running HMI version!
            final String version = String.format("%d.%d.%d", hmiVersion.getMajor(), hmiVersion.getMinor(),
                    hmiVersion.getPatch());
            Intent i = new Intent("com.sysalio.connected.app.ACTION_HMI_VERSION_INFO");
            i.putExtra("EXTRA_HMI_VERSION_INFO", version);
            getAndroidContext().sendBroadcast(i);
        }

        mAudioManager = (CarAudioManager) getService("CAR_AUDIO_SERVICE");
        // Once GAIN arrives, the listener starts the sound and reports 100. A force stop abandons
        // this same focus on the same stream type.
        mAudioManager.requestAudioFocus(getApplicationName(), mDiagnoseSoundListener,
                CarAudioManager.StreamType.INTERRUPT);

        updateDiagnoseState(60);

        // start and stop bracket the HMI version query and the focus request.
        mApplicationManager.stop();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onTerminate() {
        super.onTerminate();
        sLogger.info("ApplicationManagerCarApplication: onTerminate()", new Object[0]);

        // Matches the registration in onCreate.
        unregisterReceiver(mStopDiagnoseSoundReceiver);
    }
}
