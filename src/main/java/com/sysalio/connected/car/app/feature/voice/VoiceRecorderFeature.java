package com.sysalio.connected.car.app.feature.voice;

import com.sysalio.connected.car.app.feature.Feature;

/**
 * This feature allows to obtain recorded audio captured by the vehicle. The car's in-vehicle
 * microphones will be used for this. Hence, the connected-device has not to be used for this.
 */
public interface VoiceRecorderFeature extends Feature {

    /**
     * Sets the limit (in seconds) until which the audio should get recorded. After this time, the
     * recording gets aborted.
     * 
     * @param seconds the recording time
     */
    void setRecordingLimit(int seconds);

    /**
     * Starts recording.
     */
    void startRecording();

}
