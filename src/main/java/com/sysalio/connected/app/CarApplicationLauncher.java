/*
 * Runs each car application on its own looper thread inside an Android service, driven by start
 * and stop commands that arrive as intents in onStartCommand. A start command creates a
 * CarApplicationThread and registers it in the shared threads map under its application id. The
 * thread then builds the application by reflection, connects it to the given address and port, and
 * loops until it is cancelled. Stop commands, a detached accessory and crashes in the loop all go
 * through cancel2, which tears the application down on its own thread, removes the map entry and
 * quits the looper. The startLock and cancelLock monitors coordinate a cancel that arrives before
 * the handler exists, and a restart that arrives while a cancel is still running.
 */
package com.sysalio.connected.app;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.ui.resource.CarAssetManagerAndroid;
import com.sysalio.connected.internal.ui.resource.ICarAssetManager;
import com.sysalio.connected.internal.util.DateLogFileWriter;
import com.sysalio.connected.internal.util.Logger;
import com.google.common.collect.Maps;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeoutException;

/**
 * Service that controls the core functionality of a (car) application.
 */
public final class CarApplicationLauncher extends Service {

    /**
     * Start a CarApplication.
     */
    public static final String COMMAND_START = "start";

    /**
     * Stop a CarApplication.
     */
    public static final String COMMAND_STOP = "stop";

    /**
     * List of reserved connected application id.
     */
    public static final String[] RESERVED_APP_IDS = new String[] {
            "applicationmanager",
            "audiomanager",
            "selfdiagnose" };

    /**
     * Checks if an application id is part of the reserved list.
     *
     * @param id
     *            the appId to check
     * @return true if it's reserved, false otherwise.
     */
    public static boolean isReservedAppId(String id) {
        // The comparison ignores case, so "AudioManager" also counts as reserved. A null id never
        // matches, because equalsIgnoreCase returns false for a null argument.
        boolean res = false;
        for (String s : RESERVED_APP_IDS) {
            if (s.equalsIgnoreCase(id)) {
                res = true;
                break;
            }
        }
        return res;
    }

    /**
     * Shared by the service and its inner thread class for all logging.
     */
    static final Logger LOG =
            com.sysalio.connected.internal.util.Logger.getLogger("connected.library.appmanager");

    /**
     * Thirty seconds, used both as the connect timeout in run and as the disconnect timeout during
     * cancellation.
     */
    private static final int TIMEOUT_MS = 30000;


    /**
     * Registered in onCreate. A detached accessory stops every running application and then the
     * service itself.
     */
    private final BroadcastReceiver accessoryDetachedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CarApplicationLauncher.this.stopApplications2();
        }
    };

    /**
     * Passes the started application's id on to the reserved application manager instance, if one
     * is running.
     */
    private final BroadcastReceiver appStartedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String applicationId = intent.getStringExtra("EXTRA_APPLICATION_ID");
            CarApplicationLauncher.this.onApplicationStarted2(applicationId);
        }
    };

    private final BroadcastReceiver appStoppedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String applicationId = intent.getStringExtra("EXTRA_APPLICATION_ID");
            CarApplicationLauncher.this.onApplicationStopped2(applicationId);
        }
    };
    /**
     * This receiver and audioLumReceiver only reach handlers that log the application id; they
     * have no other effect.
     */
    private final BroadcastReceiver lumReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String applicationId = intent.getStringExtra("EXTRA_APPLICATION_ID");
            CarApplicationLauncher.this.onApplicationLum2(applicationId);
        }
    };
    private final BroadcastReceiver audioLumReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String applicationId = intent.getStringExtra("EXTRA_APPLICATION_ID");
            final String audioFocusState = intent.getStringExtra("EXTRA_AUDIO_FOCUS_STATE");
            CarApplicationLauncher.this.onApplicationAudioLum2(applicationId, audioFocusState);
        }
    };

    /**
     * cancelLock is notified when a cancellation finishes, which wakes a start request for the
     * same id. startLock is notified when a thread creates its handler, which wakes a cancel that
     * arrived too early.
     */
    private final Object cancelLock = new Object();
    private final Object startLock = new Object();

    /**
     * An entry lives from startCarApplication2 until a cancellation or a failed start removes it,
     * so an id with no entry reads as UNDEFINED.
     */
    private volatile Map<String, CarApplicationThread> threads = Maps.newHashMap();

    private Collection<String> getRunningApplicationIds() {
        // Returns a copy, so callers can iterate while cancellations remove entries from the map.
        return new ArrayList<String>(threads.keySet());
    }

    /**
     * Returns UNDEFINED when no thread is registered for the id; otherwise returns that thread's
     * volatile state.
     */
    private CarApplicationState getApplicationState(String applicationId) {
        CarApplicationState state = CarApplicationState.UNDEFINED;
        if (threads.containsKey(applicationId)) {
            state = threads.get(applicationId).currentState();
        }
        return state;
    }

    /**
     * Stop each car application running.
     */
    protected void stopApplications2() {
        LOG.debug("CarApplicationLauncher: stopApplications()");
        // Iterates over a snapshot of the running ids and skips the application manager, which is
        // index 0 of RESERVED_APP_IDS, so it stays up while the others stop.
        for (String applicationId : getRunningApplicationIds()) {
            if (!applicationId.equalsIgnoreCase(RESERVED_APP_IDS[0])) {
                stopCarApplication2(applicationId);
            }
        }
        // stop application manager last
        stopCarApplication2(RESERVED_APP_IDS[0]);
        // Each cancel2 only posts its teardown to that application's thread. The stop request can
        // therefore be made before the applications finish disconnecting, and onDestroy then
        // unregisters the receivers.
        stopSelf();
    }

    /**
     * The audio focus state is received but never used; only the id is logged.
     */
    protected void onApplicationAudioLum2(String applicationId, String audioFocusState) {
        LOG.debug("CarApplicationLauncher: onApplicationAudioLum(%s)", applicationId);
    }

    /**
     * Start a CarApplication.
     *
     * @param applicationId
     *            The application id to start.
     * @param applicationVersion
     *            The application version to start.
     * @param applicationPackageName
     *            The application package name.
     * @param address
     *            The car server address to communicate with.
     * @param port
     *            The car server port to communicate with.
     * @param instanceId
     *            The instance id of this application.
     * @param securityServiceAction
     *            The name of the security service.
     */
    protected void startCarApplication2(final String applicationId,
            final String applicationVersion, final String applicationPackageName,
            final String address, final int port, final int instanceId,
            final String securityServiceAction) {

        CarApplicationState appState = getApplicationState(applicationId);
        LOG.debug("startCarApplication(%s) securityServiceAction=%s appState=%s", applicationId,
                securityServiceAction, appState);

        // If the previous instance is still cancelling, this waits up to 15 seconds for the
        // cancelLock notification, which is sent after the teardown sets UNDEFINED, and then reads
        // the state again. For example, a stop followed at once by a start creates the new thread
        // only after the old one has disconnected. If the wait times out, the state is still
        // CANCELING and the request is only logged.
        if (appState == CarApplicationState.CANCELING) {
            synchronized (cancelLock) {
                try {
                    cancelLock.wait(15000);
                    appState = getApplicationState(applicationId);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // A new thread is created only when no thread is registered for the id. The thread is put
        // in the map before start(), so a quick stop or a duplicate start sees STARTING rather
        // than UNDEFINED.
        if (appState == CarApplicationState.UNDEFINED) {
            LOG.debug("Starting CarApplication with id %s (%s).", applicationId,
                    securityServiceAction);
            CarApplicationThread appThread = new CarApplicationThread(applicationId,
                    applicationVersion, applicationPackageName, address, port, instanceId,
                    securityServiceAction);
            threads.put(applicationId, appThread);
            appThread.start();
        } else {
            // In any other state the existing thread is left alone, so a duplicate start for a
            // RUNNING id is ignored apart from a log line.
            if (appState == CarApplicationState.CANCELING) {
                LOG.info("CarApplication with id %s hangs in the cancel()  method.", applicationId);
            } else if (appState == CarApplicationState.STARTING) {
                LOG.info("CarApplication with id %s is just starting.", applicationId);
            } else {
                LOG.info("CarApplication with id %s is already running.", applicationId);
            }
        }
    }

    protected void onApplicationLum2(String applicationId) {
        LOG.debug("CarApplicationLauncher: onApplicationLum(%s)", applicationId);
    }

    protected void onApplicationStopped2(final String applicationId) {
        LOG.debug("CarApplicationLauncher: onApplicationStopped(%s)", applicationId);
        // Events go only to the reserved application manager, and are dropped if it is not
        // running. The callback is posted with runOnCarThread instead of running on the broadcast
        // receiver's thread.
        final CarApplicationThread appThread = threads.get(RESERVED_APP_IDS[0]);
        if (appThread != null) {
            appThread.application.runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    appThread.application.onApplicationStopped(applicationId);
                }
            });
        }
    }

    protected void onApplicationStarted2(final String applicationId) {
        LOG.debug("CarApplicationLauncher: onApplicationStarted(%s)", applicationId);
        // Same relay as onApplicationStopped2, but it calls the manager's onApplicationStarted
        // callback.
        final CarApplicationThread appThread = threads.get(RESERVED_APP_IDS[0]);
        if (appThread != null) {
            appThread.application.runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    appThread.application.onApplicationStarted(applicationId);
                }
            });
        }
    }

    /**
     * Cancel the running instance of the given application.
     *
     * @param applicationId
     *            The application id to cancel.
     */
    protected void stopCarApplication2(String applicationId) {
        LOG.verbose("stopCarApplication(%s)", applicationId);
        // The unsynchronized containsKey is only a quick check. The lookup is repeated under the
        // threads monitor, and a null result means the entry was removed in between.
        if (threads.containsKey(applicationId)) {
            synchronized (threads) {
                CarApplicationThread appThread = threads.get(applicationId);
                if (appThread != null) {
                    CarApplicationState state = appThread.currentState();
                    LOG.debug("Stopping CarApplication with id %s and state=%s.", applicationId, state);
                    // A thread that is already CANCELING or UNDEFINED is not cancelled again, so
                    // repeated stop commands give a single stop broadcast and a single disconnect.
                    if ((state != CarApplicationState.CANCELING) &&
                            (state != CarApplicationState.UNDEFINED)) {
                        appThread.cancel2("CAUSE_REGULAR_STOP");
                    } else {
                        LOG.info("CarApplication with id %s is just canceling.", applicationId);
                    }
                }
            }
        } else {
            LOG.info("CarApplication with id %s is not running.", applicationId);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; all control arrives as start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LOG.debug("CarApplicationLauncher: onCreate()");

        // Every receiver registered here is unregistered in onDestroy, so the two lists must be
        // changed together.
        registerReceiver(appStartedReceiver,
                new IntentFilter("com.sysalio.connected.app.ACTION_CAR_APPLICATION_STARTED"));
        registerReceiver(appStoppedReceiver,
                new IntentFilter("com.sysalio.connected.app.ACTION_CAR_APPLICATION_STOPPED"));
        registerReceiver(lumReceiver, new IntentFilter("com.sysalio.connected.app.ACTION_CAR_APPLICATION_LUM"));
        registerReceiver(audioLumReceiver,
                new IntentFilter("com.sysalio.connected.app.ACTION_CAR_APPLICATION_AUDIO_LUM"));

        // accessory
        registerReceiver(accessoryDetachedReceiver, new IntentFilter(
                "com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LOG.debug("CarApplicationLauncher: onDestroy()");

        unregisterReceiver(appStartedReceiver);
        unregisterReceiver(appStoppedReceiver);
        unregisterReceiver(lumReceiver);
        unregisterReceiver(audioLumReceiver);

        unregisterReceiver(accessoryDetachedReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, such as the one delivered when a START_STICKY service is recreated, is
        // ignored.
        if (intent != null) {
            final String applicationId = intent.getStringExtra("EXTRA_APPLICATION_ID");
            final String applicationVersion =
                    intent.getStringExtra("EXTRA_APPLICATION_VERSION");

            final Bundle extras = intent.getExtras();
            // The command comes from the extras bundle and is compared without regard to case. Any
            // command other than start or stop is ignored.
            String command = extras.getString("EXTRA_COMMAND");
            if (COMMAND_START.equalsIgnoreCase(command)) {
                final String applicationPackageName =
                        intent.getStringExtra("EXTRA_APPLICATION_PKG_NAME");
                final String securityServiceAction =
                        intent.getStringExtra("security_service");

                LOG.debug("CarApplicationLauncher: onStartCommand(%s) %s start - version %s",
                        applicationId, securityServiceAction, applicationVersion);

                // The port falls back to 4004 and the instance id to -1 when the intent lacks
                // those extras.
                int port = 4004;
                final int instanceId = intent.getIntExtra("instance_id", -1);
                final String address = intent.getStringExtra("address");
                port = intent.getIntExtra("port", port);

                final String brandName = intent.getStringExtra("EXTRA_ACCESSORY_BRAND");
                // The shared static brand name is overwritten only when the intent carries one, so
                // a later start without a brand keeps the earlier value.
                if (brandName != null) {
                    Connected.brandName = brandName;
                    LOG.debug("Brand = %s", brandName);
                }

                startCarApplication2(applicationId, applicationVersion, applicationPackageName,
                        address, port, instanceId, securityServiceAction);
            } else if (COMMAND_STOP.equalsIgnoreCase(command)) {
                LOG.debug("CarApplicationLauncher: onStartCommand(%s) stop", applicationId);
                stopCarApplication2(applicationId);
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    /**
     * Thread that starts the CarApplication and runs its event loop.
     */
    protected class CarApplicationThread extends Thread {

        final String applicationId;

        private final String version;

        private final String packageName;

        private final String address;

        private final String securityServiceAction;

        private final int port;

        private final int instanceId;

        /**
         * Set in run by instantiateApplication and read from other threads by cancel2 and the
         * relays. It is cleared to null after the message loop ends.
         */
        CarApplication application;

        /**
         * Created on this thread in run, under startLock, only after a successful connect. cancel2
         * treats a null handler as a sign that the thread is not ready yet.
         */
        Handler handler;

        Looper looper;

        /**
         * Volatile because it is written on this thread, on the threads that call cancel2 and by
         * the teardown runnable, and read by the launcher. Its starting value is STARTING.
         */
        volatile CarApplicationState state = CarApplicationState.STARTING;

        /**
         * Holds the cause of a cancel2 call that found no handler. run reads it under startLock
         * once the handler exists and cancels again with that cause.
         */
        private String pendingCancelCause;

        public CarApplicationThread(String applicationId,
                String applicationVersion, String packageName,
                String address, int port, int instanceId,
                String securityServiceAction) {
            super();
            this.applicationId = applicationId;
            this.version = applicationVersion;
            this.packageName = packageName;
            this.address = address;
            this.port = port;
            this.instanceId = instanceId;
            this.securityServiceAction = securityServiceAction;
        }

        /**
         * Tries three public constructors of the class that the asset manager returns, in this
         * order. First (id, version, package, security action, Context), then (id, security
         * action, Context), then the first signature extended with address, port and instance id.
         * Any exception, whether from a missing constructor or from one that throws, moves on to
         * the next attempt. ApplicationNotFoundException is thrown only when all three fail, and
         * the launcher service itself is passed as the Context.
         */
        private CarApplication instantiateApplication(String applicationId,
                String applicationVersion, String applicationPackageName,
                String securityServiceAction) throws ApplicationNotFoundException {
            LOG.debug("CarApplicationLauncher: instantiateCarApp %s (%s) - version %s", applicationId,
                    securityServiceAction, applicationVersion);

            ICarAssetManager assetManager = new CarAssetManagerAndroid(CarApplicationLauncher.this,
                    applicationId);
            Class<?> appClass = null;
            Class<?>[] parameterTypes = new Class[] {
                    String.class, String.class, String.class,
                    String.class, Context.class };

            CarApplication appInstance;
            try {
                appClass = assetManager.getApplicationClass();
                Constructor<?> ctor =
                        appClass.getConstructor(parameterTypes);
                appInstance = (CarApplication) ctor.newInstance(applicationId,
                        applicationVersion, applicationPackageName,
                        securityServiceAction, CarApplicationLauncher.this);
            } catch (Exception e) {
                // fall back to the (id, security service, context) constructor
                parameterTypes = new Class<?>[] {
                        String.class, String.class,
                        Context.class };
                try {
                    appClass = assetManager.getApplicationClass();
                    Constructor<?> ctor =
                            appClass.getConstructor(parameterTypes);

                    appInstance =
                            (CarApplication) ctor.newInstance(applicationId,
                                    securityServiceAction,
                                    CarApplicationLauncher.this);
                } catch (Exception e1) {

                    // fall back to the constructor that also takes address, port and instance id
                    parameterTypes = new Class<?>[] {
                            String.class, String.class,
                            String.class, String.class,
                            Context.class, String.class,
                            int.class, int.class
                    };

                    try {
                        // This attempt reuses appClass from the previous one instead of asking the
                        // asset manager again. If that lookup threw, appClass is still null,
                        // getConstructor fails, and the result is ApplicationNotFoundException.
                        Constructor<?> ctor =
                                appClass.getConstructor(parameterTypes);

                        appInstance =
                                (CarApplication) ctor.newInstance(applicationId, applicationVersion,
                                        applicationPackageName, securityServiceAction,
                                        CarApplicationLauncher.this, address, port,
                                        instanceId);
                    } catch (Exception e2) {
                        // just return a generic exception
                        throw new ApplicationNotFoundException("Error instantating CarApplication"
                                +
                                " for class " + appClass,
                                applicationId);
                    }
                }
            }

            return appInstance;
        }

        /**
         * The broadcast extra uses the thread's own applicationId field; the parameter appears
         * only in the log line.
         */
        private void notifyApplicationCannotStart2(String applicationId,
                String cause) {
            LOG.debug("notifyApplicationCannotStart(%s, %s)", applicationId, cause);

            Intent applicationLeftIntent = new Intent(
                    "com.sysalio.connected.app.ACTION_CAR_APPLICATION_CANNOT_START");
            applicationLeftIntent.putExtra("EXTRA_APPLICATION_ID", this.applicationId);
            applicationLeftIntent.putExtra("EXTRA_APPLICATION_CAUSE", cause);
            sendBroadcast(applicationLeftIntent);
        }

        /**
         * Posted to the handler by cancel2, so the stopping broadcast goes out on the application
         * thread before the teardown runnable disconnects.
         */
        final void notifyApplicationStop2(String applicationId,
                String cause) {
            LOG.debug("notifyApplicationStop(%s, %s)", applicationId, cause);

            Intent applicationLeftIntent = new Intent(
                    "com.sysalio.connected.app.ACTION_CAR_APPLICATION_STOPPING");
            applicationLeftIntent.putExtra("EXTRA_APPLICATION_ID", this.applicationId);
            applicationLeftIntent.putExtra("EXTRA_APPLICATION_CAUSE", cause);
            sendBroadcast(applicationLeftIntent);
        }

        public CarApplicationState currentState() {
            return state;
        }

        /**
         * Marks the thread CANCELING at once, so concurrent start and stop requests see it. With a
         * handler, it posts the stopping broadcast, calls onTerminating on the caller's thread,
         * and then posts the teardown. Message order on the handler therefore puts the broadcast
         * before the disconnect.
         */
        public void cancel2(final String cause) {
            LOG.debug("CarApplicationThread: cancel() %s", applicationId);
            state = CarApplicationState.CANCELING;
            if (handler == null) {
                synchronized (startLock) {
                    try {
                        startLock.wait(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Checked again under startLock because run creates the handler and reads
                    // pendingCancelCause inside the same lock. Either run sees the cause or this
                    // code sees the handler, so a cancel request is never lost between them.
                    if (handler == null) {
                        pendingCancelCause = cause;
                    }
                }
            }
            if (handler != null) {
                LOG.debug("CarApplicationThread: posting app stopped runnable");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyApplicationStop2(applicationId, cause);
                    }
                });
                if (application != null) {
                    application.onTerminating();
                }
                LOG.debug("CarApplicationThread: posting cancellation runnable");
                handler.post(
                        new Runnable() {

                            @Override
                            public void run() {
                                LOG.debug("CarApplicationThread: cancellation %s -- start",
                                        applicationId);

                                // Removes the map entry first, so a new start for this id sees
                                // UNDEFINED. It then disconnects with the 30-second timeout and
                                // releases leaked receivers, and a failure in either step is only
                                // logged so the rest still runs. Setting UNDEFINED and notifying
                                // cancelLock wakes a waiting startCarApplication2 and ends the
                                // while loop in run.
                                if (application != null) {
                                    if (threads.containsKey(applicationId)) {
                                        synchronized (threads) {
                                            threads.remove(applicationId);
                                        }
                                    }
                                    try {
                                        application.disconnect(TIMEOUT_MS);
                                    } catch (Exception e) {
                                        LOG.error(e,
                                                "Cannot properly disconnect car application");
                                    }

                                    try {
                                        application.unleakReceivers();
                                    } catch (Exception e) {
                                        LOG.error(e, "Cannot unleak receivers");
                                    }
                                    state = CarApplicationState.UNDEFINED;

                                    synchronized (cancelLock) {
                                        cancelLock.notifyAll();
                                    }
                                }

                                if (looper != null && handler != null) {
                                    // Quitting is posted as one more message, so it runs after the
                                    // work already queued. Looper.loop then returns, and because
                                    // the state is now UNDEFINED, run leaves its loop.
                                    handler.post(
                                            new Runnable() {

                                                @Override
                                                public void run() {
                                                    if (looper != null) {
                                                        looper.quit();
                                                    }
                                                }
                                            });
                                }
                            }
                        });
            } else {
                LOG.warn("CarApplicationThread: cancel(): mHandler == null");
            }
        }

        @SuppressLint("SimpleDateFormat")
        protected void writeCrashLog(String message, Exception exception) {
            String state = Environment.getExternalStorageState();

            if (Environment.MEDIA_MOUNTED.equals(state)) {
                try {
                    File file = Environment.getExternalStorageDirectory();
                    if (file.canWrite()) {
                        String DATEFORMAT = "yyyy_MM_dd_HH_mm_";
                        SimpleDateFormat dateFormat = new SimpleDateFormat(DATEFORMAT);
                        String date = dateFormat
                                .format(new Date());

                        File logDir = new File(file, "connected_app/log");
                        if (!logDir.exists()) {
                            // The result of mkdirs is not checked; if the directory is missing,
                            // FileWriter throws an IOException, which is logged.
                            logDir.mkdirs();
                        }
                        File logFile = new File(logDir, date + message + ".log");

                        FileWriter logWriter = new FileWriter(logFile);
                        BufferedWriter out = new BufferedWriter(logWriter);

                        StringWriter sw = new StringWriter();
                        PrintWriter pw = new PrintWriter(sw);
                        exception.printStackTrace(pw);

                        out.write(sw.toString());
                        out.close();
                    }
                } catch (IOException e) {
                    LOG.error(e, "Could not write dump file");
                }
            }
        }

        /**
         * Prepares a looper for this thread, instantiates and connects the application, and only
         * then creates the handler and enters the message loop. Either failure before the handler
         * exists removes the map entry and broadcasts a cannot-start intent, so the id can be
         * started again.
         */
        @Override
        public void run() {
            Looper.prepare();
            looper = Looper.myLooper();

            try {
                application = instantiateApplication(applicationId,
                        version, packageName, securityServiceAction);
            } catch (ApplicationNotFoundException e) {
                LOG.error(e, "Error while instantiating car application " + applicationId);

                if (threads.containsKey(applicationId)) {
                    synchronized (threads) {
                        threads.remove(applicationId);
                    }
                }
                looper = null;

                notifyApplicationCannotStart2(applicationId, "CAUSE_APP_CRASH");
                return;
            }

            // connect returning null means success. Any other value is treated as a failure cause
            // and is forwarded unchanged in the cannot-start broadcast.
            String cause = application.connect(address, port, instanceId,
                    TIMEOUT_MS);

            if (cause != null) {
                LOG.error("Error connecting CarApplication with id %s.", applicationId);

                if (threads.containsKey(applicationId)) {
                    synchronized (threads) {
                        threads.remove(applicationId);
                    }
                }
                looper = null;

                notifyApplicationCannotStart2(applicationId, cause);
            } else {
                String pendingCause;
                // Creating the handler, switching to RUNNING and reading the pending cause all
                // happen in one startLock block. notifyAll then wakes a cancel2 that is waiting up
                // to two seconds.
                synchronized (startLock) {
                    handler = new Handler();
                    state = CarApplicationState.RUNNING;
                    pendingCause = pendingCancelCause;
                    startLock.notifyAll();
                }
                if (pendingCause != null) {
                    // Replays a cancel that arrived before the handler was ready. The messages it
                    // posts are queued and run once Looper.loop starts below.
                    cancel2(pendingCause);
                }
                LOG.debug("Entering the message loop for CarApplication %s.", applicationId);

                // An exception thrown by a message escapes Looper.loop and is mapped to a cause.
                // SecurityException gives CAUSE_CANNOT_AUTH, TimeoutException gives CAUSE_TIMEOUT,
                // IOException gives CAUSE_PHYSICAL_DISCONNECT, and anything else gives
                // CAUSE_APP_CRASH. The while loop then re-enters the looper so that the teardown
                // posted by cancel2 can run.
                while (state != CarApplicationState.UNDEFINED) {
                    try {
                        Looper.loop();
                    } catch (Exception e) {
                        if (Connected.isDebugMode()) {
                            // A dated crash report is written only in debug mode; the error is
                            // logged either way.
                            DateLogFileWriter.write("crash_report_" + applicationId, e);
                        }
                        LOG.error(e, "Error during message loop for CarApplication %s.", applicationId);
                        if (e instanceof SecurityException) {
                            cancel2("CAUSE_CANNOT_AUTH");
                        } else if (e instanceof TimeoutException) {
                            cancel2("CAUSE_TIMEOUT");
                        } else if (e instanceof IOException) {
                            cancel2("CAUSE_PHYSICAL_DISCONNECT");
                        } else {
                            cancel2("CAUSE_APP_CRASH");
                        }
                    }
                }
                LOG.debug("Leaving the message loop for CarApplication %s.", applicationId);
                // Clears the references once the loop has ended; cancel2 and its teardown check
                // application for null before using it.
                application = null;
                looper = null;
            }
        }
    }

    /**
     * Enum describing the possible states of CarApplicationThread.
     */
    public enum CarApplicationState {

        /**
         * The Car Application service is in an undefined state.
         */
        UNDEFINED,

        /**
         * The Car Application Service is in starting state.
         */
        STARTING,

        /**
         * The Car Application Service is running.
         */
        RUNNING,

        /**
         * The Car Application Service is canceling the execution.
         */
        CANCELING

    }
}
