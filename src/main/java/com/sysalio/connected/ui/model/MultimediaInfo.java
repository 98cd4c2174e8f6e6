package com.sysalio.connected.ui.model;

/**
 * The title, artist and album of the media that a car application plays.
 */
public class MultimediaInfo {

    public final String title;

    public final String artist;

    public final String album;

    public MultimediaInfo(String artist, String album, String title) {
        this.title = title;
        this.artist = artist;
        this.album = album;
    }
}
