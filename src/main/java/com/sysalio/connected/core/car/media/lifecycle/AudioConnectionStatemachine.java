/*
 * Holds the current audio connection state for one stream, together with the focus holder that is
 * reported to InternalCarAudioManager. Events arrive through the synchronized on...Event methods
 * and go to the current state object, which may call back into requestFocus, grantFocus or
 * setState. Each switch runs the old state's onExit and then the new state's onEntry. The
 * Deactivated, FocusGranted and FocusLostTransient states call updateFocus there, so such a
 * transition is what publishes a new focus value.
 */
package com.sysalio.connected.core.car.media.lifecycle;

import com.sysalio.connected.core.av.InternalCarAudioManager;
import com.sysalio.connected.internal.media.AudioFocusHolder;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.media.CarAudioManager;

public class AudioConnectionStatemachine {

  private static final Logger logger = Logger
      .getLogger("connected.library.audio");

  private AudioConnectionState state;

  private AudioFocusHolder focusHolder;

  public AudioConnectionStatemachine(CarAudioManager.StreamType streamType) {

    logger.debug("AudioConnectionStatemachine(%s)",
        streamType);

    // Assigned directly rather than through setState, so no onEntry runs here, and setState can
    // later rely on a non-null state.
    this.state = new StateInitialized(this);

    this.focusHolder = new AudioFocusHolder();

    focusHolder.setStreamType(streamType);
  }

  /**
   * StateInitialized has no onEntry override of its own, so reset publishes no focus change and
   * the holder keeps its last value.
   */
  public synchronized void reset() {
    setState(new StateInitialized(this));
  }

  synchronized void setState(AudioConnectionState audioConnectionState) {

    state.onExit();

    state = audioConnectionState;

    state.onEntry();
  }

  /**
   * Called from onEntry inside setState, so it runs under the machine's lock; the shared holder is
   * changed and then published.
   */
  void updateFocus(CarAudioManager.AudioFocus focus) {

    logger.debug("updateFocus(%s, %s)", focus, focusHolder.getStreamType());

    focusHolder.setAudioFocus(focus);

    InternalCarAudioManager.INSTANCE.notifyAudioFocusChanged(focusHolder);
  }

  public synchronized void onFocusRequestEvent(final String moduleId, final int audioChannel) {
    logger.debug("onFocusRequestEvent(%s, %s)", moduleId, audioChannel);

    state.onRequestAudioFocus(moduleId, audioChannel);
  }

  public synchronized void onPlayerStatusEvent(final String moduleId, final int audioChannel,
      final int status) {

    logger.debug("onPlayerStatusEvent(%s, %s)", moduleId, audioChannel);

    // 0 is play, 1 is pause and 2 is stop; any other code falls through and is dropped.
    switch (status) {
      case 0:
        state.onPlayerStatusPlay(moduleId, audioChannel);

        break;
      case 1:
        state.onPlayerStatusPause(moduleId, audioChannel);

        break;
      case 2:
        state.onPlayerStatusStop(moduleId, audioChannel);

        break;
    }
  }

  /**
   * Example: the holder has module 'radio' with GAIN and 'RADIO' asks. The ids match ignoring
   * case, so GAIN is re-sent and the state stays. If the holder shows LOSS_TRANSIENT for that
   * module, nothing happens. Another module, or a LOSS or UNKNOWN focus, forwards the request and
   * moves to StateFocusRequested.
   */
  public void requestFocus(String moduleId, CarAudioManager.StreamType streamType) {

    // the same client still holds the focus: only re-notify a granted focus
    if (focusHolder.getApplicationId().equalsIgnoreCase(moduleId)
        && !focusHolder.getAudioFocus().equals(CarAudioManager.AudioFocus.LOSS)
        && !focusHolder.getAudioFocus().equals(CarAudioManager.AudioFocus.UNKNOWN)) {

      if (focusHolder.getAudioFocus().equals(CarAudioManager.AudioFocus.GAIN)) {

        InternalCarAudioManager.INSTANCE.notifyAudioFocusChanged(focusHolder);
      }
    } else {

      InternalCarAudioManager.INSTANCE.handleOnAudioFocusRequest(moduleId, streamType);

      setState(new StateFocusRequested(this));
    }
  }

  AudioFocusHolder getFocusHolder() {
    return focusHolder;
  }

  public synchronized void onFocusReleaseEvent(String moduleId, int audioChannel) {

    logger.debug("onFocusReleaseEvent(%s, %s)", moduleId, audioChannel);

    state.onReleaseAudioFocus(moduleId, audioChannel);
  }

  public synchronized void onConnectionGrantedEvent(String moduleId, int audioChannel) {

    logger.debug("onConnectionGrantedEvent(%s, %s)", moduleId, audioChannel);

    state.onConnectionGranted(moduleId, audioChannel);
  }

  public synchronized void onConnectionDeactivatedEvent(String moduleId, int audioChannel) {

    logger.debug("onConnectionDeactivatedEvent(%s, %s)", moduleId, audioChannel);

    state.onConnectionDeactivated(moduleId, audioChannel);
  }

  public synchronized void onConnectionDeniedEvent(String moduleId, int audioChannel) {

    logger.debug("onConnectionDenied(%s, %s)", moduleId, audioChannel);

    state.onConnectionDenied(moduleId, audioChannel);
  }

  void grantFocus(String moduleId, int audioChannel) {

    // Replaces the holder with one for the sender, taking the stream type from the channel rather
    // than from the constructor. It must be set before setState, because StateFocusGranted.onEntry
    // publishes the current holder.
    focusHolder = new AudioFocusHolder(moduleId, CarAudioManager.StreamType.toEnum(audioChannel),
        CarAudioManager.AudioFocus.GAIN);

    setState(new StateFocusGranted(this));
  }
}
