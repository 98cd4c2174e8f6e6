package com.sysalio.connected.car.app.feature.instrumentcluster;

/**
 * A playlist item to be displayed on the instrument cluster.
 */
public interface InstrumentClusterPlaylistItem {

    /**
     * Returns the title of the track.
     * 
     * @return track title
     */
    String getTitle();

    /**
     * Returns the artist of this item.
     * 
     * @return artist name
     */
    String getArtist();

    /**
     * Returns the album of this item.
     * 
     * @return album name
     */
    String getAlbum();

}
