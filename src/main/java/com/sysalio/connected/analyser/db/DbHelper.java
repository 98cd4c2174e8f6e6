/*
 * Opens analyser.db through SQLiteOpenHelper and creates the trip table from TripDao's statement
 * when the database is first created.
 */
package com.sysalio.connected.analyser.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the analyser's trip database.
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "analyser.db";

    /**
     * Raising this number makes existing databases go through onUpgrade on next open.
     */
    private static final int DATABASE_VERSION = 1;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TripDao.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the trip table, with all stored trips, and recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TripDao.TABLE);
        onCreate(db);
    }
}
