/*
 * An immutable pairing of id and name that sorts case-insensitively by name.
 */
package com.sysalio.connected.car.playerapp.model;

import java.io.Serializable;

/**
 * A genre, artist, composer, album, playlist or track by id and name, ordered by name.
 */
public class MediaItem implements Comparable<MediaItem>, Serializable {

    private static final long serialVersionUID = 1L;

    private final int id;
    private final String name;

    public MediaItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    @Override
    public int compareTo(MediaItem other) {
        // String.valueOf turns a null name into "null", so a missing name sorts as that word
        // instead of throwing.
        return String.valueOf(name).compareToIgnoreCase(String.valueOf(other.name));
    }

    @Override
    public String toString() {
        // Id 7 with name "Jazz" gives "7,Jazz".
        return id + "," + name;
    }
}
