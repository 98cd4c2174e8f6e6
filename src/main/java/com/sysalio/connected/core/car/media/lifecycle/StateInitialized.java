/*
 * The starting state, set by the constructor and by reset. It has no onEntry override, so entering
 * it publishes no focus.
 */
package com.sysalio.connected.core.car.media.lifecycle;

import com.sysalio.connected.media.CarAudioManager;

public class StateInitialized extends AudioConnectionState {

  public StateInitialized(AudioConnectionStatemachine statemachine) {

    super(statemachine);
  }

  @Override
  public void onRequestAudioFocus(String clientId, int audioChannel) {
    super.onRequestAudioFocus(clientId, audioChannel);

    // After reset the holder still carries its last value, so a request from the module that last
    // held GAIN is only re-notified, not forwarded.
    statemachine.requestFocus(clientId, CarAudioManager.StreamType.toEnum(audioChannel));
  }

  @Override
  public void onConnectionGranted(String clientId, int audioChannel) {
    super.onConnectionGranted(clientId, audioChannel);
  }

  @Override
  public void onConnectionDeactivated(String clientId, int audioChannel) {
    super.onConnectionDeactivated(clientId, audioChannel);

    statemachine.setState(new StateDeactivated(statemachine));
  }

  @Override
  public void onPlayerStatusPlay(String clientId, int audioChannel) {
    super.onPlayerStatusPlay(clientId, audioChannel);

    statemachine.grantFocus(clientId, audioChannel);
  }

  @Override
  public void onPlayerStatusPause(String clientId, int audioChannel) {

    super.onPlayerStatusPause(clientId, audioChannel);

    // Pause moves to the transient state even though no focus was granted, while stop, release and
    // denial are only logged.
    statemachine.setState(new StateFocusLostTransient(statemachine));
  }
}
