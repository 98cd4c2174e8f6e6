/*
 * Links one application's audio stream to a handle on the car side and turns adapter callbacks
 * into state machine events. The handle starts invalid and is created lazily by requestAudioFocus2
 * or startObservingLum, which also register the shared adapterCallback with the adapter.
 * releaseAudioFocus2 only mutes an existing handle, while destroy2 releases it and resets it to
 * invalid. Each callback event is matched against the current handle, then routed to the state
 * machine that InternalCarAudioManager returns for the event's stream type and this application
 * id.
 */
package com.sysalio.connected.core.av;

import com.sysalio.connected.core.car.media.lifecycle.AudioConnectionStatemachine;
import com.sysalio.connected.internal.remoting.AudioAdapter;
import com.sysalio.connected.internal.remoting.AudioAdapterCallback;
import com.sysalio.connected.internal.remoting.etch.EtchCarConnection;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.media.CarAudioManager.StreamType;

/**
 * Connection class to act as medium between the state machine and the car.
 *
 */
public class AudioConnection {

    public static final int CONNECTION_TYPE_FIRST = 0;
    public static final int CONNECTION_TYPE_SECOND = 1;
    public static final int CONNECTION_TYPE_THIRD = 2;
    /**
     * Marks that no car handle is held; the create and release paths test for this value, and the
     * callbacks compare their audio type against carAvHandle.
     */
    private static final int INVALID_HANDLE = -1;

    final String applicationId;
    /**
     * Holds the ordinal of the StreamType given to the constructor; StreamType.toEnum turns such
     * numbers back into stream types in the callbacks.
     */
    final int connectionType;

    /**
     * The audio adapter used for keeping communication with the car.
     */
    public AudioAdapter audioAdapter;

    /**
     * Car-side handle, valid only after createAvConnection succeeds and until destroy2 resets it.
     */
    int carAvHandle = INVALID_HANDLE;

    static final Logger logger = Logger.getLogger("connected.library.audio");

    /**
     * Every handler except onStopped ignores events whose audio type differs from carAvHandle, so
     * this connection reacts only to events for its own handle.
     */
    private final AudioAdapterCallback adapterCallback = new AudioAdapterCallback() {

        @Override
        public void onSourceChanged(int audioType, int connectionType) {
            if (audioType == carAvHandle) {
                logger.debug("onConnectionGranted handle=%d, conntype=%d",
                        carAvHandle,
                        connectionType);
                // The state machine is looked up by the stream type carried in the event, not by
                // this connection's own type.
                final AudioConnectionStatemachine statemachine = InternalCarAudioManager.INSTANCE
                        .getStateMachine(
                                StreamType.toEnum(connectionType), applicationId);

                statemachine
                        .onConnectionGrantedEvent(applicationId, connectionType);
            }
        }

        @Override
        public void onError(int audioType, int connectionType) {
            if (audioType == carAvHandle) {
                logger.debug("onConnectionDeactivated handle=%d, conntype=%d",
                        carAvHandle,
                        AudioConnection.this.connectionType);
                final AudioConnectionStatemachine statemachine = InternalCarAudioManager.INSTANCE
                        .getStateMachine(
                                StreamType.toEnum(connectionType), applicationId);

                // An error on this handle is reported to the state machine as a deactivation.
                statemachine.onConnectionDeactivatedEvent(applicationId,
                        connectionType);
            }
        }

        @Override
        public void onStopped(int connectionType, int buttonEvent) {
            // Button events are forwarded without checking the handle.
            InternalCarAudioManager.INSTANCE.notifyMultimediaButtonEvent(buttonEvent);
        }

        @Override
        public void onStateChanged(int audioType, int connectionType, int playerState) {
            // Player state changes also need a matching connection type; after the state machine
            // is notified, the same three values are passed on to setVolumeLimits.
            if (audioType == carAvHandle && connectionType == AudioConnection.this.connectionType) {
                logger.debug("onRequestPlayerState attempt handle=%d, conntype=%d, playerstate=%d",
                        carAvHandle,
                        connectionType,
                        playerState);
                final AudioConnectionStatemachine stateMachine = InternalCarAudioManager.INSTANCE
                        .getStateMachine(StreamType.toEnum(connectionType), applicationId);
                stateMachine
                        .onPlayerStatusEvent(applicationId, connectionType, playerState);

                audioAdapter
                        .setVolumeLimits(audioType, connectionType, playerState);
            }
        }

        @Override
        public void onVolumeChanged(int audioType, int connectionType) {
            if (audioType == carAvHandle) {
                logger.debug("onConnectionDenied handle=%d, connType=%d", carAvHandle,
                        connectionType);
                final AudioConnectionStatemachine statemachine = InternalCarAudioManager.INSTANCE
                        .getStateMachine(
                                StreamType.toEnum(connectionType), applicationId);
                // A volume change on this handle is reported to the state machine as a denied
                // connection.
                statemachine.onConnectionDeniedEvent(
                        applicationId,
                        connectionType);
            }
        }
    };

    /**
     * Creates a new AudioConnection.
     * 
     * @param applicationId
     *            the application id the Audio Connection is created for.
     * @param audioAdapter
     *            the internal audio adapter (used for communicating with the
     *            car).
     * @param streamType
     *            the StreamType of the represented connection.
     */
    public AudioConnection(final String applicationId, final AudioAdapter audioAdapter,
            final StreamType streamType) {
        logger.debug("AudioConnection(%s, %s)", applicationId, streamType);
        this.applicationId = applicationId;
        this.connectionType = streamType.ordinal();
        this.audioAdapter = audioAdapter;
    }

    public void requestAudioFocus2() {
        logger.debug("requestAudioFocus(%s) mCarAVHandle = %s, mConnectionType = %s",
                applicationId, carAvHandle, connectionType);
        // The first focus request creates the handle, and later requests reuse it.
        if (carAvHandle == INVALID_HANDLE) {
            createAvConnection();
        }
         audioAdapter.setVolume(carAvHandle, connectionType);
    }

    public void releaseAudioFocus2() {
        logger.debug("releaseAudioFocus() mCarAVHandle = %s, mConnectionType = %s", carAvHandle,
                connectionType);
        // Releasing focus only mutes the handle and keeps it, so the next request skips creation;
        // without a handle there is nothing to mute.
        if (carAvHandle != INVALID_HANDLE) {
             audioAdapter.setMuted(carAvHandle, connectionType);
        }
    }

    public void startObservingLum() {
        logger.debug("startObservingLUM(%s)", applicationId);
        // Creates the handle and registers the callback without requesting focus, so events can
        // arrive before any focus request.
        if (carAvHandle == INVALID_HANDLE) {
            createAvConnection();
        }
    }

    public void destroy2() {
        logger.debug("destroy()");
        if (audioAdapter != null) {
            try {
                // Release is attempted whatever the handle value, and any exception is logged and
                // swallowed so that destroyConnections can go on to the remaining connections.
                audioAdapter.release(carAvHandle);
            } catch (Exception e) {
                logger.debug("Error on destroying AudioConnection mCarAVHandle = %s",
                        carAvHandle);
            }
            // Resetting to invalid lets a later focus request create a new handle.
            carAvHandle = INVALID_HANDLE;
        }
    }

    private void createAvConnection() {
        try {
            logger.debug("createAVConnection(%s)", applicationId);
            // The adapter must be an EtchCarConnection.InternalAudioAdapter; if the cast or the
            // creation throws, the exception is caught and carAvHandle keeps its old value, so the
            // next request tries again.
            carAvHandle = ((EtchCarConnection.InternalAudioAdapter) audioAdapter)
                    .createAvHandle(applicationId);
            logger.debug("mCarAVHandle = %s", carAvHandle);

            // The handle is assigned first because both the registration and the callback filters
            // use it.
            audioAdapter.registerCallback(carAvHandle, adapterCallback);
            audioAdapter.setListener(adapterCallback);
        } catch (Exception e) {
            logger.debug("Error on creating AudioConnection");
        }
    }
}
