/*
 * Maps the five filter levels to fixed numbers 0 to 4. These travel as plain ints, for example
 * inside a Bundle, and lookup turns them back into constants.
 */
package com.sysalio.connected.car.playerapp.util;

/**
 * The kinds of media items the filter lists show, numbered in the order of a track selection's
 * levels.
 */
public enum MediaType {

    GENRE(0), ARTIST(1), COMPOSER(2), ALBUM(3), TRACK(4);

    private final int type;

    MediaType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * @return the media type with the given number, or null
     */
    public static MediaType lookup(int type) {
        for (MediaType mediaType : values()) {
            if (mediaType.type == type) {
                return mediaType;
            }
        }
        // Any number outside 0 to 4 gives null, so callers must check the result.
        return null;
    }
}
