package com.sysalio.connected.car.playerapp.business;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Parcelable;

import com.sysalio.connected.car.app.ApplicationManager;
import com.sysalio.connected.car.app.player.PlayerApplication;
import com.sysalio.connected.car.playerapp.R;
import com.sysalio.connected.car.playerapp.business.database.DaoManager;
import com.sysalio.connected.car.playerapp.business.database.TrackDao;
import com.sysalio.connected.car.playerapp.listener.PlaybackPositionChangedListener;
import com.sysalio.connected.car.playerapp.listener.TrackChangedListener;
import com.sysalio.connected.car.playerapp.model.Track;
import com.sysalio.connected.car.playerapp.model.TrackList;
import com.sysalio.connected.car.playerapp.model.TrackSelection;
import com.sysalio.connected.car.playerapp.util.Action;
import com.sysalio.connected.car.playerapp.view.PlayerScreenViewModel;
import com.sysalio.connected.car.util.Logger;

import java.util.HashSet;
import java.util.Set;

/**
 * Controls playback through the MediaPlayerService and keeps the track state and the player view model up to date.
 */
public enum PlayerManager implements PlaybackPositionChangedListener {
    /**
     * Single shared instance. setContext must run before any method that sends intents or requests
     * audio focus, since those use mContext and mAudioManager.
     */
    INSTANCE;

    static final Logger sLogger = Logger.getLogger("connected.playerapp");
    private AudioManager mAudioManager;
    private Context mContext;
    private CoverManager mCoverManager;
    private final Set<TrackChangedListener> mTrackChangedListeners = new HashSet<TrackChangedListener>();
    private volatile boolean mIsFastBackwarding;
    private volatile boolean mIsFastForwarding;
    private volatile PlayerScreenViewModel mPlayerScreenViewModel;
    private TrackManager mTrackManager;

    /**
     * Android Audio focus listener for changes of the audio focus.
     */
    private final AudioManager.OnAudioFocusChangeListener mAudioFocusChangedListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusState) {
            switch (focusState) {
            case AudioManager.AUDIOFOCUS_GAIN:
                sLogger.debug("AndroidAudioFocusState changed to: AUDIOFOCUS_GAIN", new Object[0]);
                // When focus comes back, the current track restarts from its stored track time.
                start(getTrackManager().getCurrentTrack(), getTrackManager().getCurrentTrackTime());
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                sLogger.debug("AndroidAudioFocusState changed to: AUDIOFOCUS_LOSS", new Object[0]);
                pause();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                sLogger.debug("AndroidAudioFocusState changed to: AUDIOFOCUS_LOSS_TRANSIENT", new Object[0]);
                // Permanent and transient loss are handled the same way: playback is paused. Other
                // focus changes are only logged.
                pause();
                break;
            default:
                sLogger.debug("AndroidAudioFocusState changed to: %s", focusState);
            }
        }
    };

    /**
     * Notifies all listeners about a changed track.
     */
    private void notifyTrackChanged() {
        // Previous and next names are refreshed even when there is no current track.
        updateTrackList();

        final Track track = getTrackManager().getCurrentTrack();
        if (track != null) {
            getPlayerScreenViewModel().setTrack2(track);
            // Send the now playing information to the car.
            PlayerApplication app = PlayerApplication.class.cast(ApplicationManager.INSTANCE.getApplication());
            if (app != null) {
                app.updateNowPlaying(track.getArtist(), track.getAlbum(), track.getName());
            }
            // Each listener gets the index first, then the track. Nothing is sent when the current
            // track is null.
            for (TrackChangedListener trackChangedListener : mTrackChangedListeners) {
                trackChangedListener.onTrackIndexChanged(getTrackManager().getCurrentTrackIndex());
                trackChangedListener.onTrackChanged(getTrackManager().getCurrentTrack());
            }
        }
    }

    /**
     * Requests the audio focus and starts the current track.
     */
    private void play() {
        sLogger.debug("play()", new Object[0]);
        // Focus is requested before every start. If the request fails, nothing is sent to the
        // service.
        int result = mAudioManager.requestAudioFocus(mAudioFocusChangedListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            sLogger.debug("audioFocus Request granted()", new Object[0]);
            start(getTrackManager().getCurrentTrack(), getTrackManager().getCurrentTrackTime());
        } else if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            sLogger.debug("audioFocus Request failed", new Object[0]);
        }
    }

    /**
     * Starts mediaplayer at the given position
     * 
     * @param timeInMilliSec
     *            time to jump to
     */
    private void seekTo(int timeInMilliSec) {
        sLogger.debug("seekTo(%d)", timeInMilliSec);
        Intent seekToIntent = new Intent(mContext, MediaPlayerService.class);
        seekToIntent.setAction(Action.SEEK_TO.getName());
        seekToIntent.putExtra("Audioplayer.seekto", timeInMilliSec);
        // The service applies this seek only while the player is playing.
        mContext.startService(seekToIntent);
    }

    /**
     * Enables or disables shuffling of the current tracklist.
     * 
     * @param newShuffle
     *            enable or disable shuffling -> true or false
     */
    private void setShuffle(boolean newShuffle) {
        sLogger.debug("setShuffle()", new Object[0]);

        // The track list view is refreshed because shuffling changes which tracks are previous and
        // next.
        getTrackManager().setShuffle(newShuffle);
        updateTrackList();
    }

    /**
     * Send intent with the track and the track time to the MediaPlayerService.
     * 
     * @param track
     *            the track to play
     * @param trackTime
     *            the current track time.
     */
    final void start(final Track track, final int trackTime) {
        if (track != null) {
            sLogger.debug("start(%s, %d)", track.getName(), trackTime);

            final Intent intent = new Intent(mContext, MediaPlayerService.class);
            intent.setAction(Action.START.getName());
            intent.putExtra("AudioPlayer.CurrentTrack", (Parcelable) track);
            intent.putExtra("AudioPlayer.CurrentTrackTime", trackTime);
            mContext.startService(intent);

            // The now-playing data is sent to the car before the string-resource update below.
            notifyTrackChanged();

            PlayerApplication app = PlayerApplication.class.cast(ApplicationManager.INSTANCE.getApplication());
            if (app != null) {
                app.updateNowPlaying(mContext.getString(R.string.p));
            }
        }
    }

    /**
     * Stops the MediaPlayerSerice
     */
    private void stopMediaPlayerService() {
        Intent intent = new Intent(mContext, MediaPlayerService.class);
        intent.setAction(Action.STOP.getName());
        mContext.startService(intent);
    }

    /**
     * Sends a sweep command to the MediaPlayerService.
     * 
     * @param sweepState
     *            are we starting or stoping the sweep
     */
    private void sweep(String sweepState) {
        sLogger.debug("sweep(%s)", sweepState);
        final Intent intent = new Intent(mContext, MediaPlayerService.class);
        intent.setAction(Action.SWEEP.getName());
        intent.putExtra("Audioplayer.sweepStatus", sweepState);
        mContext.startService(intent);
    }

    /**
     * Starts playback of the track list at the current position in the list.
     */
    public void beginPlayback() {
        sLogger.debug("beginPlayback()", new Object[0]);

        play();
    }

    /**
     * Shuffle the entire collection.
     */
    public void changeAllShuffled(DaoManager daoManager) {
        TrackDao pTrackDao = daoManager.getTrackDao();
        if (pTrackDao != null) {
            // changeTracklist turns shuffle off and starts index 0, so shuffle must be enabled
            // afterwards.
            final TrackList tracklist = new TrackList(pTrackDao.findAll());
            changeTracklist(tracklist, 0);
            setShuffle(true);
        }
    }

    /**
     * Toggle shuffle within the current tracklist.
     */
    public void changeShuffleState() {
        sLogger.debug("set shuffle : %s", !getTrackManager().isShuffling());

        setShuffle(!getTrackManager().isShuffling());
    }

    /**
     * Changes the current track within the current tracklist. Starts playing the chosen track.
     * 
     * @param index
     *            Index
     */
    public void changeTrack(int index) {
        sLogger.debug("changeTrack(%s)", index);

        getTrackManager().changeTrack(index);
        play();
    }

    /**
     * Changes the tracklist that is currently played.
     * 
     * @param trackSelection
     *            selection that determines which category will play within that selection
     */
    public void changeTrackSelection(TrackSelection trackSelection) {
        getTrackManager().setTrackSelection(trackSelection);
    }

    /**
     * Changes the current tracklist
     * 
     * @param tracklist
     *            track list
     * @param index
     *            index
     */
    public void changeTracklist(TrackList tracklist, int index) {
        sLogger.debug("changeTracklist()", new Object[0]);
        // Shuffle is switched off before the list is replaced, so the new list starts unshuffled.
        setShuffle(false);
        getTrackManager().changeTrackList(tracklist, index);
        play();
    }

    public CoverManager getCoverManager() {
        if (mCoverManager == null) {
            // Recreated lazily after stop(). The new instance has a new id, so earlier cached
            // covers are not hit.
            mCoverManager = new CoverManager(mContext);
        }
        return mCoverManager;
    }

    /**
     * @return current track, null if unavailable
     */
    public Track getCurrentTrack() {
        return getTrackManager().getCurrentTrack();
    }

    /**
     * Get current track index
     * 
     * @return current trackIndex
     */
    public int getCurrentTrackIndex() {
        return getTrackManager().getCurrentTrackIndex();
    }

    public PlayerScreenViewModel getPlayerScreenViewModel() {
        if (mPlayerScreenViewModel == null) {
            mPlayerScreenViewModel = new PlayerScreenViewModel();
        }
        return mPlayerScreenViewModel;
    }

    /**
     * Get the current trackList
     * 
     * @return current tracklist
     */
    public TrackList getTrackList() {
        return getTrackManager().getTrackList();
    }

    public TrackManager getTrackManager() {
        if (mTrackManager == null) {
            // Recreated lazily after stop(), for example on the next getter call.
            mTrackManager = new TrackManager(mContext);
        }
        return mTrackManager;
    }

    /**
     * @return current selected track selection
     */
    public TrackSelection getTrackSelection() {
        return getTrackManager().getTrackSelection();
    }

    @Override
    public void onPlaybackPositionChanged(int posInSeconds) {
        // The position is stored in the track manager and mirrored into the view model.
        getTrackManager().setCurrentTrackTime(posInSeconds);
        getPlayerScreenViewModel().setPosition(posInSeconds);
    }

    /**
     * Pauses the playback.
     */
    public void pause() {
        sLogger.debug("pause()", new Object[0]);

        Intent intent = new Intent(mContext, MediaPlayerService.class);
        intent.setAction(Action.PAUSE.getName());
        mContext.startService(intent);
    }

    /**
     * Adds a new listener to the listener list and get its track
     * 
     * @param listener
     *            new listener
     */
    public void registerListener(TrackChangedListener listener) {
        mTrackChangedListeners.add(listener);
        // Called right away, possibly with null. Because the set ignores duplicates, registering
        // twice still adds the listener once but calls it each time.
        listener.onTrackChanged(getCurrentTrack());
    }

    public void setContext(Context context) {
        this.mContext = context;
        this.mAudioManager = (AudioManager) this.mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Will skip to the next track.
     */
    public void skipToNextTrack() {
        sLogger.debug("skipToNextTrack()", new Object[0]);
        // Does not create a TrackManager. A skip that arrives after stop() does nothing.
        if (mTrackManager != null) {
            mTrackManager.skipToNextTrack();
            play();
        }
    }

    /**
     * Will skip to the previous track.
     */
    public void skipToPreviousTrack() {
        sLogger.debug("skipToPreviousTrack()", new Object[0]);

        final TrackManager trackManager = getTrackManager();
        // If the manager does not move to the previous track, the stored current time is sent as a
        // seek instead of starting playback.
        if (trackManager.skipToPreviousTrack()) {
            play();
        } else {
            seekTo(getTrackManager().getCurrentTrackTime());
        }
    }

    /**
     * Starts fast backward. Near the start of a track, jumps to the last 3 seconds of the previous track instead.
     */
    public void startFastBackward() {
        sLogger.debug("startFastBackward()", new Object[0]);
        // The bookmark is stored before either path runs.
        getTrackManager().storeBookmark();
        mIsFastBackwarding = true;

        // Within the first 3000 of track time, jumps to 3000 before the end of the previous track.
        // For example, a duration of 200000 gives a start at 197000.
        if (getTrackManager().getCurrentTrack() != null && getTrackManager().getCurrentTrackTime() <= 3000) {

            int previousTrackIndex = getTrackManager().getPreviousTrack();
            final Track track = getTrackManager().getTrack(previousTrackIndex);
            if (track != null) {
                getTrackManager().changeTrackAndPosition(previousTrackIndex, track.getDuration() - 3000);
                play();
            }
        } else {
            sweep("Audioplayer.startFastBackward");
        }
    }

    /**
     * Starts fast forward.
     */
    public void startFastForward() {
        sLogger.debug("startFastForward()", new Object[0]);
        getTrackManager().storeBookmark();
        mIsFastForwarding = true;
        sweep("Audioplayer.startFastForward");
    }

    /**
     * Stops playback, the playerService and interrupts the PlaybackTimer.
     */
    public void stop() {
        sLogger.debug("stop()", new Object[0]);

        if (mTrackManager != null) {
            // State is serialized before the manager is dropped below.
            mTrackManager.serialize();
        }
        stopMediaPlayerService();
        mAudioManager.abandonAudioFocus(mAudioFocusChangedListener);

        // Nulled so the next access builds fresh instances through the lazy getters.
        mPlayerScreenViewModel = null;
        mTrackManager = null;
        mCoverManager = null;
    }

    /**
     * Stops the boost to fast backward mode
     */
    public void stopFastBackward(boolean force) {
        sLogger.debug("stopFastBackward(%d)", (force) ? 1 : 0);

        if (mIsFastBackwarding) {
            // A forced stop clears the flag without sending a stop sweep to the service.
            if (!force) {
                sweep("Audioplayer.stopFastBackward");
            }
            mIsFastBackwarding = false;
        }
    }

    /**
     * stops the boost to fast forward mode
     */
    public void stopFastForward(boolean force) {
        sLogger.debug("stopFastForward(%d)", (force) ? 1 : 0);

        if (mIsFastForwarding && !force) {
            sweep("Audioplayer.stopFastForward");
        }
        // Cleared even if no fast forward was active.
        mIsFastForwarding = false;
    }

    /**
     * Unregister a listener
     * 
     * @param listener
     *            listener to be removed.
     */
    public void unregisterListener(TrackChangedListener listener) {
        // Removing a listener that was never registered does nothing.
        if (mTrackChangedListeners.contains(listener)) {
            mTrackChangedListeners.remove(listener);
        }
    }

    /**
     * Update the track names of the previous and next track in the gui from the tracklist
     */
    public void updateTrackList() {
        Track trackPrev = getTrackList().getTrack(getTrackManager().getPreviousTrack());
        Track trackNext = getTrackList().getTrack(getTrackManager().getNextTrack());
        if (trackPrev != null) {
            getPlayerScreenViewModel().setPreviousTrackName(trackPrev.getName());
        }
        if (trackNext != null) {
            getPlayerScreenViewModel().setNextTrackName(trackNext.getName());
        }
    }
}
