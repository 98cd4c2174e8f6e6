/*
 * Pairs a track id with a position; neither value changes after construction.
 */
package com.sysalio.connected.car.playerapp.model;

/**
 * The position (ms) where an audiobook or podcast track was left.
 */
public class Bookmark {

    private final int trackId;
    private final int position;

    public Bookmark(int trackId, int position) {
        this.trackId = trackId;
        this.position = position;
    }

    public int getTrackId() {
        return trackId;
    }

    public int getPosition() {
        return position;
    }
}
