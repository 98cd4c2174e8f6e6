/*
 * Process-wide singleton that takes audio focus requests by broadcast, keeps one AudioConnection
 * per application id and stream type, and keeps one state machine per application id plus a shared
 * one for interrupt streams. initialize must run first: it creates the connection map and the
 * interrupt state machine, registers the request receiver and fetches the car's audio adapter.
 * destroy unregisters the receiver, releases all connections and clears this state. Focus requests
 * become state machine events, and the handleOn methods drive the AudioConnection for a given
 * application. Focus changes and multimedia button events go back to applications as broadcasts,
 * and the last application to gain focus is stored in shared preferences.
 */
package com.sysalio.connected.core.av;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.core.car.media.lifecycle.AudioConnectionStatemachine;
import com.sysalio.connected.internal.media.AudioFocusHolder;
import com.sysalio.connected.internal.remoting.AudioAdapter;
import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.media.CarAudioManager;
import com.sysalio.connected.media.CarAudioManager.AudioFocus;
import com.sysalio.connected.media.CarAudioManager.StreamType;

import java.util.HashMap;
import java.util.Map;

public enum InternalCarAudioManager {

    INSTANCE;

    private static final Logger sLogger = Logger.getLogger("connected.library.audio");

    /**
     * Keyed only by application id, so all non-interrupt streams of one application share a state
     * machine.
     */
    private final Map<String, AudioConnectionStatemachine> mStateMachinesMap = new HashMap<String, AudioConnectionStatemachine>();

    private BroadcastReceiver mAudioFocusRequestReceiver;

    private CarContext mCarContext;

    private AudioConnectionStatemachine mInterruptStateMachine;

    /**
     * Keyed by the application id joined with the stream type's string form; null until initialize
     * runs.
     */
    private Map<String, AudioConnection> mAudioConnections;

    private AudioAdapter mCarAudioAdapter;
    private CarConnection mCarConnection;
    private Context mAndroidContext;

    private class AudioFocusRequestReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            AudioFocusHolder afHolder = new AudioFocusHolder(intent);
            onAudioFocusRequest(afHolder);
        }
    }

    private void onAudioFocusRequest(AudioFocusHolder audioFocus) {
        sLogger.debug("onAudioFocusRequest(%s)", audioFocus.toString());

        // GAIN makes sure a connection exists before the state machine sees the request, and LOSS
        // only informs the state machine. GAIN_ON_LUM creates the connection and starts observing,
        // and any other focus value is ignored.
        if (audioFocus.getAudioFocus() == CarAudioManager.AudioFocus.GAIN) {
            createAudioConnection(audioFocus.getApplicationId(), audioFocus.getStreamType());
            getStateMachine(audioFocus.getStreamType(), audioFocus.getApplicationId())
                    .onFocusRequestEvent(audioFocus.getApplicationId(),
                            audioFocus.getStreamType().ordinal());
        } else if (audioFocus.getAudioFocus() == CarAudioManager.AudioFocus.LOSS) {
            getStateMachine(audioFocus.getStreamType(), audioFocus.getApplicationId())
                    .onFocusReleaseEvent(audioFocus.getApplicationId(),
                            audioFocus.getStreamType().ordinal());
        } else if (audioFocus.getAudioFocus() == CarAudioManager.AudioFocus.GAIN_ON_LUM) {
            handleOnAudioFocusRegisterForLUM(audioFocus);
        }
    }

    private void handleOnAudioFocusRegisterForLUM(AudioFocusHolder audioFocus) {
        getAudioConnection(audioFocus.getApplicationId(), audioFocus.getStreamType(), true).startObservingLum();
    }

    /**
     * Destroy the internal car audio manager instance.
     */
    public void destroy(String applicationName) {
        sLogger.debug("destroy()");
        
        // Each teardown step has its own try, so a failure while unregistering the receiver does
        // not stop the connections from being released.
        try {
            unregisterAudioFocusRequestReceiver();
        } catch (Exception e) {
            sLogger.error(e, "cannot unregister receiver");
        }
        
        try {
            destroyConnections();
        } catch (Exception e) {
            sLogger.error(e, "cannot abandon focus");
        }

        mCarContext = null;
        mAndroidContext = null;

        mCarAudioAdapter = null;
        mCarConnection = null;

        mStateMachinesMap.clear();
        mAudioConnections.clear();
    }

    public AudioConnectionStatemachine getStateMachine(StreamType streamType, String applicationId) {
        AudioConnectionStatemachine result = null;
        // INTERRUPT streams from every application share the one state machine made in initialize.
        // Other stream types get a machine per application, created on the first lookup and always
        // built for ENTERTAINMENT. For example, the first non-interrupt lookup for app A creates
        // A's machine, and every later non-interrupt lookup for A returns that same machine.
        if (streamType.equals(StreamType.INTERRUPT)) {
            result = mInterruptStateMachine;
        } else {
            if (!mStateMachinesMap.containsKey(applicationId)) {
                mStateMachinesMap.put(applicationId,
                        new AudioConnectionStatemachine(StreamType.ENTERTAINMENT));
            }
            result = mStateMachinesMap.get(applicationId);
        }
        return result;
    }

    public void handleAudioSwitchError(String installedAudioApp, String currentlyActiveAudioApp,
            String allowedAudioApp) {
        sLogger.warn("Error switching Audio Focus : oldAppId = %s; newAppId = %s;"
                + " deactivatedAppId = %s", installedAudioApp,
                currentlyActiveAudioApp, allowedAudioApp);
    }

    public void handleOnAudioFocusRelease(String applicationId, StreamType streamType) {
        // Passes false so no connection is created; the connection for this application and stream
        // type must already exist.
        getAudioConnection(applicationId, streamType, false).releaseAudioFocus2();
    }

    public void handleOnAudioFocusRequest(String applicationId, StreamType streamType) {
        // Creates the connection if needed before requesting focus on it.
        getAudioConnection(applicationId, streamType, true).requestAudioFocus2();
    }

    public void initialize(CarContext carContext) {
        sLogger.debug("initialize(%s, carContext = %s)", carContext.getApplicationName(), carContext);
        mCarContext = carContext;
        mAndroidContext = mCarContext.getAndroidContext();
        // The map and the interrupt state machine exist before the receiver is registered, so a
        // request that arrives right away finds them.
        mAudioConnections = new HashMap<String, AudioConnection>();
        mInterruptStateMachine = new AudioConnectionStatemachine(StreamType.INTERRUPT);
        registerAudioFocusRequestReceiver();
        mCarConnection = carContext.getCarConnection();
        sLogger.debug("mCarConnection = %s", mCarConnection);
        // Looks up the adapter by name; every AudioConnection created afterwards is given this
        // instance.
        mCarAudioAdapter = (AudioAdapter) mCarConnection
                .getAdapter("AUDIO_ADAPTER");
        sLogger.debug("mCarAudioAdapter = %s", mCarAudioAdapter);
    }

    public void notifyAudioFocusChanged(AudioFocusHolder afHolder) {
        sLogger.debug("notifyAudioFocusChanged(%s)", afHolder.toString());

        // A GAIN for the placeholder id UNKNOWN_APP_ID, compared ignoring case, is attributed to
        // the application saved by the last GAIN; if none is saved, the id becomes null.
        if (afHolder.getAudioFocus() == AudioFocus.GAIN
                && afHolder.getApplicationId()
                        .equalsIgnoreCase("UNKNOWN_APP_ID")) {
            afHolder.setApplicationId(getAudioLumApplication());
        }

        saveAudioLumApplication(afHolder.getApplicationId(), afHolder.getAudioFocus());

        Intent intent = afHolder.toIntent();
        // The action ends with the application id, so only receivers registered for that
        // application's action get the notification.
        intent.setAction("com.sysalio.connected.app.ACTION_CAR_AUDIO_FOCUS_CHANGED_NOTIFICATION_"
                + afHolder.getApplicationId());

        mAndroidContext.sendBroadcast(intent);
    }

    public void notifyMultimediaButtonEvent(int buttonEvent) {
        sLogger.debug("notifyMultimediaButtonEvent(%s)", buttonEvent);

        final Intent intent = new Intent("com.sysalio.connected.app.ACTION_CAR_AUDIO_MULTIMEDIA_BUTTON_NOTIFICATION");

        intent.putExtra("EXTRA_MULTIMEDIA_BUTTON_EVENT", buttonEvent);

        mAndroidContext.sendBroadcast(intent);
    }

    private void saveAudioLumApplication(String currentLumApp, CarAudioManager.AudioFocus focus) {
        SharedPreferences.Editor editor = mAndroidContext.getSharedPreferences(
                "PREFS_FILE", Context.MODE_PRIVATE).edit();
        // GAIN records the application, LOSS removes the entry, and other focus values leave it as
        // it is; commit writes the change synchronously.
        if (focus == CarAudioManager.AudioFocus.GAIN) {
            editor.putString("PREFS_AUDIO_LUM_APPID", currentLumApp);
        } else if (focus == CarAudioManager.AudioFocus.LOSS) {
            editor.remove("PREFS_AUDIO_LUM_APPID");
        }
        editor.commit();
    }

    private String getAudioLumApplication() {
        SharedPreferences settings = mAndroidContext.getSharedPreferences(
                "PREFS_FILE", Context.MODE_PRIVATE);
        String result = null;
        // Returns null when no application is stored.
        if (settings.contains("PREFS_AUDIO_LUM_APPID")) {
            result = settings.getString("PREFS_AUDIO_LUM_APPID",
                    "UNKNOWN_APP_ID");

        } else {
            result = null;
        }
        return result;
    }

    private void destroyConnections() {
        // Each connection releases its car handle before the map is emptied.
        for (AudioConnection ac : mAudioConnections.values()) {
            ac.destroy2();
        }
        mAudioConnections.clear();
    }

    private void unregisterAudioFocusRequestReceiver() {
        sLogger.debug("unregisterAudioFocusRequestReceiver(mCarContext = %s, mAudioFocusRequestReceiver = %s)",
                mCarContext, mAudioFocusRequestReceiver);
        // Skips unregistering when no receiver was ever registered.
        if (mAudioFocusRequestReceiver != null) {
            mCarContext.unregisterReceiver(mAudioFocusRequestReceiver);
        }
    }

    private void registerAudioFocusRequestReceiver() {
        mAudioFocusRequestReceiver = new AudioFocusRequestReceiver();
        sLogger.debug("registerAudioFocusRequestReceiver(mCarContext = %s, mAudioFocusRequestReceiver = %s)",
                mCarContext, mAudioFocusRequestReceiver);
        mCarContext.registerReceiver(mAudioFocusRequestReceiver,
                new IntentFilter("com.sysalio.connected.app.ACTION_CAR_AUDIO_FOCUS_REQUEST"));
    }

    private void createAudioConnection(String applicationId,
            CarAudioManager.StreamType streamType) {
        // Only the first call per application id and stream type creates a connection.
        if (!mAudioConnections.containsKey(applicationId + streamType)) {
            mAudioConnections.put(applicationId + streamType,
                    new AudioConnection(applicationId, mCarAudioAdapter, streamType));
        }
    }

    private AudioConnection getAudioConnection(String applicationId, StreamType streamType,
            boolean create) {
        if (create) {
            createAudioConnection(applicationId, streamType);
        }
        // Returns null when create is false and no connection exists for this application and
        // stream type.
        return mAudioConnections.get(applicationId + streamType);
    }

}
