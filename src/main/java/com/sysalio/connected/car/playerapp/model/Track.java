/*
 * An immutable value object for one library track, which can be passed between Android components
 * as a Parcelable. writeToParcel and CREATOR must write and read the fields in exactly the same
 * order. Equality and hashing depend only on the id held by IdentifieableEntity.
 */
package com.sysalio.connected.car.playerapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysalio.connected.car.playerapp.util.db.IdentifieableEntity;

/**
 * A track of the media library, as the media store and the player's own database give it. Tracks
 * with the same media store id are the same track.
 */
public class Track extends IdentifieableEntity<Integer> implements Parcelable {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final int trackNumber;
    private final int duration;
    private final int artistId;
    private final String artist;
    private final int albumId;
    private final String album;
    private final String composerName;
    private final int genreId;
    private final String genreName;
    private final String data;
    private final boolean podcast;
    private final boolean audiobook;

    public Track(int id, String name, int trackNumber, int duration, int artistId, String artist,
            int albumId, String album, String composerName, int genreId, String genreName,
            String data, boolean podcast, boolean audiobook) {
        super(id);
        this.name = name;
        this.trackNumber = trackNumber;
        this.duration = duration;
        this.artistId = artistId;
        this.artist = artist;
        this.albumId = albumId;
        this.album = album;
        this.composerName = composerName;
        this.genreId = genreId;
        this.genreName = genreName;
        this.data = data;
        this.podcast = podcast;
        this.audiobook = audiobook;
    }

    public String getName() {
        return name;
    }

    public int getTrackNumber() {
        return trackNumber;
    }

    public int getDuration() {
        return duration;
    }

    public int getArtistId() {
        return artistId;
    }

    public String getArtist() {
        return artist;
    }

    public int getAlbumId() {
        return albumId;
    }

    public String getAlbum() {
        return album;
    }

    public String getComposerName() {
        return composerName;
    }

    public int getGenreId() {
        return genreId;
    }

    public String getGenreName() {
        return genreName;
    }

    /**
     * @return the path of the track's file
     */
    public String getData() {
        return data;
    }

    public boolean isPodcast() {
        return podcast;
    }

    public boolean isAudiobook() {
        return audiobook;
    }

    /**
     * Reads the fields back in writeToParcel's order: id, name, track number, duration, artist id,
     * artist, album id, album, composer, genre id, genre, data, podcast, audiobook. Adding,
     * removing or reordering a field on one side only shifts every later value.
     */
    public static final Parcelable.Creator<Track> CREATOR = new Parcelable.Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, which is what lets this single constructor
            // call read the parcel in order.
            return new Track(in.readInt(), in.readString(), in.readInt(), in.readInt(), in.readInt(),
                    in.readString(), in.readInt(), in.readString(), in.readString(), in.readInt(),
                    in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // getId() gives an Integer here, which writeInt unboxes.
        out.writeInt(getId());
        out.writeString(name);
        out.writeInt(trackNumber);
        out.writeInt(duration);
        out.writeInt(artistId);
        out.writeString(artist);
        out.writeInt(albumId);
        out.writeString(album);
        out.writeString(composerName);
        out.writeInt(genreId);
        out.writeString(genreName);
        out.writeString(data);
        // Booleans are written as 1 or 0 and read back as "not 0".
        out.writeInt(podcast ? 1 : 0);
        out.writeInt(audiobook ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Track)) {
            return false;
        }
        // Two tracks with the same id are equal even if their names or other fields differ; a
        // non-Track, including null, is never equal.
        return getId().equals(((Track) o).getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id only, matching equals, so tracks can serve as keys in hash-based sets and
        // maps.
        return getId().hashCode();
    }

    @Override
    public String toString() {
        // Shows only the id, name, artist, album and data.
        return "Track [id=" + getId() + ", name=" + name + ", artist=" + artist + ", album=" + album
                + ", data=" + data + "]";
    }
}
