/*
 * Wraps an ordered list of Track objects so it can be passed between Android components as a
 * Parcelable and turned into instrument-cluster playlist items. Every constructor owns a fresh
 * ArrayList, and the add methods skip null input. getTrack returns null for an out-of-range index
 * instead of throwing. Parceling goes through Parcel.writeList and readList, so each Track must be
 * a value that Parcel.writeList can write.
 */
package com.sysalio.connected.car.playerapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysalio.connected.car.app.feature.instrumentcluster.InstrumentClusterPlaylistItem;

import java.util.ArrayList;
import java.util.List;

public class TrackList implements Parcelable {

    private ArrayList<Track> tracks;

    /**
     * Reads back what writeToParcel wrote; Track's class loader is passed so Parcel can rebuild
     * the Track elements.
     */
    private TrackList(Parcel parcel) {
        this.tracks = new ArrayList<Track>();
        parcel.readList(this.tracks, Track.class.getClassLoader());
    }

    public TrackList(List<Track> tracks) {

        if (tracks == null) {
            this.tracks = new ArrayList<Track>();
        } else {
            // Copies the caller's list, so later changes to it do not alter this TrackList; a null
            // list gives an empty one.
            this.tracks = new ArrayList<Track>(tracks);
        }

    }

    public TrackList() {
        this.tracks = new ArrayList<Track>();
    }

    private boolean isValidIndex(int trackIndex) {

        return trackIndex >= 0 && trackIndex < tracks.size();
    }

    /**
     * This field will be used to de-serialize the {@link TrackList} class.
     * This field is needed for Android to be able to create a Parcelable
     * {@link TrackList} class.
     */
    public static final Parcelable.Creator<TrackList> CREATOR = new Parcelable.Creator<TrackList>() {

        @Override
        public TrackList createFromParcel(Parcel parcel) {
            return new TrackList(parcel);
        }

        @Override
        public TrackList[] newArray(int size) {
            return new TrackList[size];
        }
    };

    public static Parcelable.Creator<TrackList> getCreator() {
        return CREATOR;
    }

    public Track getTrack(int trackIndex) {

        // With three tracks, indexes 0 to 2 return a track, while 3 or -1 return null.
        return (isValidIndex(trackIndex)) ? tracks.get(trackIndex) : null;
    }

    public void addTrack(Track track) {

        if (track != null) {
            tracks.add(track);
        }
    }

    public void addTracks(List<Track> tracks) {

        if (tracks != null) {
            this.tracks.addAll(tracks);
        }
    }

    public boolean isEmpty() {

        return tracks.isEmpty();
    }

    public int size() {

        return tracks.size();
    }

    public String[] getNames() {
        String[] names = new String[tracks.size()];
        for (int i = 0; i < tracks.size(); i++) {
            names[i] = tracks.get(i).getName();
        }
        return names;
    }

    /**
     * Returns the internal list itself, not a copy, so changes made through it alter this
     * TrackList.
     */
    public List<Track> getTracks() {
        return tracks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<InstrumentClusterPlaylistItem> getPlaylistItems() {
        final List<InstrumentClusterPlaylistItem> playlistItems = new ArrayList<InstrumentClusterPlaylistItem>(
                tracks.size());
        for (final Track track : tracks) {
            // Each item reads title, artist and album from its Track when the getter is called,
            // not when the item is created.
            playlistItems.add(new InstrumentClusterPlaylistItem() {
                @Override
                public String getTitle() {
                    return track.getName();
                }

                @Override
                public String getArtist() {
                    return track.getArtist();
                }

                @Override
                public String getAlbum() {
                    return track.getAlbum();
                }
            });
        }

        return playlistItems;
    }

    @Override
    public String toString() {

        return "size: " + tracks.size() + "   " + tracks.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        // Writes only the track list; the private Parcel constructor reads it back in the same
        // form.
        out.writeList(this.tracks);
    }

}
