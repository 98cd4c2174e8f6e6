/*
 * Callbacks fired when the player screen's view model changes as a whole, or field by field: the
 * track, progress, the position and duration texts, neighbouring track names and cover bytes.
 */
package com.sysalio.connected.car.playerapp.listener;

import com.sysalio.connected.car.playerapp.model.Track;

public interface PlayerScreenViewModelChangedListener {

    void onViewModelChanged();

    void onTrackChanged(Track track);

    void onProgressChanged(int progress);

    void onPositionChanged(String position);

    void onDurationChanged(String duration);

    void onPreviousTrackChanged(String previousTrackName);

    void onNextTrackChanged(String nextTrackName);

    void onCoverChanged(byte[] coverData);

}
