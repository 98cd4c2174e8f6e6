/*
 * Stands in for the platform media store in Robolectric tests. install registers the provider
 * under the "media" authority, and onCreate builds empty tables in an in-memory SQLite database.
 * addTrack and addPlaylist then fill those tables and write real MP3 files to disk. query maps a
 * content URI's path segments to one table, or to a join for genre and playlist members, and
 * appends the caller's projection, selection and sort order as given. Tests call install before
 * adding tracks and before the player reads the library. resetLibrary is separate and clears the
 * player's DAO singleton between tests.
 */
package com.sysalio.connected.car.playerapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.mpatric.mp3agic.ID3v24Tag;
import com.sysalio.connected.car.playerapp.business.database.DaoManager;
import com.mpatric.mp3agic.Mp3File;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test helper: the device's media store (authority "media") over an in-memory database, with the audio, genre,
 * album and playlist tables the player reads, and small MP3 files (silent frames, an ID3v2 tag) for its tracks.
 */
public class FakeMediaStore extends ContentProvider {

    /**
     * Created in onCreate and owned by this provider instance, so each install starts with an
     * empty database.
     */
    private SQLiteDatabase db;

    /** Closes the player's library and drops its DAOs, which would otherwise outlive the test's application. */
    public static void resetLibrary() throws Exception {
        DaoManager.INSTANCE.close();
        // After closing, every DaoManager field whose name ends in "Dao" is nulled through
        // reflection, so the next init must build its DAOs anew.
        for (Field field : DaoManager.class.getDeclaredFields()) {
            if (field.getName().endsWith("Dao")) {
                field.setAccessible(true);
                field.set(DaoManager.INSTANCE, null);
            }
        }
    }

    public static FakeMediaStore install() {
        return Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database that is discarded with the provider.
        db = SQLiteDatabase.create(null);
        // addTrack inserts by position with thirteen placeholders, so this column order must match
        // its value list.
        db.execSQL("create table audio(_id integer primary key, title text, track integer, duration integer,"
                + " artist_id integer, artist text, album_id integer, album text, composer text, _data text,"
                + " is_podcast integer, is_music integer, title_key text)");
        db.execSQL("create table genres(_id integer primary key, name text)");
        db.execSQL("create table genre_members(genre_id integer, audio_id integer)");
        db.execSQL("create table albums(_id integer primary key, album_art text)");
        db.execSQL("create table playlists(_id integer primary key, name text)");
        db.execSQL("create table playlist_members(playlist_id integer, audio_id integer, play_order integer)");
        return true;
    }

    /** Adds a track with an MP3 file under dir (with a cover picture when cover is given) and its genre. */
    public File addTrack(File dir, int id, String title, String artist, int albumId, String album, int genreId,
            String genre, boolean podcast, byte[] cover) throws Exception {
        // The silent audio is written first to a separate .raw file, because Mp3File reads an
        // existing file and save writes the tagged copy to a new path.
        File raw = new File(dir, id + ".raw");
        FileOutputStream out = new FileOutputStream(raw);
        // Forty copies of one 417-byte frame, with only its first four bytes set and zeros
        // elsewhere, give Mp3File audio frames to parse.
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0x44;
        for (int i = 0; i < 40; i++) {
            out.write(frame);
        }
        out.close();
        ID3v24Tag tag = new ID3v24Tag();
        tag.setTitle(title);
        tag.setArtist(artist);
        tag.setAlbum(album);
        if (cover != null) {
            tag.setAlbumImage(cover, "image/png");
        }
        Mp3File mp3 = new Mp3File(raw.getPath());
        mp3.setId3v2Tag(tag);
        File file = new File(dir, id + ".mp3");
        mp3.save(file.getPath());
        // Values by column: the track number equals the id, and the duration is 1000 ms per id
        // (track 3 lasts 3000). The artist id is the name's hash masked to 16 bits, the composer
        // is empty, is_music is the inverse of is_podcast, and title_key is the lower-cased title.
        db.execSQL("insert into audio values(?,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[] {id, title, id, 1000 * id,
                artist.hashCode() & 0xffff, artist, albumId, album, "", file.getPath(), podcast ? 1 : 0,
                podcast ? 0 : 1, title.toLowerCase()});
        // Insert-or-replace lets several tracks share an album id, or a genre id below, without a
        // key clash. album_art stays null.
        db.execSQL("insert or replace into albums values(?, null)", new Object[] {albumId});
        // A null genre writes no genre rows, leaving the track outside every genre.
        if (genre != null) {
            db.execSQL("insert or replace into genres values(?,?)", new Object[] {genreId, genre});
            db.execSQL("insert into genre_members values(?,?)", new Object[] {genreId, id});
        }
        return file;
    }

    /**
     * Members get play_order 0, 1, 2 and so on, in argument order, and a track id may repeat. For
     * example, (7, "Mix", 2, 1, 2) stores three rows.
     */
    public void addPlaylist(int id, String name, int... trackIds) {
        db.execSQL("insert into playlists values(?,?)", new Object[] {id, name});
        for (int i = 0; i < trackIds.length; i++) {
            db.execSQL("insert into playlist_members values(?,?,?)", new Object[] {id, trackIds[i], i});
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<String> path = uri.getPathSegments(); // external, audio, <table>[, id, members]
        String table = path.get(2);
        String from;
        List<String> params = new ArrayList<String>();
        // More than four segments means a members URI. Any table other than genres is treated as a
        // playlist.
        if (path.size() > 4 && table.equals("genres")) {
            from = "audio join genre_members on audio._id = audio_id where genre_id = ?";
            params.add(path.get(3));
        } else if (path.size() > 4) {
            from = "audio join playlist_members on audio._id = audio_id where playlist_id = ?";
            params.add(path.get(3));
        } else {
            // The table "media" maps to audio. "where 1" lets a selection always be attached with
            // " and (...)".
            from = (table.equals("media") ? "audio" : table) + " where 1";
        }
        // The URI id goes into params before the caller's args, because its placeholder comes
        // before the selection's placeholders in this SQL.
        String sql = "select " + String.join(",", projection) + " from " + from
                + (selection != null ? " and (" + selection + ")" : "")
                + (sortOrder != null ? " order by " + sortOrder : "");
        if (args != null) {
            params.addAll(Arrays.asList(args));
        }
        return db.rawQuery(sql, params.toArray(new String[0]));
    }

    @Override
    public String getType(Uri uri) {
        // No MIME types are served. The write methods below refuse every call, since the tables
        // are filled only through addTrack and addPlaylist.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }
}
