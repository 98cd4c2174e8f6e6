/*
 * Rebuilds the track table from the device MediaStore on a background thread, then tells
 * registered listeners that the database has changed. doInBackground runs loadTracks, which
 * empties the table, reads the tracks through the MediaStoreDao held by DaoManager, drops
 * duplicates and tracks lacking a name or data, and inserts the rest. onPostExecute then runs
 * notifyListeners. The published flag links the two halves: listeners added before completion are
 * stored and called when it finishes, while later ones are called at once.
 */
package com.sysalio.connected.car.playerapp.business.database;

import android.os.AsyncTask;

import com.sysalio.connected.car.playerapp.listener.DataBaseListener;
import com.sysalio.connected.car.playerapp.model.Track;
import com.sysalio.connected.car.util.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DatabaseCreator extends AsyncTask<Void, Object, Void> {

    private static final Logger logger = Logger.getLogger("connected.playerapp");

    private final TrackDao trackDao;

    private final Set<DataBaseListener> listeners;

    /**
     * Set only in notifyListeners; once true, addListener calls each new listener directly instead
     * of storing it.
     */
    private boolean published;

    public DatabaseCreator(TrackDao trackDao) {
        this.trackDao = trackDao;
        this.listeners = new HashSet<DataBaseListener>();
    }

    /**
     * Filters duplicate tracks from the given list of tracks.
     * 
     * @param tracks
     *            the list of tracks to filter duplicates for.
     * @return the given list, without duplicates.
     */
    private List<Track> deduplicate(List<Track> tracks) {
        // Duplicates are judged by Track's equals and hashCode, so two tracks count as the same
        // only if those methods say so.
        Set<Track> uniqueTracks = new HashSet<Track>(tracks);
        if (uniqueTracks.size() < tracks.size()) {
            logger.debug("There are %s duplicates in the list to be inserted. Filtering them out!", tracks.size()
                    - uniqueTracks.size());
            // The same list is rewritten in place, so the caller's list changes too and takes the
            // HashSet's iteration order rather than its original order.
            tracks.clear();
            tracks.addAll(uniqueTracks);
        }
        return tracks;
    }

    private List<Track> removeInvalidTracks(List<Track> tracks) {
        // Starting from a set also drops duplicates, and like deduplicate this rewrites the given
        // list in place instead of building a new one.
        Set<Track> validTracks = new HashSet<Track>(tracks);

        for (Track track: tracks) {
            if (track.getName() == null ||
                track.getData() == null) {
                validTracks.remove(track);
            }
        }
        tracks.clear();
        tracks.addAll(validTracks);
        return tracks;
    }

    protected Void loadTracks(Void... params) {
        // The table is emptied before loading, so tracks that have left the MediaStore do not
        // survive the rebuild; deduplication runs before validation, and only the result of both
        // reaches insertAll.
        trackDao.deleteAll();
        List<Track> mediaStoreTracks = DaoManager.INSTANCE.getMediaStoreDao().getAllTracks().getTracks();
        trackDao.insertAll(removeInvalidTracks(deduplicate(mediaStoreTracks)));
        return null;
    }
    
    public void addListener(DataBaseListener listener) {
        // A listener added after completion is called right away on the calling thread and is
        // never stored, so removeListener has nothing to remove for it.
        if (published) {
            listener.onDatabaseChanged();
        } else {
            listeners.add(listener);
        }
    }

    protected void notifyListeners(Void result) {
        logger.debug("onPostExecute(), listener count: %s", listeners.size());
        published = true;
        for (DataBaseListener listener : listeners) {
            listener.onDatabaseChanged();
        }
    }

    public void removeListener(DataBaseListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadTracks(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        notifyListeners(result);
    }
}
