/*
 * Creates and versions the SQLite file that holds the track catalogue and per-track resume
 * positions. SQLiteOpenHelper calls onCreate for a new file and onUpgrade when the stored version
 * is older than databaseVersion.
 */
package com.sysalio.connected.car.playerapp.util.media;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sysalio.connected.car.util.Logger;

public class MediaDatabaseHelper extends SQLiteOpenHelper {

    private static final Logger logger = Logger.getLogger("connected.playerapp");

    private static final String createTracksTableSql = "create table tracks_table( track_id integer PRIMARY KEY, " +
            "name text not null, track integer, duration integer, " +
            "artist_id integer, artist_name text, album_id integer , album_name text , composer_name text, " +
            "genre_id integer, genre_name text , data text not null, is_podcast integer, is_audiobook integer); ";

    /**
     * One row per track, keyed by the same track_id as tracks_table, holding a single resume
     * position.
     */
    private static final String createBookmarkTableSql = "create table bookmark_table( track_id integer PRIMARY KEY, " +
            "bookmark_position integer); ";

    /**
     * Raising this value makes existing installs run onUpgrade, which drops both tables and loses
     * every saved bookmark and track row.
     */
    private static final int databaseVersion = 2;

    public MediaDatabaseHelper(Context context, String databaseName) {
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        logger.info("Create Tracks database schema");
        db.execSQL(createTracksTableSql);
        db.execSQL(createBookmarkTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        logger.info("Upgrade Tracks database schema");
        // The tables are dropped and rebuilt rather than migrated. IF EXISTS keeps this from
        // failing when a table is absent.
        db.execSQL("DROP TABLE IF EXISTS tracks_table");
        db.execSQL("DROP TABLE IF EXISTS bookmark_table");
        onCreate(db);
    }

}
