package com.sysalio.connected.car.app.feature.voice;

import com.sysalio.connected.car.app.feature.FeatureListener;

/**
 * Listener that receives callbacks on voice recording events.
 */
public interface VoiceRecorderFeatureListener extends FeatureListener {

    /**
     * The recording has been started.
     */
    void onRecordingStarted();

    /**
     * Some audio data has been recorded in the vehicle.
     * 
     * @param frameSize size of the frame
     * @param data the recorded data
     */
    void onAudioData(int frameSize, byte[] data);

    /**
     * The recording has been stopped.
     */
    void onRecordingStopped();

    /**
     * Counterpart to onRecordingStopped for a failed recording; no audio data or error details are
     * passed.
     */
    void onRecordingError();
    
}
