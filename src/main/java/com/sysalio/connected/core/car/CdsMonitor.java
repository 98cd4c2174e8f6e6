/*
 * Bridges car data between the car data manager, or a debug replayer, and other apps through
 * broadcasts that require the car data permission. Apps broadcast requests to read a value or to
 * register a listener. The monitor answers from the observation list's last known value, or else
 * asks the manager and caches the answer. Changes that reach onPropertyChanged2 are cached and
 * then rebroadcast as updates. initialize2() creates the observation list that every handler
 * reads, so it must run first, and shutdown() undoes it.
 */
package com.sysalio.connected.core.car;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.car.CarDataException;
import com.sysalio.connected.internal.car.InternalCarDataManager;
import com.sysalio.connected.internal.remoting.CdsAdapterCallback;
import com.sysalio.connected.internal.util.Logger;

public class CdsMonitor {
    private static final Logger log = Logger.getLogger("connected.core.car");
    /** Held by the project's apps (their manifests): only they send requests and read the car data. */
    private static final String PERMISSION_CAR_DATA = "com.sysalio.connected.permission.CAR_DATA";
    /**
     * The replayer is also given this callback, so replayed values take the same path as values
     * from the manager.
     */
    private final CdsAdapterCallback adapterCallback = new CdsMonitorAdapterCallback(this);
    private final BroadcastReceiver valueRequestReceiver =
            new CdsMonitorValueRequestReceiver(this);
    private final BroadcastReceiver updateReceiver =
            new CdsMonitorUpdateReceiver(this);
    private final BroadcastReceiver listenerReceiver =
            new CdsMonitorListenerReceiver(this);
    final CarContext carContext;
    private final CdsRecorder recorder;
    private final CdsReplayer replayer;
    private ObservationList observations;
    private InternalCarDataManager carDataManager;

    public CdsMonitor(CarContext carContext) {
        log.info("CdsMonitor()");
        this.carContext = carContext;

        // The recorder and replayer exist only in debug mode and are null otherwise, so each use
        // of them is guarded by Connected.isDebugMode().
        if (Connected.isDebugMode()) {
            this.recorder = new CdsRecorder(carContext);
            this.replayer = new CdsReplayer(adapterCallback);
        } else {
            recorder = null;
            replayer = null;
        }
    }

    private void sendQueryResponse(int resultCode, String type, String value) {
        // The ident passed in as type is appended to the action name, so a requester can listen
        // for the answer to its own ident only.
        Intent intent = new Intent("ACTION_QUERY_CDS_VALUE_RESPONSE" + type);
        intent.putExtra("EXTRA_QUERY_CDS_VALUE_RESULT_CODE", resultCode);
        intent.putExtra("EXTRA_QUERY_CDS_VALUE_IDENT", type);
        intent.putExtra("EXTRA_QUERY_CDS_VALUE_RESULT", value);
        carContext.getAndroidContext().sendBroadcast(intent, PERMISSION_CAR_DATA);
    }

    /**
     * Result codes are 0 on success (including a cache hit or no manager at all), 1 on
     * CarDataException and 2 on IllegalArgumentException.
     */
    final void handleGetValueRequest2(Intent intent) {
        int result = 0;
        final int type = intent.getIntExtra("EXTRA_QUERY_CDS_VALUE_TYPE", -1);
        final String ident = intent.getStringExtra("EXTRA_QUERY_CDS_VALUE_IDENT");
        log.debug("handleGetValueRequest(%d)", type);

        // A cached value is answered at once, without calling the manager or registering a
        // listener.
        String value = observations.getLastKnownValue(type);
        if (value == null) {
            // A cache miss also registers a listener for the type, so that later changes keep the
            // cache filled.
            handleRegisterListener(intent);

            if (carDataManager != null) {
                try {
                    value = (String) carDataManager.getValue2(type, ident);
                    observations.updateValue(type, value);
                } catch (CarDataException e) {
                    result = 1;
                    log.warn("InternalCarDataManager.getValue(%d, %s) generates an exception, %s",
                            type, ident, e.getMessage());
                } catch (IllegalArgumentException e) {
                    result = 2;
                    log.warn("InternalCarDataManager.getValue(%d, %s) generates an exception, %s",
                            type, ident, e.getMessage());
                }
            }
        }
        // A response is always sent. With no manager, as when replaying, it carries result 0 and a
        // null value.
        sendQueryResponse(result, ident, value);
    }

    final void onPropertyChanged2(String ident, String value) {
        log.debug("onPropertyChanged(%s, %s)", ident, value);

        // Caching before broadcasting means a request that arrives after the update already sees
        // the new value.
        observations.updateValue(ident, value);
        sendUpdateValueResponse2(ident, value);
    }

    final void handleRegisterListener(Intent intent) {
        // A missing type extra gives -1, and a missing interval gives 1000.
        int type = intent.getIntExtra("EXTRA_QUERY_CDS_VALUE_TYPE", -1);
        int interval = intent.getIntExtra("EXTRA_QUERY_CDS_UPDATE_INTERVAL", 1000);
        observations.put(type, new CdsProperty(type, interval));
    }

    private void sendUpdateValueResponse2(String ident, String value) {
        try {
            // For example, "42" is broadcast as type 42, while "speed" throws here and is dropped.
            final int type = Integer.parseInt(ident);
            Intent intent = new Intent("ACTION_QUERY_CDS_VALUE_UPDATE");
            intent.putExtra("EXTRA_QUERY_CDS_VALUE_TYPE", type);
            intent.putExtra("EXTRA_QUERY_CDS_VALUE_RESULT", value);
            log.debug("sendUpdateValueResponse(%d, %s)", type, value);
            carContext.getAndroidContext().sendBroadcast(intent, PERMISSION_CAR_DATA);
        } catch (NumberFormatException e) {
            // idents that are not numeric are not broadcast
        }
    }

    private boolean isRecordingEnabled() {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(carContext.getAndroidContext());
        // Recording is opt-in and off unless this preference is set.
        return preferences.getBoolean("debug.cds.recording", false);
    }

    /**
     * Registers at once, not later on the main thread as the car context does, so that the requests sent right
     * after initialize2() (the application manager's own listeners) arrive; the receivers hand each intent to the
     * car thread.
     */
    private void register(BroadcastReceiver receiver, String action) {
        Context context = carContext.getAndroidContext();
        // The flag argument exists from API 33. RECEIVER_EXPORTED lets broadcasts from other apps
        // that hold the permission reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter(action), PERMISSION_CAR_DATA, null,
                    Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(action), PERMISSION_CAR_DATA, null);
        }
    }

    public void initialize2() {
        log.info("initialize()");
        register(valueRequestReceiver, "ACTION_QUERY_CDS_VALUE_REQUEST");
        register(updateReceiver, "ACTION_QUERY_CDS_MULTIMEDIA_VALUE_UPDATE");
        register(listenerReceiver, "ACTION_QUERY_CDS_REGISTER_LISTENER");

        observations = new ObservationList(null);

        // In debug mode a successful replay replaces the manager, so no manager is built. In
        // release the short-circuit never touches the null replayer.
        if (!Connected.isDebugMode() || !replayer.startReplaying2()) {
            carDataManager = new InternalCarDataManager(carContext, adapterCallback);
            observations.setDataManager(carDataManager);

            if (Connected.isDebugMode() && isRecordingEnabled()) {
                recorder.startRecording();
            }
        }
    }

    public void shutdown() {
        if (Connected.isDebugMode()) {
            // Recording and replay are stopped before the observations are cleared.
            if (recorder.isRecording()) {
                recorder.stopRecording();
            }

            if (replayer.isReplaying()) {
                replayer.stopReplaying2();
            }
        }

        observations.clear();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so shutdown() needs an earlier initialize2().
        carContext.getAndroidContext().unregisterReceiver(valueRequestReceiver);
        carContext.getAndroidContext().unregisterReceiver(updateReceiver);
        carContext.getAndroidContext().unregisterReceiver(listenerReceiver);
    }
}
