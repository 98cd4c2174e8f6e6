/*
 * Callback that receives a new playback position as an int.
 */
package com.sysalio.connected.car.playerapp.listener;

public interface PlaybackPositionChangedListener {

	void onPlaybackPositionChanged(int position);

}
