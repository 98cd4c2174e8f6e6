/*
 * Tracks the player's current track list, track index, playback position and shuffle order. It
 * writes each change to AudioplayerPreferences and mirrors the list and the selected item to the
 * car's instrument cluster. The constructor restores saved state through deserialize and falls
 * back to the media store's initial tracks when needed. Track changes go through changeTrack,
 * changeTrackAndPosition or changeTrackList. changeTrack and changeTrackList call storeBookmark
 * first, while currentTrackIndex and positionOffset still describe the track being left. Bookmarks
 * apply only to audiobooks and podcasts and are read and written through DaoManager's BookmarkDao.
 */
package com.sysalio.connected.car.playerapp.business;

import android.content.Context;

import com.sysalio.connected.car.app.Application;
import com.sysalio.connected.car.app.ApplicationManager;
import com.sysalio.connected.car.app.feature.instrumentcluster.InstrumentClusterFeature;
import com.sysalio.connected.car.app.feature.instrumentcluster.InstrumentClusterFeatureListener;
import com.sysalio.connected.car.playerapp.business.database.DaoManager;
import com.sysalio.connected.car.playerapp.listener.ShuffleStateChangedListener;
import com.sysalio.connected.car.playerapp.model.Bookmark;
import com.sysalio.connected.car.playerapp.model.Track;
import com.sysalio.connected.car.playerapp.model.TrackList;
import com.sysalio.connected.car.playerapp.model.TrackSelection;
import com.sysalio.connected.car.playerapp.util.AudioplayerPreferences;
import com.sysalio.connected.car.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TrackManager implements InstrumentClusterFeatureListener {

    /**
     * Skip-back threshold in ms: at or below 3000 ms into a track, skipping back changes track;
     * above it, the position moves back within the same track.
     */
    public static final int SEEK_THRESHOLD_MS = 3000;
    private static final Logger log = Logger.getLogger("connected.playerapp");
    /**
     * Three uses: the minimum progress before a bookmark keeps its position, the margin before the
     * end inside which the bookmark is reset to 0, and the span after a bookmark in which skipping
     * back returns to it.
     */
    private static final int BOOKMARK_WINDOW_MS = 20000;
    private final Context context;
    private final Set<ShuffleStateChangedListener> shuffleListeners = new HashSet<>();
    /**
     * A permutation of 0..size-1 for the list it was built from: the entry at shuffle position i
     * is a track index. It is built only when shuffle is switched on or restored.
     */
    private List<Integer> shuffleOrder;
    private TrackList trackList;
    private TrackSelection trackSelection;
    private int currentTrackIndex;
    /**
     * currentTrackTime is the playback position in ms; startTrackTime is 0 after a track change,
     * or the restored position after deserialize.
     */
    private int currentTrackTime;
    private int startTrackTime;

    private boolean shuffling;
    // offset from start position = (currentTrackTime - startTrackTime);
    private int positionOffset;
    private InstrumentClusterFeature instrumentClusterFeature;

    public TrackManager(Context context){
        log.debug("TrackManager()");
        this.context = context;
        this.deserialize();
    }

    /**
     * The track argument is not read, so every track gets the same 20000 ms margin.
     */
    private int getEndMargin(Track track) {
        return BOOKMARK_WINDOW_MS;
    }

    private void deserialize() {
        log.debug("deserialize()");

        currentTrackIndex = AudioplayerPreferences.getLastTrack(context);
        trackSelection = AudioplayerPreferences.getTrackSelection(context);
        startTrackTime = AudioplayerPreferences.getLastTrackPosition(context);
        currentTrackTime = AudioplayerPreferences.getLastTrackPosition(context);
        shuffling = AudioplayerPreferences.getShuffleState(context);
        trackList = AudioplayerPreferences.getLastTrackList(context);
        // If the track now at the saved index has a different id than the saved one, the saved
        // position belongs to another track, so it is reset to 0.
        int lastTrackId = AudioplayerPreferences.getLastTrackId(context);
        if (getCurrentTrack() != null && !getCurrentTrack().getId().equals(lastTrackId)) {
            startTrackTime = 0;
            currentTrackTime = 0;
        }
        log.debug("Tracklist after sharedPrefs call : %s ", trackList);
        // Falls back to the media store's initial tracks, from the start, when no list was saved
        // or the saved index is greater than the list size.
        if (trackList == null || trackList.size() < currentTrackIndex) {
            log.debug("deserialize() - mTrackList == null || mTrackList.size() < mCurrentTrack");
            trackList = DaoManager.INSTANCE.getMediaStoreDao().getInitTracks();
            currentTrackIndex = 0;
            startTrackTime = 0;
            currentTrackTime = 0;
        }

        // The shuffle order is not saved, so a new random order is built from the restored list on
        // each start.
        if (shuffling) {
            shuffleOrder = createShuffleOrder();
        }

        log.debug("deserialize(): mCurrentTrack=%d, mStartTrackTime=%d, mIsShuffling=%d, mTrackList.size()=%d", currentTrackIndex, startTrackTime, shuffling ? 1 : 0, trackList.size());
    }

    /**
     * Sets the position to the current track's stored bookmark and returns whether one was found;
     * with none, the position is left as it was, so callers reset it themselves.
     */
    private boolean restoreBookmark() {
        log.debug("restoreBookmark()");
        Bookmark bookmark = null;
        if (getCurrentTrack() != null) {
            bookmark = DaoManager.INSTANCE.getBookmarkDao().findByTrackId(getCurrentTrack().getId());
            if (bookmark != null) {
                log.debug("starting from bookmark at %s", bookmark.getPosition());
                setCurrentTrackTime(Integer.valueOf(bookmark.getPosition()));
            }

        }
        return bookmark != null;
    }

    /**
     * Builds 0..n-1 and shuffles it in place; for size 3 the result could be [2, 0, 1].
     */
    private List<Integer> createShuffleOrder() {
        List<Integer> result = new ArrayList<Integer>(trackList.size());
        for (int i = 0; i < trackList.size(); i++) {
            result.add(i);
        }
        Collections.shuffle(result);
        return result;
    }

    @Override
    public void onPlaylistRequested() {
        log.debug("onRequestPlaylist() - setting Playlist with %s items. SelectedItem is: %s", trackList.getPlaylistItems().size(), currentTrackIndex);
        // The cluster receives the whole playlist together with the index of the selected item.
        getInstrumentClusterFeature().setPlaylist(trackList.getPlaylistItems(), currentTrackIndex);
    }

    @Override
    public void onPlaylistItemSelected(int index) {
        log.debug("onPlaylistItemClicked(%s)", index);
        PlayerManager.INSTANCE.changeTrack(index);
    }

    /**
     * startTrackTime is zeroed before setCurrentTrackTime, so positionOffset equals the given
     * position; in the other order the offset would be computed against the old start.
     */
    public void changeTrackAndPosition(int index, int position) {
        log.debug("changeTrack(%d, %d)", index, position);
        this.currentTrackIndex = index;
        startTrackTime = 0;
        setCurrentTrackTime(position);

        AudioplayerPreferences.setLastTrack(context, currentTrackIndex);
        AudioplayerPreferences.setLastTrackId(context, getCurrentTrack());
        //dont store bookmark
        getInstrumentClusterFeature().selectPlaylistItem(index);
    }

    /**
     * Makes sure there is a track list, the media store's tracks when the saved one is empty, and
     * hands it to the car's instrument cluster.
     */
    public void initTracks() {
        log.debug("initTracks()");
        // The list is replaced only when it is missing or empty, and the new one is saved at once.
        if (trackList == null || trackList.isEmpty()) {
            trackList = DaoManager.INSTANCE.getMediaStoreDao().getInitTracks();
            currentTrackIndex = 0;
            startTrackTime = 0;
            setCurrentTrackTime(0);
            AudioplayerPreferences.setLastTrackList(context, trackList);
        }
        if (getInstrumentClusterFeature() != null) {
            getInstrumentClusterFeature().setPlaylist(trackList.getPlaylistItems(), currentTrackIndex);
        }
    }

    /**
     * A new listener is called immediately with the current state; the HashSet ignores a listener
     * that is already registered.
     */
    public void addShuffleStateListener(ShuffleStateChangedListener listener) {
        if (listener != null) {
            shuffleListeners.add(listener);
            listener.onShuffleStateChanged(shuffling);
        }
    }

    public void changeTrackList(TrackList trackList, int index) {
        log.debug("changeTrackList()");
        // The bookmark is written before the list is replaced, because storeBookmark reads the
        // current track from trackList.
        storeBookmark();
        this.trackList = trackList;
        // Shuffle is switched off because shuffleOrder was built from the previous list's size;
        // this assignment does not call the shuffle listeners.
        this.shuffling = false;
        AudioplayerPreferences.setLastTrackList(context, this.trackList);
        changeTrackAndPosition(index, 0);
        // changeTrackAndPosition has set the position to 0; a stored bookmark for the new track
        // then overrides it.
        restoreBookmark();
        getInstrumentClusterFeature().setPlaylist(this.trackList.getPlaylistItems(), index);
    }

    public void setTrackSelection(TrackSelection trackSelection) {
        this.trackSelection = trackSelection;
        AudioplayerPreferences.setTrackSelection(context, this.trackSelection);
    }

    public void setShuffle(boolean isShuffle) {
        log.debug("setShuffle(%d)", isShuffle ? 1 : 0);
        this.shuffling = isShuffle;
        if (isShuffle) {
            shuffleOrder = createShuffleOrder();
        }
        for (ShuffleStateChangedListener listener : shuffleListeners) {
            listener.onShuffleStateChanged(isShuffle);
        }
        AudioplayerPreferences.setShuffleState(context, this.shuffling);
    }

    /**
     * Created lazily on first use and stays null while ApplicationManager has no application; of
     * the callers here, only initTracks checks for null.
     */
    public InstrumentClusterFeature getInstrumentClusterFeature() {
        if (instrumentClusterFeature == null) {
            Application app = ApplicationManager.INSTANCE.getApplication();
            if (app != null) {
                instrumentClusterFeature = app.getInstrumentClusterFeature(this);
            }
        }
        return instrumentClusterFeature;
    }

    public void changeTrack(int index) {
        log.debug("changeTrack(%d)", index);
        // The order matters: the bookmark is stored for the old index, then the index changes,
        // then the new track's bookmark is restored, or the position goes to 0 when there is none.
        storeBookmark();
        this.currentTrackIndex = index;
        startTrackTime = 0;
        if (!restoreBookmark()) {
            setCurrentTrackTime(0);
        }
        AudioplayerPreferences.setLastTrack(context, currentTrackIndex);
        AudioplayerPreferences.setLastTrackId(context, getCurrentTrack());
        getInstrumentClusterFeature().selectPlaylistItem(index);
    }

    public void removeShuffleStateListener(ShuffleStateChangedListener listener) {
        if (shuffleListeners.contains(listener)) {
            shuffleListeners.remove(listener);
        }
    }

    public void serialize() {
        log.debug("serialize()");
        storeBookmark();
        AudioplayerPreferences.setLastTrack(context, currentTrackIndex);
        AudioplayerPreferences.setLastTrackId(context, getCurrentTrack());
        AudioplayerPreferences.setLastTrackPosition(context, currentTrackTime);
        AudioplayerPreferences.setShuffleState(context, shuffling);
        AudioplayerPreferences.setLastTrackList(context, trackList);
        AudioplayerPreferences.setTrackSelection(context, trackSelection);
    }

    /**
     * Every position update recomputes positionOffset against startTrackTime and writes the
     * position to preferences.
     */
    public void setCurrentTrackTime(int position) {
        currentTrackTime = position;
        positionOffset = currentTrackTime - startTrackTime;
        AudioplayerPreferences.setLastTrackPosition(context, currentTrackTime);
    }

    public int getCurrentTrackTime() {
        log.debug("getCurrentTrackTime() -> %d", currentTrackTime);
        return currentTrackTime;
    }

    /**
     * Maps a shuffle position to a track index and returns -1 when no order exists; the index must
     * be below the order's size.
     */
    public int getShuffledIndex(int index) {
        if (shuffleOrder == null || shuffleOrder.isEmpty())
            return -1;
        return shuffleOrder.get(index);
    }

    /**
     * The inverse of getShuffledIndex: the track index's position in the shuffle order, or the
     * index unchanged when not shuffling.
     */
    public int getShufflePosition(int index) {
        if (shuffling) {
            return shuffleOrder.indexOf(index);
        } else
            return index;
    }

    public boolean isShuffling() {
        return shuffling;
    }

    public Track getCurrentTrack() {
        log.debug("getCurrentTrack() -> %d", currentTrackIndex);
        // Returns null for a missing or empty list, or when the index is not below the list size.
        return ((trackList != null) && !trackList.isEmpty() && currentTrackIndex < trackList.size()) ? trackList.getTrack(currentTrackIndex) : null;
    }

    public Track getTrack(int index) {
        return (index < trackList.size()) ? trackList.getTrack(index) : null;
    }

    public int getCurrentTrackIndex() {
        log.debug("getCurrentTrackIndex() -> %d", currentTrackIndex);
        return currentTrackIndex;
    }

    public TrackSelection getTrackSelection() {
        return trackSelection;
    }

    public int getPreviousTrack() {
        int previousTrackPosition = currentTrackIndex;
        if (!trackList.isEmpty()) {
            if (shuffling) {
                // Java's % keeps the sign of the dividend, so size is added before the second
                // modulo: at shuffle position 0 of 5, ((0-1)%5+5)%5 = 4 wraps to the last
                // position, which is then mapped to a track index.
                previousTrackPosition = this.shuffleOrder.get(((shuffleOrder.indexOf(currentTrackIndex) - 1) % shuffleOrder.size() + shuffleOrder.size()) % shuffleOrder.size());
            } else {
                // Same wrap on the plain index: index 0 of 5 tracks gives 4.
                previousTrackPosition = ((currentTrackIndex - 1) % trackList.size() + trackList.size()) % trackList.size();
            }
        }
        log.debug("mIsShuffling? :%s , ctrack: %s, mresult: %s", shuffling, currentTrackIndex, previousTrackPosition);
        return previousTrackPosition;
    }

    public int getNextTrack() {
        int nextTrackPosition = currentTrackIndex;
        if (!trackList.isEmpty()) {
            if (shuffling) {
                // Moves one shuffle position forward and maps it to a track index; the last
                // position wraps to 0.
                nextTrackPosition = this.shuffleOrder.get((shuffleOrder.indexOf(currentTrackIndex) + 1) % shuffleOrder.size());
            } else {
                // Index 4 of 5 gives (4+1)%5 = 0, the first track.
                nextTrackPosition = (currentTrackIndex + 1) % trackList.size();
            }
        }
        log.debug("getNextTrack: %s", nextTrackPosition);
        return nextTrackPosition;
    }

    public void storeBookmark() {
        // Only audiobooks and podcasts get bookmarks; other tracks leave the table untouched.
        if (getCurrentTrack() != null && trackList != null && trackList.size() > 0 && (
                getCurrentTrack().isAudiobook() || getCurrentTrack().isPodcast()
        )
                ) {
            // With a 600000 ms track: offset 100000 stores the position; offset 10000 is under the
            // window and offset 590000 is past 600000-20000, so both reset the bookmark to 0.
            if (positionOffset >= BOOKMARK_WINDOW_MS &&
                    positionOffset < (getCurrentTrack().getDuration() - getEndMargin(getCurrentTrack()))) {

                log.debug("storing bookmark for id: %s at position: %d", trackList.getTrack(currentTrackIndex).getId(), currentTrackTime);
                DaoManager.INSTANCE.getBookmarkDao().insertOrReplace(new Bookmark(getCurrentTrack().getId(), currentTrackTime));
            } else {
                DaoManager.INSTANCE.getBookmarkDao().insertOrReplace(new Bookmark(getCurrentTrack().getId(), 0));
            }
        }
    }

    /**
     * Returns true only when the track changed; false means the position moved within the same
     * track.
     */
    public boolean skipToPreviousTrack() {
        log.debug("skipToPreviousTrack()");
        boolean movedToNextTrack = false;
        if (currentTrackTime <= SEEK_THRESHOLD_MS) {
            changeTrack(getPreviousTrack());
            movedToNextTrack = true;
        } else {
            Bookmark bookmark = null;
            if (getCurrentTrack() != null) {
                bookmark = DaoManager.INSTANCE.getBookmarkDao().findByTrackId(getCurrentTrack().getId());
            }
            if (bookmark != null) {
                // Returns to the bookmark only when more than 3000 ms past it but no more than
                // 20000 ms past it: bookmark 60000 and position 70000 go back to 60000, position
                // 62000 restarts the track.
                if (currentTrackTime - Integer.valueOf(bookmark.getPosition()) > SEEK_THRESHOLD_MS &&
                        currentTrackTime <= (Integer.valueOf(bookmark.getPosition()) + BOOKMARK_WINDOW_MS)) {
                    setCurrentTrackTime(Integer.valueOf(bookmark.getPosition()));
                } else {
                    // The bookmark is stored before the position goes to 0, so it records where
                    // playback was.
                    storeBookmark();
                    setCurrentTrackTime(0);
                }
            } else {
                setCurrentTrackTime(0);
            }
        }
        return movedToNextTrack;
    }

    public void skipToNextTrack() {
        log.debug("skipToNextTrack()");
        changeTrack(getNextTrack());
    }

    public TrackList getTrackList() {
        return trackList;
    }
}
