/*
 * Saves the music stream volume and raises it to the maximum when the accessory attaches, then
 * restores the saved value on detach. savedVolume is the only state: -1 means nothing is saved.
 * register must come before any attach, because without an AudioManager both calls do nothing.
 * unregister restores first and only then drops the manager.
 */
package com.sysalio.connected.core.services.accessory;

import android.content.Context;
import android.media.AudioManager;

/**
 * Turns the media volume up to its maximum while the car is attached (the car sets the loudness) and gives the
 * user's volume back on detach.
 */
class UsbAudioVolumeHandler {

    private final UsbService service;

    private AudioManager audioManager;

    /** The user's media volume while attached, -1 when detached. */
    private int savedVolume = -1;

    UsbAudioVolumeHandler(UsbService service) {
        this.service = service;
    }

    void register() {
        audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
    }

    /** Gives the volume back if the service ends while the car is still attached. */
    void unregister() {
        onAccessoryDetached();
        audioManager = null;
    }

    synchronized void onAccessoryAttached() {
        // The savedVolume check makes a repeated attach keep the first saved value instead of
        // saving the already raised maximum.
        if (audioManager != null && savedVolume < 0) {
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        }
    }

    synchronized void onAccessoryDetached() {
        // Reset to -1 after restoring, so a second detach changes nothing.
        if (audioManager != null && savedVolume >= 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
            savedVolume = -1;
        }
    }
}
