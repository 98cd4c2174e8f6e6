/*
 * Callbacks notified when the current track or its index changes.
 */
package com.sysalio.connected.car.playerapp.listener;

import com.sysalio.connected.car.playerapp.model.Track;

public interface TrackChangedListener {

    void onTrackChanged(Track track);

    void onTrackIndexChanged(int akt);

}
