package com.sysalio.connected;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.internal.am.ApplicationManager;
import com.sysalio.connected.internal.capabilities.InternalCapabilityManager;
import com.sysalio.connected.internal.limitation.LimitationManager;
import com.sysalio.connected.internal.map.MapManager;
import com.sysalio.connected.internal.pia.PiaManager;
import com.sysalio.connected.internal.rcs.RemoteControlManager;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.security.CarSecurityManager;
import com.sysalio.connected.internal.security.RemoteSecurityException;
import com.sysalio.connected.internal.sys.BroadcastReceiverWrapper;
import com.sysalio.connected.internal.touchcommand.InternalCarTouchCommandManager;
import com.sysalio.connected.internal.util.DateLogFileWriter;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.vds.VehicleDiagnosticsManager;
import com.sysalio.connected.internal.voice.recorder.InternalVoiceRecorder;
import com.sysalio.connected.media.CarAudioManager;
import com.sysalio.connected.touchcommand.CarTouchCommandManager;
import com.sysalio.connected.ui.DiagnoseManager;
import com.sysalio.connected.ui.speechtotext.SpeechToTextManager;
import com.sysalio.connected.voice.VoiceManager;
import com.sysalio.connected.voice.recorder.VoiceRecorder;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base class for the developer Context, once initialized an instance
 * holds an active connection to the car information system.
 */
public abstract class CarContext {

    /**
     * The timeout used to disconnect after the application could not be
     * created.
     */
    public static final int CAR_DISCONNECTION_TIMEOUT = 500;

    /**
     * Max run time for a runnable to be posted in a Handler. In debug mode a
     * warning is written to a file if it takes longer than this.
     */
    static final long MAX_RUNNABLE_RUNTIME = 10000;

    /**
     * Broadcast action for debug information.
     */
    public static final String DEBUG_INFO_BROADCAST_ACTION = "com.sysalio.connected.app.DEBUG_INFO";

    /**
     * Extra key for the {@link #DEBUG_INFO_BROADCAST_ACTION} action.
     */
    public static final String DEBUG_INFO_EXTRA = "DEBUG_INFO";

    /** The {@link CarDataManager} service name. */
    public static final String CAR_DATA_SERVICE = "CAR_DATA_SERVICE";

    /**
     * The {@link DiagnoseManager} service name.
     */
    public static final String CAR_DIAGNOSE_SERVICE = "CAR_DIAGNOSE_SERVICE";

    /**
     * The {@link CarAudioManager} service name.
     */
    public static final String CAR_AUDIO_SERVICE = "CAR_AUDIO_SERVICE";

    /**
     * The {@link CarTouchCommandManager} service name.
     */
    public static final String CAR_TOUCH_COMMAND_SERVICE = "CAR_TOUCH_COMMAND_SERVICE";

    /**
     * The {@link ApplicationManager} service name.
     */
    public static final String CAR_AM_SERVICE = "CAR_AM_SERVICE";

    /**
     * The {@link VoiceManager} service name.
     */
    public static final String CAR_VOICE_SERVICE = "CAR_VOICE_SERVICE";

    /**
     * The {@link PiaManager} service name.
     */
    public static final String CAR_PIA_SERVICE = "CAR_PIA_SERVICE";

    /**
     * The {@link MapManager} service name.
     */
    public static final String CAR_MAP_SERVICE = "CAR_MAP_SERVICE";

    /**
     * The {@link CapabilityManager} service name.
     */
    public static final String CAR_CAPABILITIES_SERVICE = "CAR_CAPABILITIES_SERVICE";

    /**
     * The {@link SpeechToTextManager} service name.
     */
    public static final String CAR_SPEECH_TO_TEXT_SERVICE = "CAR_SPEECH_TO_TEXT_SERVICE";

    /**
     * The {@link LimitationManager} service name.
     */
    public static final String CAR_LIMITATION_SERVICE = "CAR_LIMITATION_SERVICE";

    /**
     * The {@link RemoteControlManager} service name.
     */
    public static final String CAR_REMOTE_CONTROL_SERVICE = "CAR_REMOTE_CONTROL_SERVICE";

    /**
     * The {@link VehicleDiagnosticsManager} service name.
     */
    public static final String CAR_VEHICLE_DIAGNOSTICS_SERVICE = "CAR_VEHICLE_DIAGNOSTICS_SERVICE";

    /**
     * The {@link VoiceRecorder} service name.
     */
    public static final String CAR_VOICE_RECORDER_SERVICE = "CAR_VOICE_RECORDER_SERVICE";

    /**
     * Shared by every CarContext and by DisconnectRunnable, which logs through it from outside
     * this class.
     */
    static final Logger sLogger = Logger.getLogger("connected.library.connection");

    /**
     * Built from the main looper in setAndroidContext(), so registerReceiver() before that passes
     * null to BroadcastReceiverWrapper.
     */
    private Handler mMainLooperHandler;

    String mApplicationName;

    private Context mAndroidContext;

    CarConnection mCarConnection;

    /**
     * Set only after connect2() succeeds and cleared by DisconnectRunnable or a failed login;
     * getService(), registerReceiver() and runOnCarThread() all require it.
     */
    boolean mIsConnected;

    /**
     * Set only after onCreate() returns without throwing; disconnect() does nothing while it is
     * false, so a context whose creation failed is never torn down twice.
     */
    private boolean mIsCreated = false;

    CarDataManager mCarDataManager;

    CarAudioManager mAudioManager;

    VoiceManager mVoiceManager;

    ApplicationManager mApplicationManager;

    PiaManager mPiaManager;

    CarTouchCommandManager mCarTouchCommandManager;

    MapManager mMapManager;

    private DiagnoseManager mDiagnoseManager;

    private SpeechToTextManager mSpeechToTextManager;

    private CapabilityManager mCapabilityManager;

    LimitationManager mCarLimitationManager;

    CarSecurityManager mSecurityManager;

    private String mSecurityServiceAction;

    private String mSecurityServicePkgName;

    RemoteControlManager mRemoteControlManager;

    VehicleDiagnosticsManager mVehicleDiagnosticsManager;

    private final Map<BroadcastReceiver, BroadcastReceiverWrapper> mReceivers = new HashMap<BroadcastReceiver, BroadcastReceiverWrapper>();

    /**
     * Volatile because runOnCarThread() may read it from other threads while DisconnectRunnable
     * nulls it on the car thread.
     */
    volatile Handler mHandler;

    private volatile Looper mLooper;

    /**
     * Id of the thread that first called connect(); disconnect() compares against it to decide
     * whether to run inline or post. Set to -1 after disconnection.
     */
    long mThreadId;

    private VoiceRecorder mVoiceRecorder;

    /**
     * This map will store the {@link Runnable}s which are going to be posted to
     * a particular thread.
     */
    private volatile Map<String, TaggedRunnable> mTaggedRunnables = new HashMap<String, TaggedRunnable>();



    /**
     * Returns null on success or a cause string. If the CarSecurityManager constructor itself
     * throws, mSecurityManager keeps its old value (possibly null) and unbind() is called on
     * that when it is set.
     */
    private String performLogin() {

        String causeValue = null;
        try {

            sLogger.debug("performLogin(): begin");
            mSecurityManager = new CarSecurityManager(this);
            mSecurityManager.login2();

        } catch (RemoteSecurityException e) {
            sLogger.error(e, "Failed to login to SAS using new authentication mechanism");
            if (mSecurityManager != null) {
                mSecurityManager.unbind();
            }
            causeValue = "CAUSE_CANNOT_AUTH";

        } catch (ConnectionException e) {
            sLogger.error(e, "Failed to login to SAS using new authentication mechanism");
            mSecurityManager.unbind();
            causeValue = "CAUSE_TIMEOUT";
        } catch (PermissionDeniedException pde) {
            sLogger.error(pde, "Failed to login to SAS using new authentication mechanism");
            mSecurityManager.unbind();
            causeValue = "CAUSE_CANNOT_AUTH";
        } catch (Exception e) {
            sLogger.error(e, "Failed to login to SAS due to other reason");
            mSecurityManager.unbind();
            causeValue = "CAUSE_TIMEOUT";
        }
        return causeValue;
    }

    /**
     * Connects to the car, logs in and creates the application.
     *
     * @return <code>null</code> on success, otherwise the cause
     *         "CAUSE_TIMEOUT", "CAUSE_CANNOT_AUTH" or "CAUSE_CANNOT_CREATE"
     */
    public String connect(String remoteServiceName, int networkType, int applicationId,
            int timeBetweenTriesMilliSeconds) {

        sLogger.debug("connect(%s, %d, 0x0%x, %d); application %s", remoteServiceName, networkType,
                applicationId, timeBetweenTriesMilliSeconds, mApplicationName);
        String causeValue = null;

        // The Handler binds to the calling thread's looper, so connect() must run on a thread with
        // a Looper; that thread becomes the car thread. A reconnect keeps the first handler and
        // thread id.
        if (mHandler == null) {
            mHandler = new Handler();
            mThreadId = Thread.currentThread().getId();
        }

        // A new connection replaces any previous one without closing it.
        mCarConnection = CarConnection.create(this, remoteServiceName, networkType, applicationId);
        sLogger.debug("connect(): mCarConnection = %s created for application %s", mCarConnection,
                mApplicationName);

        try {
            mCarConnection.connect2(timeBetweenTriesMilliSeconds);
            mIsConnected = true;
        } catch (ConnectionException e) {
            sLogger.error(e, "Failed to connect to %s:%d (timeout: %d); application %s",
                    remoteServiceName, networkType, timeBetweenTriesMilliSeconds, mApplicationName);
            // Returns before login, so mIsCreated stays false and disconnect() would not release
            // this connection.
            return "CAUSE_TIMEOUT";
        }

        sLogger.debug("connect(): going to login for app %s", mApplicationName);
        causeValue = performLogin();
        if (causeValue == null) {
            sLogger.debug("connect(): login succeeded for app %s", mApplicationName);

            // login succeeded
            Intent diagnoseStateIntent = new Intent(
                    "com.sysalio.connected.app.ACTION_DIAGNOSE_STATE");
            diagnoseStateIntent.putExtra("EXTRA_SELF_DIAGNOSE_STATE", "Authentifizierung");
            mAndroidContext.sendBroadcast(diagnoseStateIntent);
            try {
                sLogger.debug("connect(): going to call onCreate() for app %s", mApplicationName);
                onCreate();
                mIsCreated = true;
            } catch (Exception e) {
                // during creation, something went wrong.
                // clear resources
                try {
                    // mIsCreated is still false here, so this call does nothing and no
                    // DisconnectRunnable runs; the connection and security manager stay open.
                    disconnect(CAR_DISCONNECTION_TIMEOUT);
                    mIsConnected = false;
                } catch (ConnectionException e1) {
                    sLogger.error(e, "Failed to disconnect (timeout: %d); application %s",
                            timeBetweenTriesMilliSeconds, mApplicationName);
                    // Only reached if disconnect() throws ConnectionException; the exception
                    // logged is the original creation failure.
                    causeValue = "CAUSE_CANNOT_CREATE";
                    return causeValue;
                }
                // After a failed onCreate() the method falls through with causeValue still null,
                // and the block below turns that into "CAUSE_CANNOT_AUTH".
                sLogger.error(e, "failed to create application %s", mApplicationName);
            }

        } else {
            // login failed: the connection is closed here, as disconnect() does nothing for a
            // context that was never created.
            try {
                mCarConnection.disconnect(CAR_DISCONNECTION_TIMEOUT);
            } catch (ConnectionException e) {
                sLogger.error(e, "Failed to disconnect (timeout: %d); application %s",
                        CAR_DISCONNECTION_TIMEOUT, mApplicationName);
            } finally {
                mIsConnected = false;
                mCarConnection = null;
            }
        }

        if (mIsCreated) {
            causeValue = null;
        } else {
            // Covers the case where login succeeded but onCreate() threw; a login failure keeps
            // its own cause.
            if (causeValue == null) { // default to authenticate failure
                causeValue = "CAUSE_CANNOT_AUTH";
            }
        }
        return causeValue;
    }

    /**
     * Disconnect from the car. If called from another thread than the car
     * thread, the disconnection is posted to the car thread; otherwise it is
     * executed directly.
     *
     * @param disconnectionTimeout
     */
    public void disconnect(final int disconnectionTimeout) {
        final Runnable disconnectionRunnable = new DisconnectRunnable(this, disconnectionTimeout);

        // Clearing the flag before running or posting makes a second call a no-op, so the teardown
        // is queued at most once per creation.
        if (mIsCreated) {
            mIsCreated = false;

            // On another thread the teardown is posted, so this returns before the managers are
            // released; on the car thread it finishes synchronously.
            if (mThreadId != Thread.currentThread().getId()) {
                runOnCarThread(disconnectionRunnable);
            } else {
                disconnectionRunnable.run();
            }
        }
    }

    public Context getAndroidContext() {
        return mAndroidContext;
    }

    public String getApplicationName() {
        return mApplicationName;
    }

    public CarConnection getCarConnection() {
        return mCarConnection;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public Looper getLooper() {
        // Falls back to the calling thread's looper, which is null on a thread without one.
        Looper res = mLooper;
        if (res == null) {
            res = Looper.myLooper();
        }
        return res;
    }

    /**
     * Returns the action to be used to reference the security service on this
     * application.
     *
     * @return the action to be used.
     */
    public String getSecurityServiceAction() {
        return mSecurityServiceAction;
    }

    /**
     * Returns the package name of the application running the security service
     * referenced by the action provided through
     * {@link #getSecurityServiceAction()} method on this application.
     *
     * @return the package name to be used.
     */
    public String getSecurityServicePkgName() {
        return mSecurityServicePkgName;
    }

    /**
     * Returns the requested service. This method must be called after a
     * successful connect().
     *
     * @param name
     *            The requested service
     */
    public Object getService(String name) {
        Object res = null;

        // Checked before the name, so even an unknown name throws while disconnected.
        if (!mIsConnected) {
            // This can happen if the context was created but connect() has not
            // been yet called
            throw new IllegalStateException("Connect the CarContext first");
        }

        // Managers are created lazily and cached until DisconnectRunnable nulls them; a null or
        // unknown name returns null. Not synchronized, so concurrent first calls may create two
        // instances.
        if (name != null) {
            if (name.equals(CAR_AUDIO_SERVICE)) {
                if (mAudioManager == null) {
                    mAudioManager = new CarAudioManager(this);
                }
                res = mAudioManager;

            } else if (name.equals(CAR_DATA_SERVICE)) {
                if (mCarDataManager == null) {
                    mCarDataManager = new CarDataManager(this);
                }
                res = mCarDataManager;

            } else if (name.equals(CAR_DIAGNOSE_SERVICE)) {
                if (mDiagnoseManager == null) {
                    mDiagnoseManager = new DiagnoseManager(this);
                }
                res = mDiagnoseManager;

            } else if (name.equals(CAR_TOUCH_COMMAND_SERVICE)) {
                if (mCarTouchCommandManager == null) {
                    // Touch commands, capabilities and the voice recorder are served by internal
                    // subclasses of the public types.
                    mCarTouchCommandManager = new InternalCarTouchCommandManager(this);
                }
                res = mCarTouchCommandManager;

            } else if (name.equals(CAR_AM_SERVICE)) {
                if (mApplicationManager == null) {
                    mApplicationManager = new ApplicationManager(this);
                }
                res = mApplicationManager;

            } else if (name.equals(CAR_VOICE_SERVICE)) {
                if (mVoiceManager == null) {
                    mVoiceManager = new VoiceManager(this);
                }
                res = mVoiceManager;
            } else if (name.equals(CAR_PIA_SERVICE)) {
                if (mPiaManager == null) {
                    mPiaManager = new PiaManager(this);
                }
                res = mPiaManager;
            } else if (name.equals(CAR_MAP_SERVICE)) {
                if (mMapManager == null) {
                    mMapManager = new MapManager(this);
                }
                res = mMapManager;
            } else if (name.equals(CAR_CAPABILITIES_SERVICE)) {
                if (mCapabilityManager == null) {
                    mCapabilityManager = new InternalCapabilityManager(this);
                }
                res = mCapabilityManager;
            } else if (name.equals(CAR_SPEECH_TO_TEXT_SERVICE)) {
                if (mSpeechToTextManager == null) {
                    mSpeechToTextManager = new SpeechToTextManager(this);
                }
                res = mSpeechToTextManager;
            } else if (name.equals(CAR_LIMITATION_SERVICE)) {
                if (mCarLimitationManager == null) {
                    mCarLimitationManager = new LimitationManager(this);
                }
                res = mCarLimitationManager;
            } else if (name.equals(CAR_REMOTE_CONTROL_SERVICE)) {
                if (mRemoteControlManager == null) {
                    mRemoteControlManager = new RemoteControlManager(this);
                }
                res = mRemoteControlManager;
            } else if (name.equals(CAR_VEHICLE_DIAGNOSTICS_SERVICE)) {
                if (mVehicleDiagnosticsManager == null) {
                    mVehicleDiagnosticsManager = new VehicleDiagnosticsManager(this);
                }
                res = mVehicleDiagnosticsManager;
            } else if (name.equals(CAR_VOICE_RECORDER_SERVICE)) {
                if (mVoiceRecorder == null) {
                    mVoiceRecorder = new InternalVoiceRecorder(this);
                }
                res = mVoiceRecorder;
            }
        }
        return res;
    }

    protected abstract void onCreate();

    protected abstract void onTerminate();

    /**
     * This method will be invoked when the application is going to be
     * disconnected from the car.
     */
    public abstract void onTerminating();

    /**
     * Registers a {@link BroadcastReceiver} for the {@link Intent}s matching
     * the given {@link IntentFilter}. Nothing is registered if the context is
     * not connected.
     *
     * <p/>
     * The {@link CarContext} keeps the list of registered receivers so that
     * they can be removed through {@link #unleakReceivers()}.
     *
     * @param receiver
     *            The custom BroadcastReceiver which received the updates from
     *            the car.
     * @param filter
     *            The IntentFilter which expresses the {@link Intent}s the
     *            receiver should receive.
     */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Silently ignored when not connected; registration failures are logged, not thrown.
        if (mHandler != null && mIsConnected) {
            try {
                BroadcastReceiverWrapper newReceiver;
                newReceiver = new BroadcastReceiverWrapper(mMainLooperHandler, mHandler, receiver,
                        filter);
                newReceiver.register();
                // Registering the same receiver again replaces its wrapper in the map without
                // unregistering the old one.
                mReceivers.put(receiver, newReceiver);
            } catch (Exception e) {
                sLogger.error(e, "receiver cannot be registered, ignoring");
            }
        }
    }

    /**
     * This method will execute the runnable on the CarThread.
     *
     * @param runnable
     *            The runnable to execute
     */
    public synchronized void runOnCarThread(Runnable runnable) {
        runOnCarThread(runnable, 0L);
    }

    /**
     * This method will execute the runnable on the CarThread after a specified
     * time period (in ms) has passed.
     *
     * @param runnable
     *            The runnable to execute
     * @param delay
     *            The duration in ms to wait before posting the runnable to the
     *            handler
     */
    public synchronized void runOnCarThread(Runnable runnable, long delay) {

        if (mHandler != null && mIsConnected) {
            try {
                // Debug mode is fixed off in Connected's static initializer, so the timing wrapper
                // is never applied as shipped.
                if (Connected.isDebugMode()) {
                    // Test runtime of runnable and send warning if too long
                    runnable = new TimedRunnable(this, runnable);
                }

                if (delay == 0) {
                    mHandler.post(runnable);
                } else {
                    mHandler.postDelayed(runnable, delay);
                }
            } catch (final Exception ex) {
                sLogger.error(ex, "could not post runnable, ignoring");
            }
        } else {
            // A dead context does not throw here; the attempt is only recorded in a log file and
            // the runnable is dropped.
            DateLogFileWriter.write("dead_carapplication_warning_" + getApplicationName(),
                    new IllegalStateException("Called on dead CarApplication '" + mApplicationName
                            + "'"));
        }
    }

    /**
     * Posts the runnable to the CarThread under the given tag. It is only
     * executed if no other runnable with the same tag has been posted since.
     *
     * @param tag
     *            The tag identifying the task
     * @param runnable
     *            The runnable to execute
     */
    public synchronized void runOnCarThread(String tag, Runnable runnable) {
        // Unlike the untagged overloads, this one throws when the context is dead.
        if (mHandler == null || !mIsConnected) {
            throw new IllegalStateException("Called on dead CarApplication '" + mApplicationName + "'");
        }
        try {
            TaggedRunnable taggedRunnable = new TaggedRunnable(tag, runnable);
            // Replacing the map entry is what cancels the earlier runnable with the same tag: it
            // stays queued but its run() finds itself no longer stored.
            mTaggedRunnables.put(tag, taggedRunnable);
            mHandler.post(taggedRunnable);
        } catch (Exception e) {
            sLogger.error(e, "could not post runnable, ignoring");
        }
    }

    /**
     * This inner class will handle the execution of a runnabel which has a
     * tag/name identifying the task. If another instance of a runnable using
     * the same label is posted, then the previous one in the queue will be
     * ignored and the latter will be the only one remaining on the message
     * queue. This is useful when the application does not need to process all
     * the notifications, but only those which are still in the queue. This
     * helps avoiding non-necessary processing.
     *
     */
    final class TaggedRunnable implements Runnable {

        String tag;

        Runnable runnable;

        public TaggedRunnable(final String tag, final Runnable runnable) {
            this.tag = tag;
            this.runnable = runnable;
        }

        /**
         * Execute the code only if the runnable with the specified tag / name
         * is the one which is currently stored on the message queue.
         */
        @Override
        public void run() {
            // The entry is removed only when it is this runnable, so a stale runnable leaves the
            // newer entry in place and the last posted wins.
            // Reference equality is deliberate.
            final boolean isLast;
            synchronized (CarContext.this) {
                isLast = mTaggedRunnables.get(tag) == TaggedRunnable.this;
                if (isLast) {
                    mTaggedRunnables.remove(tag);
                }
            }
            if (isLast) {
                runnable.run();
            }
        }
    }

    /**
     * This method will execute the runnable on the CarThread after a specified
     * time period (in ms) has passed. It behaves like
     * {@link #runOnCarThread(Runnable, long)}.
     *
     * @param runnable
     *            The runnable to execute
     * @param delay
     *            The duration in ms to wait before posting the runnable to the
     *            handler
     */
    public synchronized void runOnCarThreadDelayed(final Runnable runnable, final long delay) {
        runOnCarThread(runnable, delay);
    }

    /**
     * Set the Android context. This is required to register broadcast
     * receivers.
     *
     * @param androidContext
     *            Android context
     */
    public void setAndroidContext(Context androidContext) {
        // Requires androidContext to be non-null; also publishes it in the static
        // Connected.androidContext.
        mMainLooperHandler = new Handler(androidContext.getMainLooper());
        mAndroidContext = androidContext;

        Connected.androidContext = androidContext;
    }

    public void setApplicationName(String applicationName) {
        mApplicationName = applicationName;
    }

    public void setSecurityServiceAction(String action) {
        mSecurityServiceAction = action;
    }

    public void setSecurityServicePkgName(String pkg) {
        mSecurityServicePkgName = pkg;
    }

    /**
     * This method will take all the {@link BroadcastReceiver}s which have not
     * been de-registered and unregister them, then clear the list of
     * registered receivers.
     *
     */
    public void unleakReceivers() {
        // Unregisters every tracked wrapper, logging each as a leak, then empties the map.
        for (BroadcastReceiverWrapper receiver : mReceivers.values()) {
            sLogger.warn("removing leaking receiver " + receiver);
            receiver.unregister();
        }
        mReceivers.clear();
    }

    /**
     * This method will unregister {@link BroadcastReceiver}s previously
     * registered through
     * {@link #registerReceiver(BroadcastReceiver, IntentFilter)}.
     *
     * @see #registerReceiver(BroadcastReceiver, IntentFilter)
     *
     * @param receiver
     *            The custom BroadcastReceiver which received the updates from
     *            the car.
     */
    public void unregisterReceiver(BroadcastReceiver receiver) {
        if (mReceivers.containsKey(receiver)) {
            BroadcastReceiverWrapper recWrapper;
            try {
                recWrapper = mReceivers.get(receiver);
                // A key can map to null only if put() stored null, which registerReceiver() never
                // does.
                if (recWrapper == null) {
                    sLogger.error(
                            "Receiver (%s) wasn't registered by this carContext (%s, %s)",
                            receiver, this, getApplicationName());
                    recWrapper = new BroadcastReceiverWrapper(mMainLooperHandler, mHandler,
                            receiver);
                }
                recWrapper.unregister();
            } catch (Exception e) {
                sLogger.error(e, "receiver wasn't registered, ignoring");
            }
            try {
                // The entry is removed even if unregister() failed.
                mReceivers.remove(receiver);
            } catch (Exception e) {
                // do nothing
            }
        }
    }
}
