package com.sysalio.connected.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.media.AudioFocusHolder;
import com.sysalio.connected.internal.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper to manage the sharing of audio resources with the In-Car
 * entertainment system.
 */
public class CarAudioManager {

    /**
     * Intent action used to request audio focus changes. This intent must
     * include the calling applications package name, the audio focus and the
     * stream type.
     *
     * @see CarAudioManager#EXTRA_AUDIO_CONNECTION_HANDLE package name
     * @see CarAudioManager#EXTRA_AUDIO_CONNECTION_FOCUS the requested focus
     *      state
     * @see CarAudioManager#EXTRA_AUDIO_CONNECTION_TYPE the audio stream type
     */
    public static final String ACTION_CAR_AUDIO_FOCUS_REQUEST = "com.sysalio.connected.app.ACTION_CAR_AUDIO_FOCUS_REQUEST";

    /**
     * Intent action the in-car entertainment system uses to send notifications
     * about changing focus for different audio stream types. The app has to
     * register to these changes using its application name.
     *
     * @see CarAudioManager#EXTRA_AUDIO_CONNECTION_HANDLE contains the name of
     *      the app.
     * @see CarAudioManager#EXTRA_AUDIO_CONNECTION_FOCUS the newly granted audio
     *      focus
     * @see CarAudioManager#EXTRA_AUDIO_CONNECTION_TYPE the audio stream type
     */
    public static final String ACTION_CAR_AUDIO_FOCUS_CHANGED_NOTIFICATION = "com.sysalio.connected.app.ACTION_CAR_AUDIO_FOCUS_CHANGED_NOTIFICATION_";

    /**
     * Intent extra containing the connection handle, which is the name of the
     * app.
     */
    public static final String EXTRA_AUDIO_CONNECTION_HANDLE = "EXTRA_AUDIO_CONNECTION_HANDLE";

    /**
     * Intent extra containing the connection focus - the requested audio focus
     * state.
     */
    public static final String EXTRA_AUDIO_CONNECTION_FOCUS = "EXTRA_AUDIO_CONNECTION_FOCUS";

    /** Intent extra containing the audio stream type */
    public static final String EXTRA_AUDIO_CONNECTION_TYPE = "EXTRA_AUDIO_CONNECTION_TYPE";

    /**
     * Intent extra containing the audio focus state.
     *
     * @see CarAudioManager.AudioFocus
     */
    public static final String EXTRA_AUDIO_FOCUS_STATE = "EXTRA_AUDIO_FOCUS_STATE";
    /**
     * Intent extra containing that the audio stream has focus gain.
     *
     * @see CarAudioManager.AudioFocus
     */
    public static final String EXTRA_AUDIO_FOCUS_GAIN = "EXTRA_AUDIO_FOCUS_GAIN";
    /**
     * Intent extra containing that the audio stream is about to get focus loss.
     *
     * @see CarAudioManager.AudioFocus
     */
    public static final String EXTRA_AUDIO_FOCUS_LOSS = "EXTRA_AUDIO_FOCUS_LOSS";

    /**
     * Intent action used to notify about changes of the multimedia button.
     * This intent will include the event type.
     *
     * @see CarAudioManager#EXTRA_MULTIMEDIA_BUTTON_EVENT multimedia button
     *      event.
     */
    public static final String ACTION_CAR_AUDIO_MULTIMEDIA_BUTTON_NOTIFICATION = "com.sysalio.connected.app.ACTION_CAR_AUDIO_MULTIMEDIA_BUTTON_NOTIFICATION";

    /**
     * Intent extra containing the multimedia button event.
     */
    public static final String EXTRA_MULTIMEDIA_BUTTON_EVENT = "EXTRA_MULTIMEDIA_BUTTON_EVENT";

    static final Logger logger = Logger.getLogger("connected.library.audio");

    final List<OnMediaButtonListener> mediaButtonListeners = new ArrayList<OnMediaButtonListener>();
    /**
     * Per tag, an array indexed by StreamType.ordinal(): slot 0 is ENTERTAINMENT and slot 1 is
     * INTERRUPT. UNKNOWN has ordinal 2 and falls outside the two-slot array.
     */
    final Map<String, OnAudioFocusChangeListener[]> audioFocusListeners = new HashMap<String, OnAudioFocusChangeListener[]>();

    private final CarContext carContext;

    /**
     * Represents the states that can be transported by the multimedia button.
     */
    public enum MultimediaButtonState {

        /**
         * Button skip down.
         */
        BTN_SKIP_DOWN,

        /**
         * Button skip up.
         */
        BTN_SKIP_UP,

        /**
         * Button skip long up.
         */
        BTN_SKIP_LONG_UP,

        /**
         * Button skip long down.
         */
        BTN_SKIP_LONG_DOWN,

        /**
         * Button skip long stop.
         */
        BTN_SKIP_LONG_STOP,

        /**
         * Unknown state, which is used for invalid messages when converting
         * from Integer values.
         */
        UNKNOWN;

        /**
         * Converts the given value to the enum.
         *
         * @param value the value to convert.
         * @return the enum
         */
        public static MultimediaButtonState toEnum(final int value) {
            // Integers from the intent map one-to-one onto the first five constants. Anything
            // else, including a negative value, yields UNKNOWN instead of throwing.
            MultimediaButtonState state = UNKNOWN;
            switch (value) {
                case 0:
                    state = BTN_SKIP_DOWN;
                    break;
                case 1:
                    state = BTN_SKIP_UP;
                    break;
                case 2:
                    state = BTN_SKIP_LONG_UP;
                    break;
                case 3:
                    state = BTN_SKIP_LONG_DOWN;
                    break;
                case 4:
                    state = BTN_SKIP_LONG_STOP;
                    break;
                default:
                    state = UNKNOWN;
                    break;
            }

            return state;
        }
    }

    /**
     * Represents the audio stream type the client wants to receive or free for
     * other use.
     */
    @SuppressWarnings("deprecation")
    public enum StreamType {
        /**
         * Entertainment audio stream.
         */
        ENTERTAINMENT,

        /**
         * Interrupt audio stream.
         */
        INTERRUPT,
        /**
         * Unknown StreamType, which is used for invalid messages when
         * converting from Integer values.
         */
        UNKNOWN;

        /**
         * Converts the given value to the enum.
         *
         * @param value the value to convert.
         * @return the enum
         */
        public static StreamType toEnum(final int value) {
            // Values match ordinal() for the known types, which the listener arrays depend on.
            StreamType type = UNKNOWN;
            switch (value) {
                case 0:
                    type = ENTERTAINMENT;
                    break;
                case 1:
                    type = INTERRUPT;
                    break;
                default:
                    type = UNKNOWN;
                    break;
            }
            return type;
        }
    }

    /**
     * Represents the different audio focus states, which can be requested by
     * the client or granted by the in-car entertainment system.
     */
    @SuppressWarnings("deprecation")
    public enum AudioFocus {
        /**
         * Gained audio focus for the corresponding stream type.
         */
        GAIN(0),
        /**
         * Permanently lost audio focus for the corresponding stream type.
         */
        LOSS(1),
        /**
         * Looses audio focus temporarily for the corresponding stream type.
         */
        LOSS_TRANSIENT(2),
        /**
         * Looses audio focus temporarily but can still duck - output at low
         * volume only.
         */
        LOSS_TRANSIENT_CAN_DUCK(3),
        /**
         * is informed just before the ic turns on the LUM
         */
        GAIN_ON_LUM(4),
        /**
         * Unknown focus, which is used for invalid messages when converting
         * from Integer values.
         */
        UNKNOWN(-1);

        /**
         * Wire value of the focus state; toEnum converts it back. UNKNOWN uses -1 so that no valid
         * wire value maps onto it.
         */
        int mValue;

        AudioFocus(final int value) {
            this.mValue = value;
        }

        /**
         * Converts the given value to the enum.
         *
         * @param value the value to convert.
         * @return the enum
         */
        public static AudioFocus toEnum(final int value) {
            AudioFocus focus = UNKNOWN;
            switch (value) {
                case 0:
                    focus = GAIN;
                    break;
                case 1:
                    focus = LOSS;
                    break;
                case 2:
                    focus = LOSS_TRANSIENT;
                    break;
                case 3:
                    focus = LOSS_TRANSIENT_CAN_DUCK;
                    break;
                case 4:
                    focus = GAIN_ON_LUM;
                    break;
                default:
                    focus = UNKNOWN;
                    break;
            }
            return focus;
        }
    }

    /**
     * Interface for receiving callbacks about different multimedia buttons
     * events.
     */
    public interface OnMediaButtonListener {
        /**
         * Multimedia button event received.
         *
         * @param button the state of the button.
         */
        void onMediaButtonEvent(MultimediaButtonState button);
    }

    /**
     * Interface for receiving callbacks about different audio focus changes.
     */
    public interface OnAudioFocusChangeListener {

        void onFocusChanged(AudioFocus focus);

        /**
         * Gain audio focus.
         */
        void onFocusGain();

        /**
         * Loss of audio focus.
         */
        void onFocusLoss();

        /**
         * Temporary loss of audio focus.
         */
        void onFocusLossTransient();
    }

    /**
     * Receives audio focus change notifications and informs the listener
     * registered for the tag and stream type.
     */
    private final BroadcastReceiver focusChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The tag identifies which requester the notification belongs to. Stream type UNKNOWN
            // is skipped before indexing, since its ordinal would be out of bounds for the
            // two-slot array.
            AudioFocusHolder data = new AudioFocusHolder(intent);
            logger.debug("mAudioFocusChangedReceiver.onReceive(%s)", data.toString());

            if (audioFocusListeners.containsKey(data.getApplicationId())) {
                if (data.getStreamType() != StreamType.UNKNOWN)
                    notifyListeners(audioFocusListeners.get(data.getApplicationId())[data.getStreamType().ordinal()],
                            data.getAudioFocus());
            }
        }
    };

    private final BroadcastReceiver mediaButtonReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // A missing extra defaults to 0, which decodes as BTN_SKIP_DOWN rather than UNKNOWN.
            MultimediaButtonState buttonState = MultimediaButtonState.toEnum(intent.getIntExtra(
                    EXTRA_MULTIMEDIA_BUTTON_EVENT, 0));
            logger.debug("mMultimediaButtonsReceiver.onReceive(): %s", buttonState);
            for (OnMediaButtonListener listener : mediaButtonListeners) {
                listener.onMediaButtonEvent(buttonState);
            }
        }
    };

    public CarAudioManager(final CarContext context) {
        logger.debug("CarAudioManager");

        this.carContext = context;
        // The action name gets the application name appended, so each app only receives
        // notifications addressed to it.
        this.carContext.registerReceiver(focusChangedReceiver,
                new IntentFilter(ACTION_CAR_AUDIO_FOCUS_CHANGED_NOTIFICATION
                        + context.getApplicationName()));
    }

    /**
     * Sends an audio focus request via broadcast.
     *
     * @param data the request data
     */
    @SuppressWarnings("deprecation")
    private void sendRequest(final AudioFocusHolder data) {
        logger.debug("sendRequest(%s)", data.toString());
        Intent intent = data.toIntent();
        intent.setAction(ACTION_CAR_AUDIO_FOCUS_REQUEST);
        carContext.getAndroidContext().sendBroadcast(intent);

    }

    /**
     * Notifies the given listener about the received audio focus change.
     *
     * @param listener the listener to inform.
     * @param audioFocus the received audio focus change.
     */
    @SuppressWarnings("deprecation")
    final void notifyListeners(
            final OnAudioFocusChangeListener listener,
            final AudioFocus audioFocus) {
        logger.debug("notifyListeners(%s, %s)", listener, audioFocus);

        if (listener != null) {
            // LOSS_TRANSIENT_CAN_DUCK and UNKNOWN are dropped silently, and onFocusChanged is
            // never called from here. GAIN_ON_LUM is reported as an ordinary gain.
            switch (audioFocus) {
                case LOSS_TRANSIENT:
                    listener.onFocusLossTransient();
                    break;
                case LOSS:
                    listener.onFocusLoss();
                    break;
                case GAIN:
                case GAIN_ON_LUM:
                    listener.onFocusGain();
                    break;
                default:
            }
        }
    }

    private void registerAudioFocusChangedListener(final String tag,
            final OnAudioFocusChangeListener listener, final StreamType stream) {
        logger.debug("registerAudioFocusChangedListener(%s, %s, %s)", tag, listener,
                stream.toString());

        // Registering again for the same tag and stream replaces the earlier listener. The other
        // stream's slot is kept.
        OnAudioFocusChangeListener[] listenerArray;
        if (audioFocusListeners.containsKey(tag)) {
            listenerArray = audioFocusListeners.get(tag);
        } else {
            // Sized 2 to hold one listener per known stream type. Passing UNKNOWN throws an index
            // exception here.
            listenerArray = new OnAudioFocusChangeListener[2];
            audioFocusListeners.put(tag, listenerArray);
        }

        listenerArray[stream.ordinal()] = listener;
    }

    /**
     * Destroys the audio manager.
     */
    public void destroy() {
        logger.debug("destroy");

        carContext.unregisterReceiver(focusChangedReceiver);
        // A null argument clears all listeners and then unregisters the button receiver.
        unregisterMediaButtonListener(null);
    }

    /**
     * Registers a multimedia button listener for this Connected application.
     *
     * @param listener the listener that will be informed about multimedia
     *            button events
     */
    @SuppressWarnings("deprecation")
    public void registerMediaButtonListener(
            final OnMediaButtonListener listener) {
        logger.debug("registerMediaButtonListener(%s)", listener);

        // The receiver is registered only when the list goes from empty to non-empty, which keeps
        // it from being registered twice. A duplicate listener is ignored.
        if (mediaButtonListeners.isEmpty()) {
            carContext.registerReceiver(mediaButtonReceiver,
                    new IntentFilter(ACTION_CAR_AUDIO_MULTIMEDIA_BUTTON_NOTIFICATION));
        }

        if (!mediaButtonListeners.contains(listener)) {
            mediaButtonListeners.add(listener);
        }
    }

    /**
     * Registers an audio focus change listener for the given stream type and
     * sends a request for gaining audio focus for this type to the in-car
     * entertainment system.
     *
     * @param tag the tag which is used to identify the correct return of the
     *            audio focus.
     * @param listener the listener, which is informed about successful access
     *            to the stream type.
     * @param stream the stream type, for which access is requested.
     */
    public void requestAudioFocus(
            final String tag,
            final OnAudioFocusChangeListener listener, final StreamType stream) {
        logger.debug("requestAudioFocus(%s, %s, %s)", tag, listener, stream);

        registerAudioFocusChangedListener(tag, listener, stream);
        sendRequest(new AudioFocusHolder(tag, stream, AudioFocus.GAIN));
    }

    /**
     * Unregisters the multimedia buttons listener. If no listener is given,
     * all registered listeners will be removed.
     *
     * @param listener the listener to remove or null to remove all listeners.
     */
    @SuppressWarnings("deprecation")
    public void unregisterMediaButtonListener(
            final OnMediaButtonListener listener) {
        if (listener == null) {
            mediaButtonListeners.clear();
        } else {
            if (mediaButtonListeners.contains(listener)) {
                mediaButtonListeners.remove(listener);
            }
        }
        // The receiver is unregistered whenever the list is empty, including when it was never
        // registered. destroy() relies on this path.
        if (mediaButtonListeners.isEmpty()) {
            carContext.unregisterReceiver(mediaButtonReceiver);
        }
    }

    /**
     * Releases a stream type from this Connected application.
     *
     * @param tag the tag which is used to identify the return of the unused
     *            audio focus
     * @param listener the listener of the audio focus release
     * @param stream the stream type, which is to be released.
     */
    public void abandonAudioFocus(
            final String tag,
            final OnAudioFocusChangeListener listener, final StreamType stream) {
        logger.debug("abandonAudioFocus(%s, %s)", tag, listener);

        // Only sends the release. The listener registered for the tag and stream stays in place,
        // so later focus notifications still reach it.
        sendRequest(new AudioFocusHolder(tag, stream, AudioFocus.LOSS));
    }

    /**
     * Registers a audio focus change listener for the given stream type and
     * requests audio focus gain on lum switch-on.
     *
     * @param tag the tag which is used to identify the correct return of the
     *            audio focus.
     * @param listener the listener, which is informed about successful access
     *            to the stream type.
     * @param stream the stream type, for which access is requested.
     */
    public void registerLumListener(
            final String tag,
            final OnAudioFocusChangeListener listener, final StreamType stream) {
        logger.debug("registerLumListener(%s, %s, %s)", tag, listener, stream);

        registerAudioFocusChangedListener(tag, listener, stream);
        sendRequest(new AudioFocusHolder(tag, stream, AudioFocus.GAIN_ON_LUM));
    }
}
