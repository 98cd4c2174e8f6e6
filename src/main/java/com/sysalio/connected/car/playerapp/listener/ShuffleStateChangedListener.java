package com.sysalio.connected.car.playerapp.listener;

public interface ShuffleStateChangedListener {

	/**
	 * Method invoked when the shuffle state of the playlist changes.
	 */
	void onShuffleStateChanged(boolean isShuffled);
}
