package com.sysalio.connected.base;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.http.HttpResponseCache;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Process;

import com.sysalio.connected.Connected;
import com.sysalio.connected.base.util.DisclaimerCheckHelper;
import com.sysalio.connected.core.DisclaimerCheck;
import com.sysalio.connected.core.services.accessory.BtService;
import com.sysalio.connected.core.services.accessory.EthService;
import com.sysalio.connected.core.services.accessory.UsbService;
import com.sysalio.connected.core.services.application.CarApplicationStore;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.app.ConnectedAppHelper;

import java.io.File;
import java.io.IOException;

/**
 * The base application class. It installs the HTTP response cache, takes the audio focus, holds a
 * wake lock while an accessory is attached and starts the manager applications on attachment.
 */
public class MainApplication extends Application implements DisclaimerCheck {

    private static final int SYNC_DELAY_MS = 30 * 1000;

    // maximum space size for HTTP cache.
    private static final long CACHE_SIZE_MB = 20;

    static final Logger logger = Logger.getLogger("connected.base.main");

    private final Handler handler = new Handler();

    private AlarmManager alarmManager;

    private AudioManager audioManager;

    private PowerManager powerManager;

    private PowerManager.WakeLock wakeLock;

    String host;

    int port;

    int instanceId;

    String accessoryBrand;

    long startTimestamp;

    private boolean wakeLockHeld = false;

    private final BroadcastReceiver accessoryAttachedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            acquireWakeLock();
            if (!UsbService.created) {
                logger.debug("MainApplication.mAccessoryAttachedReceiver.onReceive()");
                String brand = intent.getExtras().getString("EXTRA_BRAND");
                if (brand.equalsIgnoreCase(Connected.carBrand.toString())) {
                    host = intent.getExtras().getString("EXTRA_HOST");
                    port = intent.getExtras().getInt("EXTRA_PORT");
                    instanceId = intent.getExtras().getInt("EXTRA_INSTANCE_ID");
                    accessoryBrand = intent.getExtras().getString("EXTRA_ACCESSORY_BRAND");

                    // check if we are starting a selfdiagnose or just a rhmi applicaton
                    String mode = intent.getExtras().getString("EXTRA_SERVICE_MODE");
                    if ("MODE_SELF_DIAGNOSE".equalsIgnoreCase(mode)) {
                        startSelfdiagnosisApplication();
                    } else {
                        startManagerApplication();
                    }
                    logger.debug("Starting audiomanager ...");
                    startAudioManagerApplication();
                }
            }
        }
    };

    private final BroadcastReceiver accessoryDetachedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            releaseWakeLock();
        }
    };

    final void startManagerApplication() {
        logger.trace("startManagerApplication()");
        Intent intent = new Intent(Connected.applicationName);
        // The car application launcher is this app's own; services are started by explicit intents only.
        intent.setPackage(getPackageName());
        intent.putExtra("EXTRA_COMMAND", "start");
        intent.putExtra("EXTRA_APPLICATION_ID", "applicationmanager");
        intent.putExtra("EXTRA_APPLICATION_PKG_NAME", getPackageName());
        intent.putExtra("address", host);
        intent.putExtra("port", port);
        intent.putExtra("instance_id", instanceId);
        intent.putExtra("security_service", ConnectedAppHelper.getSecurityServiceAction(this));
        intent.putExtra("EXTRA_ACCESSORY_BRAND", accessoryBrand);
        startService(intent);
    }

    final void startAudioManagerApplication() {
        logger.trace("startAudioManagerApplication()");
        Intent intent = new Intent(Connected.applicationName);
        intent.setPackage(getPackageName());
        intent.putExtra("EXTRA_COMMAND", "start");
        intent.putExtra("EXTRA_APPLICATION_ID", "audiomanager");
        intent.putExtra("EXTRA_APPLICATION_PKG_NAME", getPackageName());
        intent.putExtra("address", host);
        intent.putExtra("port", port);
        intent.putExtra("instance_id", instanceId);
        intent.putExtra("security_service", ConnectedAppHelper.getSecurityServiceAction(this));
        intent.putExtra("EXTRA_ACCESSORY_BRAND", accessoryBrand);
        startService(intent);
    }

    final void startSelfdiagnosisApplication() {
        logger.trace("startSelfdiagnosisApplication()");
        Intent intent = new Intent(Connected.applicationName);
        intent.setPackage(getPackageName());
        intent.putExtra("EXTRA_COMMAND", "start");
        intent.putExtra("EXTRA_APPLICATION_ID", "selfdiagnose");
        intent.putExtra("EXTRA_APPLICATION_PKG_NAME", getPackageName());
        intent.putExtra("address", host);
        intent.putExtra("port", port);
        intent.putExtra("instance_id", instanceId);
        intent.putExtra("security_service", ConnectedAppHelper.getSecurityServiceAction(this));
        intent.putExtra("EXTRA_ACCESSORY_BRAND", accessoryBrand);
        startService(intent);
    }

    /*
     * Sets the class loader of this class as the context class loader of the current thread.
     */
    private void applyContextClassLoader() {
        Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
    }

    /**
     * Installs an HTTP response cache in the cache directory.
     */
    private void installHttpResponseCache() {
        try {
            HttpResponseCache.install(new File(getCacheDir(), "http_response_cache"),
                    CACHE_SIZE_MB * 1024 * 1024);
        } catch (IOException e) {
            logger.warn(e, "HTTP response cache installation failed.");
        }
    }

    private void flushHttpResponseCache() {
        final HttpResponseCache cache = HttpResponseCache.getInstalled();
        if (cache != null) {
            cache.flush();
        }
    }

    final void acquireWakeLock() {
        if (!wakeLockHeld) {
            logger.debug("acquire(): acquiring wakelock");
            wakeLockHeld = true;
            wakeLock.acquire();
        }
    }

    final void releaseWakeLock() {
        if (wakeLockHeld) {
            logger.debug("release(): releasing wakeloc");
            wakeLock.release();
            wakeLockHeld = false;
        }
    }

    /**
     * Passes the startup timestamp to the car application store after a delay.
     */
    public void scheduleStoreTimestamp() {

        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                CarApplicationStore
                        .getInstance(Connected.androidContext)
                        .deleteAppsWithTimeStamp2(startTimestamp);
            }
        }, SYNC_DELAY_MS);

    }

    /**
     * The method triggered to start the BtService with an interval of 10 mins.
     */
    public void scheduleBtService() {
        // Construct an intent that will execute the BtService
        Intent intent = new Intent(this, BtService.class);
        // Create a PendingIntent to be triggered when the alarm goes off
        if (alarmManager == null) {
            PendingIntent pIntent = PendingIntent.getService(this, 0, intent, 0);
            // Setup periodic alarm every 10 mins
            alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis(), 600000,
                    pIntent);
        } else {
            // trigger BtService
            startService(intent);
        }
    }

    /**
     * The method triggered to start the USBService with an interval of 10 mins.
     */
    public void scheduleUsbService() {
        // Construct an intent that will execute the USBService
        Intent intent = new Intent(this, UsbService.class);
        // Create a PendingIntent to be triggered when the alarm goes off
        if (PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_NO_CREATE) == null) {
            PendingIntent pIntent = PendingIntent.getService(this, 0, intent, 0);
            // Setup periodic alarm every 10 mins
            alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis(), 600000,
                    pIntent);
        }
        // trigger UsbService
        startService(intent);
    }

    /**
     * The method triggered to start the EthService with an interval of 10 mins.
     */
    public void scheduleEthService() {
        // Construct an intent that will execute the EthService
        Intent intent = new Intent(this, EthService.class);
        // Create a PendingIntent to be triggered when the alarm goes off
        if (PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_NO_CREATE) == null) {
            PendingIntent pIntent = PendingIntent.getService(this, 0, intent, 0);
            // Setup periodic alarm every 10 mins
            alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis(), 600000,
                    pIntent);
        }
        // trigger EthService
        startService(intent);
    }

    @Override
    public boolean isDisclaimerAccepted() {
        return DisclaimerCheckHelper.isDisclaimerAccepted(this);
    }

    /**
     * Initialization of the main application occurs here. This is done before the component start
     * receiver are called and also BEFORE the activities or services are called.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Connected.androidContext = this;
        installHttpResponseCache();
        applyContextClassLoader();

        audioManager = (AudioManager)MainApplication.this
                .getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        // Only this app's accessory services (process ":usb") hold the signature permission to send it.
        registerReceiver(accessoryAttachedReceiver, new IntentFilter(
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED"),
                getPackageName() + ".permission.CAR_ACCESSORY", null);
        registerReceiver(accessoryDetachedReceiver, new IntentFilter(
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"));

        powerManager = (PowerManager)this.getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                "Connected" + Process.myPid());
        if (!UsbService.created) {
            startTimestamp = System.currentTimeMillis();
            logger.debug("Got timestamp %d", startTimestamp);
            CarApplicationStore
                    .getInstance(Connected.androidContext)
                    .initStartupTimeStamp2(startTimestamp);
        }
        scheduleBtService();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        flushHttpResponseCache();
        audioManager.abandonAudioFocus(null);
        unregisterReceiver(accessoryAttachedReceiver);
        unregisterReceiver(accessoryDetachedReceiver);
        releaseWakeLock();
    }
}
