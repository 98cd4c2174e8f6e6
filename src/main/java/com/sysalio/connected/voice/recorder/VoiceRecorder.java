/*
 * Declares a microphone recorder that is driven by start and cancel, reports its session to one
 * listener and hands out the last recording's bytes.
 */
package com.sysalio.connected.voice.recorder;

/**
 * Records the car's microphone through the head unit (the service
 * {@link com.sysalio.connected.CarContext#CAR_VOICE_RECORDER_SERVICE}).
 */
public interface VoiceRecorder {

    /** Starts a recording session in the given recording mode. */
    void start(int mode);

    void cancel();

    void setListener(VoiceRecorderListener listener);

    /** @return the last record's bytes */
    byte[] getRecord();
}
