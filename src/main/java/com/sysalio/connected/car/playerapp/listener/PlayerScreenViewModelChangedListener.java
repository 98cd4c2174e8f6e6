package com.sysalio.connected.car.playerapp.listener;

import com.sysalio.connected.car.playerapp.model.Track;

/**
 * Receives changes to the player screen, either all at once or one field at a time.
 */
public interface PlayerScreenViewModelChangedListener {

    void onViewModelChanged();

    void onTrackChanged(Track track);

    void onDurationChanged(int duration);

    void onTitleChanged(String title);

    void onArtistChanged(String artist);

    void onAlbumChanged(String album);

    void onGenreChanged(String genre);

    /**
     * coverData holds the raw cover image bytes.
     */
    void onCoverChanged(byte[] coverData);

}
