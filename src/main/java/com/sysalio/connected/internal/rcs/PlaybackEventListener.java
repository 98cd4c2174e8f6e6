package com.sysalio.connected.internal.rcs;

import de.torvatec.idrive.BMWRemoting;

/**
 * Listener for playback events.
 */
public interface PlaybackEventListener {
    /**
     * Callback invoked when the playback state changes.
     * 
     * @param playbackState
     *            PlaybackState containing playback data.
     */
    void onPlaybackEvent(BMWRemoting.PlaybackState playbackState);
}
