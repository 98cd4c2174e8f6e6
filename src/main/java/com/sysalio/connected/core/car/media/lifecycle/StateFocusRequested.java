/*
 * Entered while a focus request is pending with InternalCarAudioManager. Unlike the three states
 * that publish focus, its onEntry publishes nothing, so the holder keeps its previous value. The
 * wait ends on a player status (play grants, pause goes transient, stop deactivates), on a denial
 * or on deactivation.
 */
package com.sysalio.connected.core.car.media.lifecycle;

import com.sysalio.connected.core.av.InternalCarAudioManager;
import com.sysalio.connected.media.CarAudioManager;

public class StateFocusRequested extends AudioConnectionState {

  public StateFocusRequested(AudioConnectionStatemachine audioConnectionStatemachine) {

    super(audioConnectionStatemachine);
  }

  @Override
  void onEntry() {
    super.onEntry();
  }

  @Override
  public void onRequestAudioFocus(String moduleId, int audioChannel) {
    super.onRequestAudioFocus(moduleId, audioChannel);

    // The holder was not changed on entry, so a repeat request from the previous holder can be
    // answered from it; any other request is forwarded again and re-enters this state.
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
    // Connection granted does not grant focus here; only a play status does, through grantFocus.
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

    statemachine.grantFocus(moduleId, audioChannel);
  }

  @Override
  public void onPlayerStatusPause(String moduleId, int audioChannel) {
    super.onPlayerStatusPause(moduleId, audioChannel);

    statemachine.setState(new StateFocusLostTransient(statemachine));
  }

  @Override
  public void onPlayerStatusStop(String moduleId, int audioChannel) {
    super.onPlayerStatusStop(moduleId, audioChannel);

    statemachine.setState(new StateDeactivated(statemachine));
  }

  @Override
  public void onConnectionDenied(String moduleId, int audioChannel) {
    super.onConnectionDenied(moduleId, audioChannel);

    // Among the states shown, only this one reacts to a denial; the others just log it.
    statemachine.setState(new StateDeactivated(statemachine));
  }
}
