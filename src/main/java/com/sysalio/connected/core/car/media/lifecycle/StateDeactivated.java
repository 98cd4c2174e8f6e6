/*
 * Entering this state publishes LOSS. Only a focus request or a play status moves on from here;
 * every other event is just logged.
 */
package com.sysalio.connected.core.car.media.lifecycle;

import com.sysalio.connected.media.CarAudioManager;

public class StateDeactivated extends AudioConnectionState {

    public StateDeactivated(AudioConnectionStatemachine audioConnectionStatemachine) {
        super(audioConnectionStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();

        statemachine.updateFocus(CarAudioManager.AudioFocus.LOSS);
    }

    @Override
    public void onRequestAudioFocus(String moduleId, int audioChannel) {
        super.onRequestAudioFocus(moduleId, audioChannel);
        // The holder now shows LOSS, so requestFocus always forwards the request and moves to
        // StateFocusRequested.
        statemachine.requestFocus(moduleId, CarAudioManager.StreamType.toEnum(audioChannel));
    }

    @Override
    public void onConnectionGranted(String moduleId, int audioChannel) {
        super.onConnectionGranted(moduleId, audioChannel);
    }

    @Override
    public void onPlayerStatusPlay(String moduleId, int audioChannel) {
        super.onPlayerStatusPlay(moduleId, audioChannel);
        statemachine.grantFocus(moduleId, audioChannel);
    }
}
