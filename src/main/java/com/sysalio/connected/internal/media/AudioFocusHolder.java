/*
 * Mutable carrier for one audio focus message, converting between three fields and an Intent's
 * extras in both directions. toIntent writes stream type and focus as enum ordinals, and the
 * Intent constructor reads them back with toEnum. A round trip therefore holds only if toEnum maps
 * each ordinal to its constant. A missing int extra reaches toEnum as -1. The no-argument
 * constructor fills in UNKNOWN placeholders.
 */
package com.sysalio.connected.internal.media;

import android.content.Intent;

import com.sysalio.connected.media.CarAudioManager;
import com.sysalio.connected.media.CarAudioManager.AudioFocus;
import com.sysalio.connected.media.CarAudioManager.StreamType;

/**
 * An audio focus request or notification between a car application and the audio manager application: the
 * application (its name is the request's tag), the stream type and the focus, carried as intent extras.
 */
public class AudioFocusHolder {

    private String applicationId;

    private StreamType streamType;

    private AudioFocus audioFocus;

    public AudioFocusHolder() {
        this("UNKNOWN_APP_ID", StreamType.UNKNOWN, AudioFocus.UNKNOWN);
    }

    public AudioFocusHolder(String applicationId, StreamType streamType, AudioFocus audioFocus) {
        this.applicationId = applicationId;
        this.streamType = streamType;
        this.audioFocus = audioFocus;
    }

    public AudioFocusHolder(Intent intent) {
        // A missing handle extra gives a null applicationId, not the "UNKNOWN_APP_ID" placeholder
        // of the no-argument constructor.
        this(intent.getStringExtra(CarAudioManager.EXTRA_AUDIO_CONNECTION_HANDLE),
                StreamType.toEnum(intent.getIntExtra(CarAudioManager.EXTRA_AUDIO_CONNECTION_TYPE, -1)),
                AudioFocus.toEnum(intent.getIntExtra(CarAudioManager.EXTRA_AUDIO_CONNECTION_FOCUS, -1)));
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public void setStreamType(StreamType streamType) {
        this.streamType = streamType;
    }

    public AudioFocus getAudioFocus() {
        return audioFocus;
    }

    public void setAudioFocus(AudioFocus audioFocus) {
        this.audioFocus = audioFocus;
    }

    public Intent toIntent() {
        Intent intent = new Intent();
        intent.putExtra(CarAudioManager.EXTRA_AUDIO_CONNECTION_HANDLE, applicationId);
        // Ordinals, not names, travel in the intent, so reordering the constants of StreamType or
        // AudioFocus changes the numbers the receiver sees.
        intent.putExtra(CarAudioManager.EXTRA_AUDIO_CONNECTION_TYPE, streamType.ordinal());
        intent.putExtra(CarAudioManager.EXTRA_AUDIO_CONNECTION_FOCUS, audioFocus.ordinal());
        return intent;
    }

    @Override
    public String toString() {
        return "AudioFocusHolder(" + applicationId + ", " + streamType + ", " + audioFocus + ")";
    }
}
