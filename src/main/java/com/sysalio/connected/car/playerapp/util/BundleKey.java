package com.sysalio.connected.car.playerapp.util;

/**
 * Holds only constant keys for bundles and intents; it cannot be instantiated.
 */
public final class BundleKey {

    private BundleKey() {
    };

    /**
     * Key value pair that stores name of the media type.
     */
    public static final String MEDIA_TYPE = "AudioPlayer.MediaType";

    /**
     * Key value pair that stores the track selection.
     */
    public static final String TRACK_SELECTION = "AudioPlayer.TrackSelection";

    /**
     * AllSelected Name. This is used for the All Selected item e.g 'All
     * Artists'.
     */
    public static final String ALL_SELECTED_NAME = "AudioPlayer.AllSelectedName";
    
    /**
     * AllSelected Name key.
     */
    public static final String ALL_SELECTED_NAME_KEY = "AudioPlayer.AllSelectedName";

    /**
     * Key value pair that stores an entire track list.
     */
    public static final String TRACK_LIST = "AudioPlayer.TrackList";

    /**
     * Key value pair that stores current track.
     */
    public static final String CURRENT_TRACK = "AudioPlayer.CurrentTrack";

    /**
     * Key value pair that stores the current track list position.
     */
    public static final String CURRENT_TRACK_LIST_POSITION = "AudioPlayer.CurrentTrackListPosition";

    /**
     * Key value pair that stores the current track time.
     */
    public static final String CURRENT_TRACK_TIME = "AudioPlayer.CurrentTrackTime";
    
    /**
     * Key value pair that stores parent directory uri.
     */
    public static final String PARENT_DIR_URI = "AudioPlayer.ParentDirUri"; 

    /**
     * Key value pair that stores the current track ID.
     */
    public static final String TRACK_ID = "AudioPlayer.TrackID";

    /**
     * Tracks that will be appended to playlist.
     */
    public static final String TRACKS_FROM_PLAYLIST = "Audioplayer.TracksFromPlaylist";

    /**
     * Key value pair that stores fast forward/fast rewind status.
     */
    public static final String SWEEP_STATUS = "Audioplayer.sweepStatus";

    /**
     * Key value pair that stores the position to seek to.
     */
    public static final String SEEK_TO = "Audioplayer.seekto";

    /**
     * Key value pair that stores the artist ID to be used in audiobook flow.
     */
    public static final String AUDIOBOOK_ARTIST_ID = "Audioplayer.AudiobookArtistId";

    /**
     * Key value pair that stores the album ID to be used in audiobook flow.
     */
    public static final String AUDIOBOOK_ALBUM_ID = "Audioplayer.AudiobookAlbumId";

    /**
     * Intent key for AudiobookBrowsing.
     */
    public static final String AUDIOBOOK_BROWSING = "Audioplayer.AudiobookBrowsing";

    /**
     * Intent key for PodcastBrowsing.
     */
    public static final String PODCAST_BROWSING = "Audioplayer.PodcastBrowsing";

    /**
     * Key value pair that stores a value informing about the updated time.
     */
    public static final String TIMER_UPDATED = "Audioplayer.TimerUpdated";

    /**
     * Key value pair that stores the current time.
     */
    public static final String CURRENT_TIME = "Audioplayer.CurrentTime";

    /**
     * Key value pair that stores the volume value.
     */
    public static final String VOLUME_VALUE = "Audioplayer.VolumeValue";

    /**
     * Key value pair that stores the audio focus information.
     */
    public static final String ANDROID_FOCUS_INFO = "Audioplayer.AndroidFocusInfo";

    /**
     * The value string here uses the "Audioplayer." prefix, as the later keys do, whereas the
     * earlier keys use "AudioPlayer."; keys are compared exactly, so case matters.
     */
    public static final String BROWSING_DEEP = "Audioplayer.BrowsingDeep";

}
