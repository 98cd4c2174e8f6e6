/*
 * Makes both TrackChangedListener callbacks no-ops, so subclasses override only the one they need.
 */
package com.sysalio.connected.car.playerapp.listener;

import com.sysalio.connected.car.playerapp.model.Track;

public abstract class DefaultTrackChangedListener implements
		TrackChangedListener {

	@Override
	public void onTrackIndexChanged(int akt) {
		// does nothing!
	}

	@Override
	public void onTrackChanged(final Track track) {
		// does nothing!
	}

}
