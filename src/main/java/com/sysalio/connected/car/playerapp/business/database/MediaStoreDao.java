/*
 * Reads audio tracks, playlists and album artwork from the Android MediaStore through a
 * ContentResolver and turns rows into Track and MediaItem objects. getAllTracks gathers four
 * groups: tracks of each music genre, tracks of the genres named in the resource array a (passed
 * as audiobooks), podcasts, and last the music tracks not yet read through a genre. The groups
 * share state: getGenreTracks appends each track id it reads to excludedIds, and
 * loadUnassignedTracks uses that list to skip those tracks, so it must run after the genre passes.
 * The remaining public methods answer single lookups such as tracks by id, playlist members and
 * artwork.
 */
package com.sysalio.connected.car.playerapp.business.database;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.sysalio.connected.car.playerapp.R;
import com.sysalio.connected.car.playerapp.model.MediaItem;
import com.sysalio.connected.car.playerapp.model.Track;
import com.sysalio.connected.car.playerapp.model.TrackList;
import com.sysalio.connected.car.util.Logger;
import com.google.common.base.Joiner;
import com.mpatric.mp3agic.InvalidDataException;
import com.mpatric.mp3agic.Mp3File;
import com.mpatric.mp3agic.UnsupportedTagException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data Access Object for reading media data from the MediaStore
 */
public class MediaStoreDao {

    private static final Logger logger = Logger.getLogger("connected.playerapp");

    /**
     * Genres whose name contains this text are left out of the music genre query.
     */
    private final static String podcastName = "Podcast";

    /**
     * Read by index in getGenreTracks: index 9 is the genre id and index 10 the file data.
     */
    final private static String[] trackColumns = { 
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.TRACK,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.ARTIST_ID,
        MediaStore.Audio.Media.ARTIST,
        MediaStore.Audio.Media.ALBUM_ID,
        MediaStore.Audio.Media.ALBUM,
        MediaStore.Audio.Media.COMPOSER,
        MediaStore.Audio.Genres.Members.GENRE_ID,
        MediaStore.Audio.Media.DATA
    };

    /**
     * Same columns as trackColumns up to the composer, then file data at index 9 and the podcast
     * flag at index 10, the positions toTrack reads.
     */
    final private static String[] podcastTrackColumns = {
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.TRACK,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.ARTIST_ID,
        MediaStore.Audio.Media.ARTIST,
        MediaStore.Audio.Media.ALBUM_ID,
        MediaStore.Audio.Media.ALBUM,
        MediaStore.Audio.Media.COMPOSER,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.IS_PODCAST
    };

    private final ContentResolver resolver;

    /**
     * Quoted, comma-separated ids of the tracks read through getGenreTracks, built up across calls
     * for the not in clause of loadUnassignedTracks; first tells whether a comma is needed before
     * the next genre's ids.
     */
    StringBuilder excludedIds = new StringBuilder();
    boolean first = true;

    /**
     * Serves two ways: queryGenres leaves these genres out of the music genres, and getAudiobooks
     * selects exactly these genres.
     */
    private final String[] excludedGenreNames;

    public MediaStoreDao(Context context) {
        this.resolver = context.getContentResolver();
        excludedGenreNames = context.getResources().getStringArray(R.array.a);
        for (int i = 0; i < excludedGenreNames.length; i++) {
            // Quoting each name here lets the array be joined straight into an in list, so names X
            // and Y become 'X','Y'.
            excludedGenreNames[i] = String.format("'%s'", excludedGenreNames[i]);
        }
    }

    private Track toTrack(Cursor cursor) {
        // Expects a row in podcastTrackColumns order; -1 and the empty string fill the places
        // where getGenreTracks passes the genre id and genre name, and the last argument,
        // isAudiobook in getGenreTracks, is always false here.
        return new Track(
            cursor.getInt(0),
            cursor.getString(1),
            cursor.getInt(2),
            cursor.getInt(3),
            cursor.getInt(4),
            cursor.getString(5),
            cursor.getInt(6),
            cursor.getString(7),
            cursor.getString(8),
            -1,
            "",
            cursor.getString(9),
            cursor.getInt(10) != 0,
            false);
    }

    private List<Track> getGenreTracks(int genreId, String genreName, boolean isPodcast, boolean isAudiobook) {
        List<Track> tracks = new ArrayList<Track>();
        // Only music rows of the genre are read: the where clause rejects rows whose is_music is
        // '0'.
        Cursor tracksCursor = resolver.query(
            MediaStore.Audio.Genres.Members.getContentUri("external", genreId),
            trackColumns,
            " not " + MediaStore.Audio.Media.IS_MUSIC + " = '0'",
            null,
            null);
        if (tracksCursor == null) {
            return tracks;
        }
        // an empty genre must not add a separator to the id list
        if (tracksCursor.isAfterLast() || tracksCursor.getCount() == 0) {
            tracksCursor.close();
            return tracks;
        }
        // Each non-empty genre after the first adds one comma before its ids, joining the lists; a
        // genre with ids 5 and 7 followed by one with id 9 leaves '5','7','9'.
        if (first) {
            first = false;
        } else {
            excludedIds.append(",");
        }
        while (tracksCursor.moveToNext()) {
            // The last row of a genre gets no trailing comma, so the joined list does not end in a
            // separator.
            if (!tracksCursor.isLast()) {
                excludedIds.append("'" + tracksCursor.getInt(0) + "',");
            } else {
                excludedIds.append("'" + tracksCursor.getInt(0) + "'");
            }
            // Row values come from trackColumns positions, while the genre name and both flags
            // come from the caller.
            tracks.add(new Track(
                tracksCursor.getInt(0),
                tracksCursor.getString(1),
                tracksCursor.getInt(2),
                tracksCursor.getInt(3),
                tracksCursor.getInt(4),
                tracksCursor.getString(5),
                tracksCursor.getInt(6),
                tracksCursor.getString(7),
                tracksCursor.getString(8),
                tracksCursor.getInt(9),
                genreName,
                tracksCursor.getString(10),
                isPodcast,
                isAudiobook));
        }
        tracksCursor.close();

        return tracks;
    }

    interface RowMapper<T> {
        public T mapRow(Cursor cursor);
    }

    /**
     * Drops items whose title is null or empty, closes the cursor even if mapping throws, and
     * returns the rest sorted by MediaItem's natural ordering.
     */
    private <T extends MediaItem> List<T> mapCursor(Cursor cursor, RowMapper<T> mapper) {
        List<T> values = new ArrayList<T>();
        try {
            while (cursor.moveToNext()) {
                T mediaItem = mapper.mapRow(cursor);
                if (!TextUtils.isEmpty(mediaItem.getTitle())) {
                    values.add(mediaItem);
                }
            }
        } finally {
            cursor.close();
        }
        ArrayList<T> orderList = new ArrayList<T>(values);
        Collections.sort(orderList);
        return orderList;
    }

    private Cursor queryGenres() {
        // With names 'X' and 'Y' the where clause becomes name not in ('X','Y') AND name not like
        // '%Podcast%'.
        String exclude = Joiner.on(",").join(excludedGenreNames);
        return resolver.query(
            MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
            new String[] { MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME },
            MediaStore.Audio.Genres.NAME + " not in (" + exclude + ")"
                + " AND name not like '%" + podcastName + "%'", // ignore podcasts
            null,
            null);
    }

    private List<Track> loadGenreTracks() {
        List<Track> genreTracks = new ArrayList<Track>();
        // Each genre found costs one more MediaStore query in getGenreTracks, which also records
        // that genre's track ids in excludedIds.
        Cursor cursor = queryGenres();
        while (cursor.moveToNext()) {
            int genreId = cursor.getInt(0);
            String genreName = cursor.getString(1);
            // Both flags false: these are plain music tracks, neither podcast nor audiobook.
            List<Track> tracks = getGenreTracks(genreId, genreName, false, false);
            genreTracks.addAll(tracks);
        }
        cursor.close();
        logger.debug("got %s Media Tracks from MediaStore", genreTracks.size());
        return genreTracks;
    }

    /**
     * Loads tracks from MediaStore that are not associated with any Genre
     * 
     * @return A List of tracks
     */
    private List<Track> loadUnassignedTracks() {
        List<Track> tracks = new ArrayList<Track>();
        // The not in list is excludedIds, so this returns music tracks not already read through a
        // genre; it relies on loadGenreTracks and getAudiobooks having run on this instance first.
        Cursor cursor = resolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            podcastTrackColumns,
            MediaStore.Audio.Media._ID +
                " not in (" + excludedIds.toString() + ")" +
                " AND not (" + MediaStore.Audio.Media.IS_MUSIC + "=0)",
            null,
            null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                tracks.add(toTrack(cursor));
            }
            cursor.close();
        }
        logger.debug("got %s no genre Tracks from MediaStore", tracks.size());
        return tracks;
    }

    public Bitmap getAlbumArt(int albumId) {
        Cursor cursor = resolver.query(
            MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
            new String[] {
                MediaStore.Audio.Albums.ALBUM_ART
            },
            MediaStore.Audio.Albums._ID + " = '" + albumId + "'",
            null,
            null);
        Bitmap bitmap = null;
        // Returns null when the album has no row or no stored artwork path; otherwise the image
        // file at that path is decoded.
        if (cursor.moveToFirst()) {
            String uri = cursor.getString(0);
            if (uri != null) {
                bitmap = BitmapFactory.decodeFile(uri);
            }
        }
        cursor.close();
        return bitmap;
    }

    public TrackList getInitTracks() {
        logger.debug("get Init tracks");
        TrackList initTrackList = new TrackList();
        Cursor cursor =
            resolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                podcastTrackColumns,
                MediaStore.Audio.Media.IS_MUSIC + " != 0",
                null,
                null);
        logger.debug("cursor with : %s entries", cursor.getCount());
        // Takes at most the first 10 music rows in the provider's order, stopping early when there
        // are fewer.
        for (int i = 0; i < 10; i++) {
            if (!cursor.moveToNext()) { // cursor has less results than
                                        // expected
                logger.debug("cursor moveToNext was false");
                break;
            }
            Track track = toTrack(cursor);
            initTrackList.addTrack(track);
        }
        cursor.close();
        return initTrackList;
    }

    /**
     * ids is placed directly inside an in clause, so it must already be a comma-separated id list;
     * ids with no matching row are absent from the returned map, which is keyed by _ID.
     */
    public Map<Integer, Track> getTracksByIds(String ids) {
        Map<Integer, Track> tracks = new HashMap<Integer, Track>();
        logger.debug("getting tracks from MediaStoreDao... from ids: %s", ids);
        Cursor cursor = resolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            podcastTrackColumns,
            MediaStore.Audio.Media._ID + " in (" + ids + ")",
            null,
            null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                tracks.put(cursor.getInt(0), toTrack(cursor));
            }
            cursor.close();
        }
        return tracks;
    }

    public Integer[] getPlaylistTrackIds(long playlistId) {
        ArrayList<Integer> ids = new ArrayList<Integer>();

        // Rows come in the members' default sort order, which becomes the order of the returned
        // array.
        Cursor c = resolver.query(
            MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
            new String[] { MediaStore.Audio.Playlists.Members.AUDIO_ID },
            " not " + MediaStore.Audio.Playlists.Members.IS_MUSIC + " = '0'", // exclude non-music entries
            null,
            MediaStore.Audio.Playlists.Members.DEFAULT_SORT_ORDER);

        // fill data list
        while (c.moveToNext()) {
            ids.add(c.getInt(0));
        }

        c.close();

        return ids.toArray(new Integer[ids.size()]);
    }

    /**
     * Try to get Album Artwork from file
     * 
     * @param filePath path to file
     * @return bitmap bitmap from jpg data or null
     */
    public Bitmap getId3AlbumArt(String filePath) {
        // Stays null when the file has no ID3v2 tag, the tag holds no image, or the file cannot be
        // read or parsed; each of these cases is only logged.
        Bitmap bitmap = null;
        try {
            Mp3File mp3file = new Mp3File(filePath);
            if (mp3file.hasId3v2Tag()) {
                byte[] albumImageData = mp3file.getId3v2Tag().getAlbumImage();
                if (albumImageData != null) {
                    bitmap = BitmapFactory.decodeByteArray(albumImageData, 0, albumImageData.length);
                } else {
                    logger.debug("getAlbumArtworkFromID3( %s ) - ID3v2 tag does not contain artwork", filePath);
                }
            }
        } catch (UnsupportedTagException e) {
            logger.debug("getAlbumArtworkFromID3( %s ) - no supported tag found", filePath);
        } catch (InvalidDataException e) {
            logger.debug("getAlbumArtworkFromID3( %s ) - invalid tag data", filePath);
        } catch (IOException e) {
            logger.debug("getAlbumArtworkFromID3( %s ) - could not be accessed", filePath);
        }

        return bitmap;
    }

    public TrackList getAllTracks() {
        // Order matters: loadUnassignedTracks must come last because excludedIds is filled by
        // loadGenreTracks and getAudiobooks; getPodcasts adds nothing to it.
        TrackList tracks = new TrackList();
        tracks.addTracks(loadGenreTracks()); // get tracks from mediastore with genre
        tracks.addTracks(getAudiobooks());
        tracks.addTracks(getPodcasts());
        tracks.addTracks(loadUnassignedTracks()); // get tracks from mediastore without genre
        return tracks;
    }

    public List<Track> getAudiobooks() {
        List<Track> audiobooks = new ArrayList<Track>();
        logger.debug("retreiving Audiobooks from mediaStore...");
        String exclude = Joiner.on(",").join(excludedGenreNames);
        // Opposite of queryGenres: selects only the genres named in the resource array, and
        // getGenreTracks marks their tracks as audiobooks.
        Cursor cursor = resolver.query(
            MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI,
            new String[] { MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME },
            MediaStore.Audio.Genres.NAME + " in (" + exclude + ")",
            null,
            null);
        while (cursor.moveToNext()) {
            int genreId = cursor.getInt(0);
            String genreName = cursor.getString(1);
            List<Track> tracks = getGenreTracks(genreId, genreName, false, true);
            audiobooks.addAll(tracks);
        }
        cursor.close();
        logger.debug("got %s Audiobook Tracks from MediaStore", audiobooks.size());
        return audiobooks;
    }

    public List<Track> getPodcasts() {
        logger.debug("retreiving Podcasts from mediaStore...");
        List<Track> podcastTracks = new ArrayList<Track>();
        // Sorted by TITLE_KEY; these rows are not added to excludedIds, so that list does not keep
        // them out of loadUnassignedTracks.
        Cursor cursor = resolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            podcastTrackColumns,
            "is_podcast=1",
            null,
            MediaStore.Audio.Media.TITLE_KEY);
        while (cursor.moveToNext()) {
            podcastTracks.add(toTrack(cursor));
        }
        cursor.close();
        logger.debug("got %s Podcasts from MediaStore", podcastTracks.size());
        for (Track pt : podcastTracks) {
            logger.debug("got podcasts %s from MediaStore", pt.getName());
        }
        return podcastTracks;
    }

    public List<MediaItem> getPlaylists() {
        logger.debug("calling available Playlists...");

        // Each playlist is mapped as id and name, then mapCursor drops those with an empty title
        // and sorts the rest.
        return mapCursor(resolver.query(
            MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
            new String[] { MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME },
            null,
            null,
            null), new RowMapper<MediaItem>() {
            @Override
            public MediaItem mapRow(Cursor cursor) {
                return new MediaItem(cursor.getInt(0), cursor.getString(1));
            }
        });
    }
}
