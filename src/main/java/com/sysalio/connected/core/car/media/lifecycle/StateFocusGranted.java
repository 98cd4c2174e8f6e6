/*
 * A module holds audio focus in this state, and entering it publishes GAIN for the holder built by
 * grantFocus. Pause and stop both drop to StateFocusLostTransient, deactivation drops to
 * StateDeactivated, and a play status is only logged.
 */
package com.sysalio.connected.core.car.media.lifecycle;

import com.sysalio.connected.core.av.InternalCarAudioManager;
import com.sysalio.connected.media.CarAudioManager;

public class StateFocusGranted extends AudioConnectionState {
    public StateFocusGranted(AudioConnectionStatemachine audioConnectionStatemachine) {
        super(audioConnectionStatemachine);
    }

    @Override
    void onEntry() {
        super.onEntry();
        statemachine.updateFocus(CarAudioManager.AudioFocus.GAIN);
    }

    @Override
    public void onRequestAudioFocus(String moduleId, int audioChannel) {
        super.onRequestAudioFocus(moduleId, audioChannel);
        // A repeat request from the holding module only re-sends GAIN; a request from another
        // module is forwarded and moves to StateFocusRequested.
        statemachine.requestFocus(moduleId, CarAudioManager.StreamType.toEnum(audioChannel));

    }

    @Override
    public void onReleaseAudioFocus(String moduleId, int audioChannel) {
        super.onReleaseAudioFocus(moduleId, audioChannel);
        // The release is only forwarded; this state stays until a later event such as deactivation
        // arrives.
        InternalCarAudioManager.INSTANCE.handleOnAudioFocusRelease(moduleId, CarAudioManager.StreamType
                .toEnum(audioChannel));
    }

    @Override
    public void onConnectionDeactivated(String moduleId, int audioChannel) {
        super.onConnectionDeactivated(moduleId, audioChannel);
        statemachine.setState(new StateDeactivated(statemachine));
    }

    @Override
    public void onPlayerStatusPlay(String moduleId, int audioChannel) {
        super.onPlayerStatusPlay(moduleId, audioChannel);
    }

    @Override
    public void onPlayerStatusPause(String moduleId, int audioChannel) {
        super.onPlayerStatusPause(moduleId, audioChannel);
        statemachine.setState(new StateFocusLostTransient(statemachine));

    }

    @Override
    public void onPlayerStatusStop(String moduleId, int audioChannel) {
        super.onPlayerStatusStop(moduleId, audioChannel);
        // Stop leads to the transient state here, not to StateDeactivated, so it takes a second
        // stop in StateFocusLostTransient to deactivate.
        statemachine.setState(new StateFocusLostTransient(statemachine));
    }
}
