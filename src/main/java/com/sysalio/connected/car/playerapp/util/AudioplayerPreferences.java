package com.sysalio.connected.car.playerapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysalio.connected.car.playerapp.business.database.DaoManager;
import com.sysalio.connected.car.playerapp.model.Track;
import com.sysalio.connected.car.playerapp.model.TrackList;
import com.sysalio.connected.car.playerapp.model.TrackSelection;
import com.sysalio.connected.car.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Static helpers around one private shared preferences file that keep player state between
 * sessions.
 */
public class AudioplayerPreferences {
    private static final String SHARED_PREFS_NAME = "connected.playerapp_Sharedprefs";
    private static final String KEY_LAST_TRACK = "connected.playerapp_LastTrack";
    private static final String KEY_LAST_TRACK_ID = "connected.playerapp_LastTrackId";
    private static final String KEY_LAST_TRACK_POSITION = "connected.playerapp_LastTrackPosition";
    private static final String KEY_LAST_TRACK_LIST = "connected.playerapp_LastTrackList";
    private static final String KEY_SHUFFLE_STATE = "connected.playerapp_ShuffleState";
    private static final String KEY_GENRE_ID = "connected.playerapp_TrackSelection_genreId";
    private static final String KEY_GENRE_NAME = "connected.playerapp_TrackSelection_genreName";
    private static final String KEY_ARTIST_ID = "connected.playerapp_TrackSelection_artistId";
    private static final String KEY_ARTIST_NAME = "connected.playerapp_TrackSelection_artistName";
    private static final String KEY_COMPOSER_ID = "connected.playerapp_TrackSelection_composerId";
    private static final String KEY_COMPOSER_NAME = "connected.playerapp_TrackSelection_composerName";
    private static final String KEY_ALBUM_ID = "connected.playerapp_TrackSelection_albumId";
    private static final String KEY_ALBUM_NAME = "connected.playerapp_TrackSelection_albumName";
    private static final String KEY_TRACK_ID = "connected.playerapp_TrackSelection_trackId";
    private static final String KEY_TRACK_NAME = "connected.playerapp_TrackSelection_trackName";

    private static final Logger LOGGER = Logger.getLogger("connected.playerapp");

    /**
     * Stores the index of the last track to the {@link SharedPreferences}.
     * 
     * @param ctx
     *            The context to use.
     * @param trackNow
     *            Index of last track.
     */
    public static void setLastTrack(Context ctx, int trackNow) {
        SharedPreferences prefs = ctx.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor lastTrack = prefs.edit();
        lastTrack.putInt(KEY_LAST_TRACK, trackNow);
        LOGGER.debug("Storing LastTrack index : %d in context %s", trackNow, ctx);
        // commit writes synchronously and blocks the calling thread until the write finishes.
        lastTrack.commit();
    }

    /**
     * Stores the ID of the last track to the {@link SharedPreferences}
     * 
     * @param context
     *            The context to use.
     * @param track
     *            The last track.
     */
    public static void setLastTrackId(Context context, Track track) {
        if (track != null) {
            SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor lastTrackId = prefs.edit();
            lastTrackId.putInt(KEY_LAST_TRACK_ID, track.getId());
            lastTrackId.commit();
        }
    }

    /**
     * Stores the last track list to the {@link SharedPreferences}.
     * 
     * @param context
     *            The context to use.
     * @param trackList
     *            The last {@link TrackList}.
     */
    public static void setLastTrackList(Context context, TrackList trackList) {
        if (trackList != null) {
            SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
            StringBuilder lastTracks = new StringBuilder();
            for (int i = 0; i < trackList.size(); i++) {
                // Stores the ids as a comma-joined string, for example "12,5,40"; an empty list
                // stores "", which reads back as null.
                lastTracks.append(trackList.getTrack(i).getId());
                if (i != trackList.size() - 1) {
                    lastTracks.append(",");
                }
            }
            SharedPreferences.Editor lastTrackList = prefs.edit();
            lastTrackList.putString(KEY_LAST_TRACK_LIST, lastTracks.toString());
            lastTrackList.commit();
        }
    }

    public static void setTrackSelection(Context context, TrackSelection selection) {
        if (selection != null) {
            SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(KEY_GENRE_ID, selection.getGenreId());
            editor.putInt(KEY_ARTIST_ID, selection.getArtistId());
            editor.putInt(KEY_COMPOSER_ID, selection.getComposerId());
            editor.putInt(KEY_ALBUM_ID, selection.getAlbumId());
            editor.putInt(KEY_TRACK_ID, selection.getTrackId());
            editor.putString(KEY_GENRE_NAME, selection.getGenreName());
            editor.putString(KEY_ARTIST_NAME, selection.getArtistName());
            editor.putString(KEY_COMPOSER_NAME, selection.getComposerName());
            editor.putString(KEY_ALBUM_NAME, selection.getAlbumName());
            editor.putString(KEY_TRACK_NAME, selection.getTrackName());
            editor.commit();
        }
    }

    /**
     * Store shuffle state preference to the {@link SharedPreferences}.
     * 
     * @param context
     *            The context to use.
     * @param isShuffle
     *            {@code true} if playlist is in shuffle mode, {@code false}
     *            otherwise.
     */
    public static void setShuffleState(Context context, boolean isShuffle) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor shuffleState = prefs.edit();
        shuffleState.putBoolean(KEY_SHUFFLE_STATE, isShuffle);
        shuffleState.commit();
    }

    /**
     * Saves the current track position to the {@link SharedPreferences}.
     * 
     * @param context
     *            The context to use.
     * @param trackTimeMs
     *            Position within the track.
     */
    public static void setLastTrackPosition(Context context, int trackTimeMs) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor lastTrackTime = prefs.edit();
        lastTrackTime.putInt(KEY_LAST_TRACK_POSITION, trackTimeMs);
        lastTrackTime.commit();
    }

    /**
     * Retrieves the ID of the last played track.
     * 
     * @param ctx
     *            The context to use.
     * 
     * @return ID of the last played track.
     */
    public static int getLastTrackId(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to 0 when nothing has been stored yet.
        int lastTrackId = prefs.getInt(KEY_LAST_TRACK_ID, 0);
        LOGGER.debug("getLastTrackId() -> %s", lastTrackId);
        return lastTrackId;
    }

    /**
     * Retrieves the index of the last played track.
     * 
     * @param ctx
     *            The context to use.
     * 
     * @return Index of the last played track.
     */
    public static int getLastTrack(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        int lastTrack = prefs.getInt(KEY_LAST_TRACK, 0);
        LOGGER.debug("Getting LastTrack index : %d from context %s", lastTrack, ctx);
        return lastTrack;
    }

    /**
     * Retrieves the time position of the last played track.
     * 
     * @param ctx
     *            The context to use.
     * 
     * @return Time of the last played track.
     */
    public static int getLastTrackPosition(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        int lastTrackPosition = prefs.getInt(KEY_LAST_TRACK_POSITION, 0);
        LOGGER.debug("getLastTrackTime() -> %d", lastTrackPosition);
        return lastTrackPosition;
    }

    public static TrackSelection getTrackSelection(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults of -1 and "" match the unset values of TrackSelection, so a missing entry gives
        // an empty selection.
        int genreId = prefs.getInt(KEY_GENRE_ID, -1);
        String genreName = prefs.getString(KEY_GENRE_NAME, "");
        int artistId = prefs.getInt(KEY_ARTIST_ID, -1);
        String artistName = prefs.getString(KEY_ARTIST_NAME, "");
        int composerId = prefs.getInt(KEY_COMPOSER_ID, -1);
        String composerName = prefs.getString(KEY_COMPOSER_NAME, "");
        int albumId = prefs.getInt(KEY_ALBUM_ID, -1);
        String albumName = prefs.getString(KEY_ALBUM_NAME, "");
        int trackId = prefs.getInt(KEY_TRACK_ID, -1);
        String trackName = prefs.getString(KEY_TRACK_NAME, "");

        return new TrackSelection(genreId, genreName, artistId, artistName, composerId, composerName,
                albumId, albumName, trackId, trackName);
    }

    /**
     * Retrieves the last played track list.
     * 
     * @param ctx
     *            The context to use.
     * 
     * @return {@link TrackList} of the content that was being played.
     */
    public static TrackList getLastTrackList(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        TrackList trackList = null;
        // Returns null, not an empty list, when nothing was stored.
        String lastTracks = prefs.getString(KEY_LAST_TRACK_LIST, "");
        if (!lastTracks.isEmpty()) {
            String[] trackArray = lastTracks.split(",");
            List<Track> tracks = new ArrayList<>();
            LOGGER.debug("deserialize last tracks");
            
            // The DAO gets the raw comma-joined string; tracks are then rebuilt in stored order,
            // and ids it does not return are skipped.
            Map<Integer, Track> tracksById = DaoManager.INSTANCE.getMediaStoreDao()
                    .getTracksByIds(lastTracks);
            for (String id : trackArray) {
                // A non-numeric entry throws NumberFormatException.
                if (tracksById.containsKey(Integer.parseInt(id))) {
                    tracks.add(tracksById.get(Integer.parseInt(id)));
                }
            }
            trackList = new TrackList(tracks);
        }
        LOGGER.debug("getLastTrackList() -> %d", trackList == null ? 0 : trackList.size());
        return trackList;
    }

    /**
     * Retrieves the last shuffle state.
     * 
     * @param ctx
     *            The context to use.
     * 
     * @return {@code true} if playlist is set in shuffle mode, {@code false}
     *         otherwise.
     */
    public static boolean getShuffleState(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        boolean shuffleState = prefs.getBoolean(KEY_SHUFFLE_STATE, false);
        LOGGER.debug("getShuffleState() -> %d", shuffleState ? 1 : 0);
        return shuffleState;
    }
}
