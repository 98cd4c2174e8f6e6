/*
 * Lazily builds one process-wide DaoManager over a writable SQLite database opened through
 * DbHelper. getInstance is synchronized, so concurrent first calls create a single instance, and
 * the context passed on any later call is ignored.
 */
package com.sysalio.connected.analyser;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.analyser.db.DaoManager;
import com.sysalio.connected.analyser.db.DbHelper;

public class ManagerHolder {

    private final DaoManager daoManager;

    private static ManagerHolder instance;

    public static synchronized ManagerHolder getInstance(Context context) {
        if (instance == null) {
            instance = new ManagerHolder(context);
        }
        return instance;
    }

    private ManagerHolder(Context context) {
        DbHelper helper = new DbHelper(context);

        SQLiteDatabase db = helper.getWritableDatabase();

        this.daoManager = new DaoManager(db);
    }

    public DaoManager getDaoManager() {
        return daoManager;
    }

}
