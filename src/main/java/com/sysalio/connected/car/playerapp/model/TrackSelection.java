/*
 * Holds a layered media filter of genre, artist, composer, album and track, each an id with a
 * name, where id -1 with name "" means unset. The setters keep the layers consistent by clearing
 * every level below the one set, so setting a genre clears artist, composer, album and track.
 * serialize writes the selection as text and parse reads it back. Parcels carry it as one string
 * array followed by one int array, and the ten-argument constructor rebuilds it from stored values
 * without any clearing.
 */
package com.sysalio.connected.car.playerapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysalio.connected.car.util.Logger;

public class TrackSelection implements Parcelable {
    private static final Logger LOGGER = Logger.getLogger("connected.playerapp");

    private int genreId = -1;
    private String genreName = "";
    private int artistId = -1;
    private String artistName = "";
    private int composerId = -1;
    private String composerName = "";
    private int albumId = -1;
    private String albumName = "";
    private int trackId = -1;
    private String trackName = "";

    /**
     * Order must match writeToParcel: names first, then ids, with indexes 0 to 4 being genre,
     * artist, composer, album, track; the arrays are sized to the five values written.
     */
    TrackSelection(Parcel parcel) {

        String[] names = new String[5];
        int[] ids = new int[5];
        parcel.readStringArray(names);
        parcel.readIntArray(ids);
        genreId = ids[0];
        artistId = ids[1];
        composerId = ids[2];
        albumId = ids[3];
        trackId = ids[4];
        genreName = names[0];
        artistName = names[1];
        composerName = names[2];
        albumName = names[3];
        trackName = names[4];

    }

    public TrackSelection() {
    }

    /**
     * Assigns all ten values as given and skips the setters' clearing, so it can hold, for
     * example, an album with no artist.
     */
    public TrackSelection(int genreId, String genreName, int artistId,
            String artistName, int composerId, String composerName,
            int albumId, String albumName, int trackId, String trackName) {
        this.genreId = genreId;
        this.genreName = genreName;
        this.artistId = artistId;
        this.artistName = artistName;
        this.composerId = composerId;
        this.composerName = composerName;
        this.albumId = albumId;
        this.albumName = albumName;
        this.trackId = trackId;
        this.trackName = trackName;
    }

    /**
     * Parses item[0] as the id; the name is "" when the id is "-1" or there is no comma part.
     * "12,Rock" gives (12, "Rock"), "7" gives (7, ""), and "-1," splits to ["-1"] because trailing
     * empties are dropped, giving (-1, "").
     */
    private static MediaItem toMediaItem(String[] item) {
        int id = Integer.valueOf(item[0]);
        String name = "-1".equals(item[0]) || item.length == 1 ? "" : item[1];
        return new MediaItem(id, name);
    }

    /**
     * The segment index picks the level, in the same order serialize writes them. Each setter
     * clears the lower levels, but those are filled afterwards by later segments.
     * "5,Rock;-1,;-1,;9,Hits;-1,;" yields genre 5 "Rock", album 9 "Hits", and the rest unset.
     * Missing trailing segments leave those levels unset.
     */
    public static TrackSelection parse(String selectionString) {
        LOGGER.debug("selection: %s", selectionString);

        TrackSelection selection = new TrackSelection();
        // split drops trailing empty strings, so the final ";" from serialize adds no sixth
        // segment.
        final String[] list = selectionString.split(";");
        for (int j = 0; j < list.length; j++) {
            String[] selected = list[j].split(",");
            switch (j) {
            case 0:
                selection.setGenre(toMediaItem(selected));
                break;
            case 1:
                selection.setArtist(toMediaItem(selected));
                break;
            case 2:
                selection.setComposer(toMediaItem(selected));
                break;
            case 3:
                selection.setAlbum(toMediaItem(selected));
                break;
            case 4:
                selection.setTrack(toMediaItem(selected));
                break;
            default:
                LOGGER.error("something wrong, unhandled case");
                break;
            }
        }
        return selection;
    }

    private void clearArtist() {
        artistId = -1;
        artistName = "";
    }

    private void clearComposer() {
        composerId = -1;
        composerName = "";
    }

    private void clearAlbum() {
        albumId = -1;
        albumName = "";
    }

    private void clearTrack() {
        trackId = -1;
        trackName = "";
    }

    public int getGenreId() {
        return genreId;
    }

    /**
     * A null genre resets the genre to unset; either way, all four lower levels are cleared.
     */
    public void setGenre(MediaItem genre) {
        if (genre == null) {
            genreId = -1;
            genreName = "";
        } else {
            genreId = genre.getId();
            genreName = genre.getName();
        }
        clearArtist();
        clearComposer();
        clearAlbum();
        clearTrack();
    }

    public String getGenreName() {
        return genreName;
    }

    /**
     * Leaves the genre untouched and clears composer, album and track; null also clears the
     * artist.
     */
    public void setArtist(MediaItem artist) {
        if (artist == null) {
            clearArtist();
        } else {
            artistId = artist.getId();
            artistName = artist.getName();
        }
        clearComposer();
        clearAlbum();
        clearTrack();
    }

    public int getArtistId() {
        return artistId;
    }

    /**
     * Keeps genre and artist and clears album and track below it.
     */
    public void setComposer(MediaItem composer) {
        if (composer == null) {
            clearComposer();
        } else {
            composerId = composer.getId();
            composerName = composer.getName();
        }
        clearAlbum();
        clearTrack();
    }

    public String getArtistName() {
        return artistName;
    }

    /**
     * Keeps every level above the album and clears only the track.
     */
    public void setAlbum(MediaItem album) {
        if (album == null) {
            clearAlbum();
        } else {
            albumId = album.getId();
            albumName = album.getName();
        }
        clearTrack();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getComposerId() {
        return composerId;
    }

    /**
     * Lowest level, so nothing is cleared; track must be non-null because it is dereferenced
     * directly.
     */
    public void setTrack(MediaItem track) {
        trackId = track.getId();
        trackName = track.getName();
    }

    public String getComposerName() {
        return composerName;
    }

    public int getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public int getTrackId() {
        return trackId;
    }

    public String getTrackName() {
        return trackName;
    }

    /**
     * Each has* check looks only at the id being -1; the name is ignored.
     */
    public boolean hasGenre() {
        return genreId != -1;
    }

    public boolean hasArtist() {
        return artistId != -1;
    }

    public boolean hasComposer() {
        return composerId != -1;
    }

    public boolean hasAlbum() {
        return albumId != -1;
    }

    public boolean hasTrack() {
        return trackId != -1;
    }

    public boolean isEmpty() {
        return genreId == -1 && artistId == -1 && composerId == -1
                && albumId == -1 && trackId == -1;
    }

    /**
     * Writes "id,name;" for each level from genre to track; the default selection gives
     * "-1,;-1,;-1,;-1,;-1,;", which parse reads back as all unset.
     */
    public String serialize() {
        return genreId + ","
                + genreName + ";"
                + artistId + ","
                + artistName + ";"
                + composerId + ","
                + composerName + ";"
                + albumId + ","
                + albumName + ";"
                + trackId + ","
                + trackName + ";";
    }

    @Override
    public String toString() {
        return "TrackSelection [genreId=" + genreId + ", genreName="
                + genreName + ", artistId=" + artistId + ", artistName="
                + artistName + ", composerId=" + composerId + ", composerName="
                + composerName + ", albumId=" + albumId + ", albumName="
                + albumName + ", trackId=" + trackId + ", trackName="
                + trackName + "]";
    }

    /** Parcelable stuff goes here **/
    @Override
    public void writeToParcel(Parcel out, int flags) {

        // Strings go before ints, the same order the Parcel constructor reads them.
        out.writeStringArray(new String[] {
            this.genreName, this.artistName,
            this.composerName,    
            this.albumName, this.trackName
        });
        out.writeIntArray(new int[] {
            this.genreId, this.artistId,
            this.composerId,    
            this.albumId, this.trackId
        });        
    }

    /**
     * Android uses this creator to rebuild TrackSelection objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<TrackSelection> CREATOR = new Parcelable.Creator<TrackSelection>() {
        @Override
        public TrackSelection createFromParcel(Parcel in) {
            return new TrackSelection(in);
        }

        @Override
        public TrackSelection[] newArray(int size) {
            return new TrackSelection[size];
        }
    };
}
