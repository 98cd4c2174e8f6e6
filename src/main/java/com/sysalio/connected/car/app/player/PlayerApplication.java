package com.sysalio.connected.car.app.player;

import com.sysalio.connected.car.app.Application;

/**
 * Represents a music player application.
 */
public interface PlayerApplication extends Application {
    /**
     * Update the title of the currently playing song.
     * 
     * @param artist the artist of the currently playing song
     * @param album the album of the currently playing song
     * @param title the title of the currently playing song
     */
    void updateNowPlaying(String artist, String album, String title);

    /**
     * Update the title the car shows for the player application.
     * 
     * @param title the title
     */
    void updateNowPlaying(String title);
}
