/*
 * Entered when playback pauses or stops while focus is held; entering it publishes LOSS_TRANSIENT.
 * Play grants focus again to the sender, stop or deactivation moves to StateDeactivated, and pause
 * or denial is only logged.
 */
package com.sysalio.connected.core.car.media.lifecycle;

import com.sysalio.connected.core.av.InternalCarAudioManager;
import com.sysalio.connected.media.CarAudioManager;

public class StateFocusLostTransient extends AudioConnectionState {

  public StateFocusLostTransient(AudioConnectionStatemachine statemachine) {

    super(statemachine);
  }

  @Override
  void onEntry() {
    super.onEntry();

    statemachine.updateFocus(CarAudioManager.AudioFocus.LOSS_TRANSIENT);
  }

  @Override
  public void onRequestAudioFocus(String moduleId, int audioChannel) {
    super.onRequestAudioFocus(moduleId, audioChannel);

    // If the module that held the focus asks again, requestFocus finds LOSS_TRANSIENT under the
    // same id and does nothing. Another module's request is forwarded and moves to
    // StateFocusRequested.
    statemachine.requestFocus(moduleId, CarAudioManager.StreamType.toEnum(audioChannel));

  }

  @Override
  public void onReleaseAudioFocus(String moduleId, int audioChannel) {
    super.onReleaseAudioFocus(moduleId, audioChannel);

    InternalCarAudioManager.INSTANCE.handleOnAudioFocusRelease(moduleId, CarAudioManager.StreamType
        .toEnum(audioChannel));
  }

  @Override
  public void onConnectionGranted(String moduleId, int audioChannel) {
    super.onConnectionGranted(moduleId, audioChannel);
  }

  @Override
  public void onConnectionDeactivated(String moduleId, int audioChannel) {
    super.onConnectionDeactivated(moduleId, audioChannel);

    statemachine.setState(new StateDeactivated(statemachine));
  }

  @Override
  public void onPlayerStatusPlay(String moduleId, int audioChannel) {
    super.onPlayerStatusPlay(moduleId, audioChannel);

    // grantFocus builds a new holder for the sender, so playback from a different module takes
    // over the focus.
    statemachine.grantFocus(moduleId, audioChannel);
  }

  @Override
  public void onPlayerStatusStop(String moduleId, int audioChannel) {

    super.onPlayerStatusStop(moduleId, audioChannel);

    statemachine.setState(new StateDeactivated(statemachine));
  }
}
