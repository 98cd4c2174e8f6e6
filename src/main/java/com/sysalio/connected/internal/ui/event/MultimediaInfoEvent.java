/*
 * Event that also carries a title id and an artist id. Both are fixed at construction and exposed
 * through getters.
 */
package com.sysalio.connected.internal.ui.event;

//CHECKSTYLE:OFF
public class MultimediaInfoEvent extends Event {

    private final int titleId;
    private final int artistId;

    public MultimediaInfoEvent(int eventId, int titleId, int artistId) {
        super(eventId);
        this.titleId = titleId;
        this.artistId = artistId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getArtistId() {
        return artistId;
    }
}// CHECKSTYLE:ON
