/*
 * Connects the car's audio manager to the remote sender. Focus changes become play or pause calls
 * on the sender, and they also decide whether hardware media button events are listened to. On
 * construction the audio service is looked up from the context, and the focus listener is
 * registered for the entertainment stream under the application name. requestAudioFocus and
 * release then ask for or give up focus with that same name, listener and stream. Media button
 * events map to next, previous, fast-forward and fast-backward calls. The last button state is
 * kept so a long-press release can tell which seek to stop.
 */
package com.sysalio.connected.core.car.hmi.audio;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.internal.remoting.gen.CarSdkSender;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.media.CarAudioManager;
import com.sysalio.connected.media.CarAudioManager.AudioFocus;
import com.sysalio.connected.media.CarAudioManager.MultimediaButtonState;
import com.sysalio.connected.media.CarAudioManager.OnAudioFocusChangeListener;
import com.sysalio.connected.media.CarAudioManager.OnMediaButtonListener;
import com.sysalio.connected.media.CarAudioManager.StreamType;

/**
 * Client implementation of the remote audio manager interface. The manager
 * access the car's audio system and allows playback, pause, etc. depending on
 * the current audio focus.
 * 
 * 
 */
public class AudioClient {

    static final Logger logger = Logger.getLogger("connected.library.audio");

    /**
     * Receives every playback command from both listeners. The constructor assigns it before
     * initialize registers the focus listener, so a focus callback never finds it unset.
     */
    final CarSdkSender sender;
    /**
     * Assigned in initialize. The focus listener uses it to add or remove the media button
     * listener, so button listening follows the focus state.
     */
    CarAudioManager audioManager;
    /**
     * Last media button state seen, null until the first event. It is read only by the long-stop
     * case.
     */
    MultimediaButtonState buttonState;

    private final CarContext context;

    /**
     * Listener for the audio focus.
     */
    private final OnAudioFocusChangeListener audioFocusListener = new OnAudioFocusChangeListener() {
        @Override
        public void onFocusChanged(AudioFocus focus) {
            // Both GAIN and GAIN_ON_LUM count as playable focus. Any other focus value pauses
            // playback and stops button listening.
            if (focus == AudioFocus.GAIN || focus == AudioFocus.GAIN_ON_LUM) {
                logger.debug("mAudioFocusChangeListener.onAudioFocusChange(%s) --> calling mSender.onPlay()", focus);
                sender.onPlay();
                // The button listener is registered only while focus is held, so buttons drive
                // playback only in that time.
                audioManager.registerMediaButtonListener(mediaButtonListener);
            } else {
                logger.debug("mAudioFocusChangeListener.onAudioFocusChange(%s) --> calling mSender.onPause()", focus);
                sender.onPause();
                audioManager.unregisterMediaButtonListener(mediaButtonListener);
            }
        }

        @Override
        public void onFocusLoss() {
            logger.debug("mAudioFocusChangeListener.onStop() --> calling mSender.onPause()");
            sender.onPause();
            audioManager.unregisterMediaButtonListener(mediaButtonListener);
        };

        @Override
        public void onFocusLossTransient() {
            logger.debug("mAudioFocusChangeListener.onPause() --> calling mSender.onPause()");
            sender.onPause();
            audioManager.unregisterMediaButtonListener(mediaButtonListener);
        };

        @Override
        public void onFocusGain() {
            logger.debug("mAudioFocusChangeListener.onPlay() --> calling mSender.onPlay()");
            sender.onPlay();
            audioManager.registerMediaButtonListener(mediaButtonListener);
        };
    };

    /**
     * Listener for the media button clicks.
     */
    final OnMediaButtonListener mediaButtonListener = new OnMediaButtonListener() {

        @Override
        public void onMediaButtonEvent(MultimediaButtonState buttonState) {
            // States not listed here produce no sender call, but they are still stored below.
            switch (buttonState) {
            case BTN_SKIP_UP:
                logger.debug("mMediaButtonListener.onButtonPressed(%s) --> calling mSender.onPlayerNext()", buttonState);
                sender.onPlayerNext();
                break;
            case BTN_SKIP_DOWN:
                logger.debug("mMediaButtonListener.onButtonPressed(%s) --> calling mSender.onPlayerPrev()", buttonState);
                sender.onPlayerPrev();
                break;
            case BTN_SKIP_LONG_UP:
                logger.debug("mMediaButtonListener.onButtonPressed(%s) --> calling mSender.onFastForward()", buttonState);
                sender.onFastForward();
                break;
            case BTN_SKIP_LONG_STOP:
                // the previous state tells which fast seek is being stopped
                if (AudioClient.this.buttonState != null) {
                    if (AudioClient.this.buttonState == MultimediaButtonState.BTN_SKIP_LONG_UP) {
                        logger.debug(
                                "mMediaButtonListener.onButtonPressed(%s) --> calling mSender.onFastForwardStopped()",
                                buttonState);
                        sender.onFastForwardStopped();
                    } else if (AudioClient.this.buttonState == MultimediaButtonState.BTN_SKIP_LONG_DOWN) {
                        logger.debug(
                                "mMediaButtonListener.onButtonPressed(%s) --> calling mSender.onFastBackwardStopped()",
                                buttonState);
                        sender.onFastBackwardStopped();
                    }
                }
                break;
            case BTN_SKIP_LONG_DOWN:
                logger.debug("mMediaButtonListener.onButtonPressed(%s) --> calling mSender.onFastBackward()", buttonState);
                sender.onFastBackward();
                break;
            }
            // Stored after the switch so the long-stop case reads the state before this event.
            // Storing it first would make the stop compare against itself.
            AudioClient.this.buttonState = buttonState;
        }
    };

    /**
     * Creates a new instance of {@link AudioClient}.
     * 
     * @param context
     *            the car context
     * @param sender
     *            a {@link CarSdkSender} instance
     */
    public AudioClient(CarContext context, CarSdkSender sender) {
        // context must be non-null, since its application name is read here and at every later
        // focus call.
        logger.debug("Constructor(%s)", context.getApplicationName());

        this.context = context;
        this.sender = sender;

        // Runs after both fields are set, because registration uses context and the listener's
        // callbacks use sender.
        initialize();
    }

    /**
     * Initializes the audio manager.
     */
    private void initialize() {
        logger.debug("initialize()");

        // The object returned for this service name is cast to CarAudioManager. Any other type
        // throws ClassCastException.
        audioManager = (CarAudioManager) this.context.getService("CAR_AUDIO_SERVICE");
        audioManager.registerLumListener(this.context.getApplicationName(), audioFocusListener, StreamType.ENTERTAINMENT);
    }

    /**
     * @return The applications context.
     */
    public CarContext getContext() {
        return context;
    }

    /**
     * Requests the audio focus.
     */
    public void requestAudioFocus() {
        logger.debug("requestAudioFocus(%s)", context.getApplicationName());

        // Uses the same name, listener and stream as the registration in initialize, so the
        // manager matches this request to that registration.
        audioManager.requestAudioFocus(context.getApplicationName(), audioFocusListener, StreamType.ENTERTAINMENT);
    }

    /**
     * Releases the audio focus.
     */
    public void release() {
        logger.debug("release(%s)", context.getApplicationName());

        audioManager.abandonAudioFocus(context.getApplicationName(), audioFocusListener, StreamType.ENTERTAINMENT);
    }
}
