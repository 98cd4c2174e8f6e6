package com.sysalio.connected.core.speech;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.car.CdsObserver;
import com.sysalio.connected.internal.speech.SpeechManager;

/**
 * Observes the car data store for changes to the speech engine state.
 */
public class CdsSpeechEngineObserver extends CdsObserver {
    
    /**
     * Internal state of speech engine information.
     */
    SpeechManager.SpeechEngineState speechEngineState = SpeechManager.SpeechEngineState.UNDEFINED;
    
    /**
     * The intent broadcast receiver which answers queries for the TTS engine
     * state with the last known state.
     */
    private final BroadcastReceiver speechReceiver = new BroadcastReceiver() {
        // Answers a state query with the last state seen from the car data store, which is
        // UNDEFINED until the first update arrives.
        @Override
        public void onReceive(Context context, Intent intent) {
            final Intent stateIntent = new Intent("ACTION_TTS_ENGINE_NOTIFICATION");
            // The state is sent as the enum ordinal, so receivers depend on the declaration order
            // of SpeechEngineState.
            stateIntent.putExtra("EXTRA_TTS_NOTIFICATION_STATE",
                    speechEngineState.ordinal());
            carContext.getAndroidContext().sendBroadcast(stateIntent);
        }
    };

    /**
     * Creates a new instance.
     * @param carContext the car context for which the speech engine state is observed.
     */
    public CdsSpeechEngineObserver(CarContext carContext) {
        super(carContext);
        
        this.carContext.registerReceiver(speechReceiver,
                new IntentFilter("ACTION_TTS_ENGINE_QUERY"));

        // INFO: register listener for the speech engine state (CDS key 113)
        registerCdsListener(113, 100);
    }
    
    /**
     * Broadcasts the state of the speech engine.
     * @param information information about the engine state
     */
    private void broadcastState(SpeechEngineInformation information) {
        // update new last known state
        speechEngineState = information.state;

        // The per-type action name is built from the type string, e.g. type "X" gives
        // "ACTION_TTS_ENGINE_NOTIFICATION_X".
        String stateNotificationAction = "ACTION_TTS_ENGINE_NOTIFICATION_"
                + information.type;
        logger.debug("Notify TTS status changed a=%s, s=%d", stateNotificationAction,
                information.state.ordinal());

        Intent intent = new Intent(stateNotificationAction);
        intent.putExtra("EXTRA_TTS_NOTIFICATION_STATE",
                information.state.ordinal());
        intent.putExtra("EXTRA_TTS_NOTIFICATION_BLOCKS_COUNT", information.blocksCount);
        intent.putExtra("EXTRA_TTS_NOTIFICATION_BLOCK_INDEX", information.blockIndex);
        carContext.getAndroidContext().sendBroadcast(intent);

        // Updates of type "UNDEFINED" get only the per-type broadcast; every other type also fires
        // the generic notification that query receivers listen for.
        if (!information.type.equals("UNDEFINED")) {
            intent = new Intent("ACTION_TTS_ENGINE_NOTIFICATION");
            intent.putExtra("EXTRA_TTS_NOTIFICATION_STATE",
                    information.state.ordinal());
            carContext.getAndroidContext().sendBroadcast(intent);
        }
    }
    
    /**
     * Unregisters all receivers.
     */
    public void dispose() {
        // The receiver is unregistered before destroy(), which undoes the registration done in the
        // constructor.
        carContext.unregisterReceiver(speechReceiver);
        destroy();
    }

    @Override
    protected void notifyListeners(int key, String newValue) {
        // INFO: handle updates of the speech engine state
        if (key == 113) {
            // parse the new data
            SpeechEngineInformation information = SpeechHelper.parse(newValue);
            // Parse errors and error payloads from the store both come back as null and are
            // dropped without a broadcast.
            if (information != null) {
                logger.debug(information.toString());
                broadcastState(information);
            }
        }
    }
}
