package com.sysalio.connected.car.app.feature.instrumentcluster;

import com.sysalio.connected.car.app.feature.Feature;

import java.util.List;

/**
 * Feature that allows interaction with an instrument cluster in the vehicle.
 */
public interface InstrumentClusterFeature extends Feature {

    /**
     * Set the playlist to be displayed on the instrument cluster.
     * 
     * @param items playlist items
     * @param currentlyPlaying the index of the track that is currently being played.
     */
    void setPlaylist(List<InstrumentClusterPlaylistItem> items, int currentlyPlaying);

    /**
     * Select a playlist item on the instrument cluster.
     * 
     * @param index index of the track to select.
     */
    void selectPlaylistItem(int index);
    
}
