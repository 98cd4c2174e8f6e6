package com.sysalio.connected.calendar;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Stand-in for the host's calendar or contacts provider under Robolectric: the rows a test inserts, one table per path (events,
 * calendars, attendees, contacts, data/phones ...), queried with the code's own projections and selections;
 * phone_lookup/NUMBER finds the phones rows of that number. A table nothing was inserted into is empty. Id columns
 * (_id, calendar_id, event_id, contact_id ...) hold numbers, as in Android's providers.
 */
public class HostProvider extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        return true;
    }

    private static String table(Uri uri) {
        return TextUtils.join("_", uri.getPathSegments());
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        StringBuilder columns = new StringBuilder();
        for (String column : values.keySet()) {
            columns.append(columns.length() == 0 ? "" : ",").append(column)
                    .append(column.endsWith("_id") || column.equals("originalInstanceTime") ? " INTEGER" : "");
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
        return Uri.withAppendedPath(uri, String.valueOf(db.insert(table, null, values)));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if ("phone_lookup".equals(uri.getPathSegments().get(0))) {
            return db.rawQuery("SELECT display_name, contact_id AS _id FROM data_phones WHERE data1 = ?",
                    new String[] {uri.getLastPathSegment()});
        }
        if (DatabaseUtils.queryNumEntries(db, "sqlite_master", "name = ?", new String[] {table(uri)}) == 0) {
            return new MatrixCursor(projection);
        }
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
