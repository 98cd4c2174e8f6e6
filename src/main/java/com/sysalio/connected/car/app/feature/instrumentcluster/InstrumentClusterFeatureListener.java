package com.sysalio.connected.car.app.feature.instrumentcluster;

import com.sysalio.connected.car.app.feature.FeatureListener;

/**
 * Listener that is notified when the user interacts with the Instrument Cluster in the vehicle.
 */
public interface InstrumentClusterFeatureListener extends FeatureListener {

    /**
     * Callback that is triggered when playlist items are requested through the instrument cluster.
     */
    void onPlaylistRequested();

    /**
     * Callback the is triggered when a track in the playlist on the instrument cluster is
     * selected.
     * 
     * @param index index of the item selected.
     */
    void onPlaylistItemSelected(int index);

}
