/*
 * Builds one TripDao over the given database at construction and returns that same instance on
 * every call.
 */
package com.sysalio.connected.analyser.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * Holds the DAOs of the analyser database.
 */
public class DaoManager {

    private final TripDao tripDao;

    public DaoManager(SQLiteDatabase database) {
        this.tripDao = new TripDao(database);
    }

    public TripDao getTripDao() {
        return tripDao;
    }
}
