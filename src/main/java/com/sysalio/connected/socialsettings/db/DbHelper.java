/*
 * SQLiteOpenHelper calls onCreate for a new database and onUpgrade when DATABASE_VERSION rises.
 * Both end in the private insertDefaults, which picks templates by their getDbVersion.
 */
package com.sysalio.connected.socialsettings.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sysalio.connected.socialsettings.model.PostTemplateEnum;

/**
 * Creates the social settings database and fills it with the default post templates of {@link PostTemplateEnum};
 * an upgrade adds the defaults of the newer database versions.
 */
public class DbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "socialsettings.db";

    private static final int DATABASE_VERSION = 1;

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(PostTemplateDao.CREATE_TABLE);
        insertDefaults(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // oldVersion selects only the templates that are newer than the installed database.
        insertDefaults(db, oldVersion);
    }

    /**
     * Inserts every default template, in the enum's order.
     */
    public void insertDefaults(SQLiteDatabase db) {
        insertDefaults(db, 0);
    }

    /**
     * Only templates whose getDbVersion() is above fromVersion are inserted, and 0 takes all of
     * them. sortOrder counts inserted rows only, so three inserted templates get 0, 1 and 2 in
     * enum order.
     */
    private void insertDefaults(SQLiteDatabase db, int fromVersion) {
        int sortOrder = 0;
        for (PostTemplateEnum template : PostTemplateEnum.values()) {
            if (template.getDbVersion() > fromVersion) {
                ContentValues values = new ContentValues();
                values.put(PostTemplateDao.COLUMN_TEMPLATE_ID, template.getTemplateId());
                values.put(PostTemplateDao.COLUMN_SORT_ORDER, sortOrder++);
                db.insert(PostTemplateDao.TABLE, null, values);
            }
        }
    }
}
