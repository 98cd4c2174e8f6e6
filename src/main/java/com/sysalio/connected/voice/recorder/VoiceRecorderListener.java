/*
 * Declares the callbacks of one recording session: preparation, the start and stop of recording,
 * each data part with its id, and the export result.
 */
package com.sysalio.connected.voice.recorder;

/**
 * Told of the steps of a {@link VoiceRecorder}'s session.
 */
public interface VoiceRecorderListener {

    void onPreparing();

    void onRecordingStarted();

    void onRecordingStopped();

    /** A part of the record, in the order of the export ids. */
    void onDataReceived(int id, byte[] data);

    void onExportFinished(boolean success);
}
