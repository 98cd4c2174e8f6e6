/*
 * Stores one record per connected app in a local SQLite table keyed by id. Each record holds a
 * version, an info JSON string, a status, two icon blobs, three action strings, a hash, a
 * timestamp and a package name. getInstance returns one process-wide store, and each public method
 * opens its own DatabaseHelper and database, runs its query or statement, and closes both before
 * returning, so no connection is kept between calls. The columns array and ColumnIdx enum define
 * both the CREATE TABLE text and the cursor positions the getters read. Statuses saved during a
 * schema upgrade wait in a static map until updateApp2 next inserts each id.
 */
package com.sysalio.connected.core.services.application;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;

import com.sysalio.connected.internal.ui.resource.AppInfoJsonParser;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.internal.util.VersionHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarApplicationStore {

    private static final Logger logger = Logger.getLogger("connected.core.appmanager");

    /**
     * A status value that isValidStatus accepts alongside the literal statuses listed there.
     */
    public static final String NOT_INSTALLED = "NOT_INSTALLED";

    /**
     * Created on the first getInstance call and kept in this static field; nothing in this class
     * resets it.
     */
    private static CarApplicationStore instance;

    /**
     * Pairs an enum position with the SQL column name and type declaration, so the same entry
     * drives table creation, where clauses and ContentValues keys.
     */
    static class Column {

        ColumnIdx index;

        String name;

        String sqlType;

        Column(ColumnIdx index, String name, String sqlType) {

            this.index = index;
            this.name = name;
            this.sqlType = sqlType;
        }
    }

    private static final String DATABASE_NAME = "applications.db";

    private static final String TABLE_NAME = "applications";

    /**
     * Ordinals must match both the order of the columns array and the table's column order,
     * because getters read cursor fields by ordinal. MAX_COLUMN is a sentinel with ordinal 12,
     * equal to the number of real columns, and serves as the loop bound in createTable. Reordering
     * the enum or the array without the other makes every getter read the wrong field.
     */
    enum ColumnIdx {
        ID,
        VERSION,
        INFO,
        STATUS,
        APP_ICON,
        RHMI_APP_ICON,
        MAIN_ACTION,
        SETTINGS_ACTION,
        LAUNCH_ACTION,
        HASH_VALUE,
        TIMESTAMP,
        PKG_NAME,
        MAX_COLUMN;
    }

    /**
     * id is the primary key, so the table holds at most one row per app and a second insert with
     * the same id is rejected by SQLite.
     */
    private static final Column[] columns = {new Column(ColumnIdx.ID, "id", "TEXT PRIMARY KEY"),
                                             new Column(ColumnIdx.VERSION, "version", "TEXT"),
                                             new Column(ColumnIdx.INFO, "info", "TEXT"),
                                             new Column(ColumnIdx.STATUS, "status", "TEXT"),
                                             new Column(ColumnIdx.APP_ICON, "icon", "BLOB"),
                                             new Column(ColumnIdx.RHMI_APP_ICON, "appIcon", "BLOB"),
                                             new Column(ColumnIdx.MAIN_ACTION, "mainAction",
                                                     "TEXT"),
                                             new Column(ColumnIdx.SETTINGS_ACTION,
                                                     "settingsAction", "TEXT"),
                                             new Column(ColumnIdx.LAUNCH_ACTION, "launchAction",
                                                     "TEXT"),
                                             new Column(ColumnIdx.HASH_VALUE, "hashValue", "TEXT"),
                                             new Column(ColumnIdx.TIMESTAMP, "timestamp",
                                                     "INTEGER"),
                                             new Column(ColumnIdx.PKG_NAME, "pkgName", "TEXT")};

    /**
     * Every call site builds a fresh helper on applications.db; schema changes are handled by
     * dropping and rebuilding the whole table.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        private static final int DATABASE_VERSION = 3;

        DatabaseHelper(Context context) {

            // The version passed to SQLiteOpenHelper is the app version code from VersionHelper,
            // so any change of that code runs onUpgrade or onDowngrade on the next open.
            super(context, DATABASE_NAME, null, VersionHelper.getVersionCode(context));
        }

        private void createTable(SQLiteDatabase db) {

            String createSql = "CREATE TABLE " + TABLE_NAME + " (";

            Column column;
            // Builds a single statement from the columns array, e.g. "CREATE TABLE applications
            // (id TEXT PRIMARY KEY, version TEXT, ..., pkgName TEXT);". For the last entry i is 11
            // and i + 1 is not below 12, so ");" is appended instead of ", ".
            for (int i = ColumnIdx.ID.ordinal(); i < ColumnIdx.MAX_COLUMN.ordinal(); i++) {
                column = columns[i];

                createSql += column.name + " " + column.sqlType;
                if (i + 1 < ColumnIdx.MAX_COLUMN.ordinal()) {
                    createSql += ", ";
                } else {
                    createSql += ");";
                }
            }

            db.execSQL(createSql);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            logger.debug("DatabaseHelper: onCreate()");
            createTable(db);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            logger.info("Downgrading database from version %d to %d", oldVersion, newVersion);

            // A downgrade keeps nothing: rows are dropped without filling pendingStatuses, so
            // every app must be inserted again with its own status.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            createTable(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            logger.info("Upgrading database from version %d to %d", oldVersion, newVersion);

            SQLiteQueryBuilder query = new SQLiteQueryBuilder();
            query.setTables(TABLE_NAME);
            // getting own old app status before deleting of the table
            Cursor cursor = query.query(db, null, null, null, null, null, null);
            // The map is static, so it outlives this helper and is read later by updateApp2 when
            // ids are inserted into the rebuilt table.
            pendingStatuses = new HashMap<String, String>();

            // The value kept per id comes from this column index, chosen from oldVersion: 1 when
            // oldVersion is 3, 2 for any other oldVersion below 1080, otherwise 3. For oldVersion
            // 2000 index 3 is used, which is STATUS in the current layout; for oldVersion 500
            // index 2 is used.
            int column = 3;

            if (oldVersion == 3) {
                column = 1;
            } else if (oldVersion < 1080) {
                column = 2;
            }

            // A SQLiteException while reading is logged and the remaining rows are skipped; the
            // ids collected so far keep their entries and the table is still dropped.
            try {
                while (cursor.moveToNext()) {
                    pendingStatuses.put(cursor.getString(0), cursor.getString(column));
                }
            } catch (SQLiteException e) {
                logger.error("SQLiteException %s", e.getMessage());
            }

            // delete the table before creation
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            // The table is recreated empty; rows return only through updateApp2 inserts, which
            // pick up the saved statuses.
            createTable(db);
        }
    }

    /**
     * Cache of sorted app names built by getSortedAppNames2; null means it must be rebuilt.
     * updateApp2 and deleteApp2 set it to null.
     */
    private List<String> sortedAppNames;

    /**
     * Holds the application context taken in getInstance, so the long-lived singleton does not
     * keep an Activity alive.
     */
    private final Context context;

    private CarApplicationStore(Context context) {

        logger.debug("CarApplicationStore()");

        this.context = context;
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static CarApplicationStore getInstance(Context context) {

        logger.debug("CarApplicationStore.getInstance()");

        if (instance == null) {
            instance = new CarApplicationStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Presence is judged by a non-null status. Rows inserted by updateApp2 always get a non-null
     * status, so for them this matches whether the row exists.
     */
    private boolean hasApp(String id) {

        return getAppStatus2(id) != null;
    }

    /**
     * null passes so that updateApp2 can mean "keep the stored status" on update or "use the
     * default" on insert. Matching ignores case, so "activated" is accepted and stored exactly as
     * given.
     */
    private boolean isValidStatus(String status) {

        return status == null || status.equalsIgnoreCase("ACTIVATED")
            || status.equalsIgnoreCase("ACTIVATED_AND_LOGGED_OUT")
            || status.equalsIgnoreCase("DEACTIVATED")
            || status.equalsIgnoreCase("DEACTIVATED_AND_LOGGED_OUT")
            || status.equalsIgnoreCase("READ_DISCLAIMER")
            || status.equalsIgnoreCase("LOGGED_OUT")
            || status.equalsIgnoreCase("NOT_CONFIGURED")
            || status.equalsIgnoreCase(NOT_INSTALLED);
    }

    public String getPkgName2(String id) {

        logger.debug("getPkgName(%s)", id);
        String ret = null;

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        SQLiteQueryBuilder query = new SQLiteQueryBuilder();
        query.setTables(TABLE_NAME);
        // It returns the pkgName of the app's row, or null if there is none.
        Cursor cursor = query.query(db, null, columns[ColumnIdx.ID.ordinal()].name + " = ?",
                new String[]{id}, null, null, null, null);

        // Queries pass a null projection, which returns every column in table order, so the
        // ColumnIdx ordinal equals the cursor column index.
        if (cursor != null && cursor.moveToFirst()) {
            ret = cursor.getString(ColumnIdx.PKG_NAME.ordinal());
        }
        cursor.close();
        db.close();
        dbHelper.close();
        logger.debug("getPkgName(%s) -- end -> %s", id, ret);
        return ret;
    }

    /**
     * Returns the ids in whatever order SQLite yields them, or an empty list when the table is
     * empty.
     */
    public List<String> getAppIds2() {

        logger.debug("getAppIds()");

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<String> ret = new ArrayList<String>();

        SQLiteQueryBuilder query = new SQLiteQueryBuilder();
        query.setTables(TABLE_NAME);
        Cursor cursor = query.query(db, null, null, null, null, null, null);

        while (cursor.moveToNext()) {
            ret.add(cursor.getString(ColumnIdx.ID.ordinal()));
        }
        cursor.close();
        db.close();
        dbHelper.close();
        logger.debug("getAppIds() -- end; data: %s", ret);
        return ret;
    }

    public void initStartupTimeStamp2(long timeStamp) {

        logger.debug("initStartupTimeStamp(%d)", timeStamp);

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // The id list is read through a separate helper and connection opened inside getAppIds2,
        // while this writable one stays open.
        List<String> listOfApps = getAppIds2();
        for (String appId : listOfApps) {

            String updateSql = "UPDATE " + TABLE_NAME + " SET " + columns[ColumnIdx.TIMESTAMP
                    .ordinal()].name
                    + " = ?" + " WHERE "
                    + columns[ColumnIdx.ID.ordinal()].name
                    + " = ?";

            logger.debug(" Query : %s", updateSql);
            // The timestamp is bound as a string; the INTEGER column affinity makes SQLite store
            // numeric text as an integer, so getAppTimeStamp2 reads it back as a long. Rows whose
            // stamp is later changed through updateApp2 no longer match this value in
            // deleteAppsWithTimeStamp2.
            db.execSQL(updateSql, new Object[]{String.valueOf(timeStamp), appId});
        }

        db.close();
        dbHelper.close();
    }

    /**
     * status must not be null, since it is dereferenced for logging. The value is not checked with
     * isValidStatus, and nothing is written when the id has no row.
     */
    public void updateAppStatus2(String id, String status) {

        logger.debug("updateAppStatus(%s, %s)", id, status.toString());
        if (hasApp(id)) {
            DatabaseHelper dbHelper = new DatabaseHelper(context);
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            String updateSql = "UPDATE " + TABLE_NAME + " SET " + columns[ColumnIdx.STATUS
                    .ordinal()].name
                    + " = ?" + " WHERE "
                    + columns[ColumnIdx.ID.ordinal()].name
                    + " = ?";

            logger.debug(" Query : %s", updateSql);
            db.execSQL(updateSql, new Object[]{status, id});

            db.close();
            dbHelper.close();
        }
    }

    /**
     * Inserts or updates one app row and returns false only when isValidStatus rejects the status.
     * Missing or empty icons are only logged and the row is still written. On update, null
     * arguments and a timeStamp of zero or less leave their columns unchanged. On insert, nulls
     * are stored as NULL and the status follows the rule shown below.
     */
    public boolean updateApp2(String id, String version, String pkgName, String info, String status,
            byte[] icon, byte[] appIcon, String mainAction, String settingsAction,
            String launchAction, String hashValue, long timeStamp) {

        logger.debug("updateApp(): %s %s %s %s %s %s %s %s %s %s %d", id, version, info, status, icon,
                appIcon,
                mainAction, settingsAction, launchAction, hashValue, timeStamp);

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        if (icon == null || icon.length < 1) {
            logger.warn("updateApp(): Invalid app icon while creating new Database entry for %s %s",
                    id, info);
        }
        if (appIcon == null || appIcon.length < 1) {
            logger.warn("updateApp(): Invalid rhmi app icon while creating new Database entry for %s "
                    + "%s", id, info);
        }
        // The database is already open here, so this early return must close it and the helper
        // itself.
        if (!isValidStatus(status)) {
            logger.error("updateApp(): Invalid app status while creating new Database entry for "
                    + "%s %s", id, info);
            db.close();
            dbHelper.close();
            return false;
        }

        if (hasApp(id)) {

            if (version != null) {
                values.put(columns[ColumnIdx.VERSION.ordinal()].name, version);
            }

            if (info != null) {
                values.put(columns[ColumnIdx.INFO.ordinal()].name, info);
            }

            if (status != null) {
                values.put(columns[ColumnIdx.STATUS.ordinal()].name, status);
            }

            if (icon != null) {
                values.put(columns[ColumnIdx.APP_ICON.ordinal()].name, icon);
            }

            if (appIcon != null) {
                values.put(columns[ColumnIdx.RHMI_APP_ICON.ordinal()].name, appIcon);
            }

            if (mainAction != null) {
                values.put(columns[ColumnIdx.MAIN_ACTION.ordinal()].name, mainAction);
            }

            if (settingsAction != null) {
                values.put(columns[ColumnIdx.SETTINGS_ACTION.ordinal()].name, settingsAction);
            }

            if (launchAction != null) {
                values.put(columns[ColumnIdx.LAUNCH_ACTION.ordinal()].name, launchAction);
            }

            if (hashValue != null) {
                values.put(columns[ColumnIdx.HASH_VALUE.ordinal()].name, hashValue);
            }

            // A timestamp of 0 or below counts as "not given" and keeps the stored value.
            if (timeStamp > 0) {
                values.put(columns[ColumnIdx.TIMESTAMP.ordinal()].name, timeStamp);
            }

            if (pkgName != null) {
                values.put(columns[ColumnIdx.PKG_NAME.ordinal()].name, pkgName);
            }

            String where = columns[ColumnIdx.ID.ordinal()].name + " = ?";
            // SQLiteDatabase.update throws IllegalArgumentException for empty values, so an update
            // needs at least one non-null field or a positive timestamp.
            db.update(TABLE_NAME, values, where, new String[]{
                id
            });
        } else {

            values.put(columns[ColumnIdx.ID.ordinal()].name, id);
            values.put(columns[ColumnIdx.VERSION.ordinal()].name, version);
            values.put(columns[ColumnIdx.INFO.ordinal()].name, info);
            String own_status = status;
            // A status saved during an upgrade overrides the status argument, even a non-null one,
            // and is removed so that later inserts of the same id use their own status. Example:
            // after an upgrade saved "nav" as "ACTIVATED", updateApp2("nav", ..., status
            // "DEACTIVATED", ...) inserts "ACTIVATED".
            if (pendingStatuses != null && pendingStatuses.containsKey(id)) {
                own_status = pendingStatuses.get(id);
                pendingStatuses.remove(id);
            }
            logger.debug("id = %s Status = %s", id, own_status);
            // A null status after the pending lookup defaults to "DEACTIVATED"; a value taken from
            // pendingStatuses is stored without passing isValidStatus.
            values.put(columns[ColumnIdx.STATUS.ordinal()].name, (own_status == null) ? "DEACTIVATED" : own_status);
            values.put(columns[ColumnIdx.APP_ICON.ordinal()].name, icon);
            values.put(columns[ColumnIdx.RHMI_APP_ICON.ordinal()].name, appIcon);
            values.put(columns[ColumnIdx.MAIN_ACTION.ordinal()].name, mainAction);
            values.put(columns[ColumnIdx.SETTINGS_ACTION.ordinal()].name, settingsAction);
            values.put(columns[ColumnIdx.LAUNCH_ACTION.ordinal()].name, launchAction);
            values.put(columns[ColumnIdx.HASH_VALUE.ordinal()].name, hashValue);
            values.put(columns[ColumnIdx.TIMESTAMP.ordinal()].name, timeStamp);
            values.put(columns[ColumnIdx.PKG_NAME.ordinal()].name, pkgName);

            db.insert(TABLE_NAME, null, values);
        }

        db.close();
        dbHelper.close();
        // The info JSON, which supplies the names, may have changed, so the name cache is cleared
        // after every successful write.
        sortedAppNames = null;
        logger.debug("updateApp() -- end; id: %s", id);
        return true;
    }

    /**
     * Returns the raw info JSON, or null when the id has no row or no info; getAppInfoParser2
     * treats null as "no app".
     */
    public String getAppInfo2(String id) {

        logger.debug("getAppInfo(%s)", id);
        String ret = null;

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        SQLiteQueryBuilder query = new SQLiteQueryBuilder();
        query.setTables(TABLE_NAME);
        Cursor cursor = query.query(db, null, columns[ColumnIdx.ID.ordinal()].name + " = ?",
                new String[]{id}, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            ret = cursor.getString(ColumnIdx.INFO.ordinal());

        }
        cursor.close();

        db.close();
        dbHelper.close();
        logger.debug("getApp(%s) -- end -> %s", id, ret);
        return ret;
    }

    public List<String> getSortedAppNames2() {

        logger.debug("getSortedAppNames()");
        List<String> retval = null;

        // The cache is reused until updateApp2 or deleteApp2 clears it.
        if (sortedAppNames != null) {
            retval = sortedAppNames;
        } else {
            retval = new ArrayList<String>();
            for (String id : getAppIds2()) {
                // Each id costs a separate open of the database through getAppInfo2, after the one
                // open in getAppIds2.
                AppInfoJsonParser appInfo = getAppInfoParser2(id);
                // Apps without stored info are left out, so the list can be shorter than the id
                // list.
                if (appInfo != null) {
                    retval.add(appInfo.getName());
                } else {
                    logger.info("getSortedAppNames() - Could not get appInfo of %s", id);
                }
            }
            // Natural String order is case-sensitive, so "Zeta" sorts before "alpha"; duplicate
            // names are kept. The cached list itself is returned, so every caller shares the same
            // instance.
            Collections.sort(retval);
            sortedAppNames = retval;
        }
        return retval;
    }

    public void deleteAppsWithTimeStamp2(long timeStamp) {

        logger.debug("deleteAppsWithTimeStamp(%d)", timeStamp);

        List<String> listOfApps = getAppIds2();
        for (String appId : listOfApps) {
            // Matching uses exact equality, and each id costs one timestamp query plus, on a
            // match, a delete through its own connection.
            if (getAppTimeStamp2(appId) == timeStamp) {
                logger.debug("deleteAppsWithTimeStamp(%d) and appId %s", timeStamp, appId);
                deleteApp2(appId);
            }
        }
    }

    /**
     * Returns null without parsing when there is no stored info; otherwise wraps the JSON in a new
     * parser on each call.
     */
    public AppInfoJsonParser getAppInfoParser2(String id) {

        logger.debug("getAppInfoParser(%s)", id);
        AppInfoJsonParser ret = null;

        String appJson = getAppInfo2(id);
        if (appJson == null) {
            return ret;
        }

        ret = new AppInfoJsonParser(appJson);

        return ret;
    }

    public List<String> getAppIdsWithHash2() {

        List<String> listOfApps = getAppIds2();
        List<String> listOfAppsWithHash = new ArrayList<String>();

        String appId = null;
        for (String app : listOfApps) {
            // Each entry is "id:hash", e.g. "nav:ab12"; a null hash yields "nav:null" through
            // string concatenation.
            appId = app + ":" + getAppHashValue2(app);
            listOfAppsWithHash.add(appId);
            logger.debug("getAppIdsWithHash() %s ", appId);
        }

        return listOfAppsWithHash;
    }

    /**
     * Also backs hasApp, so a null result here is what updateApp2 and updateAppStatus2 take as "no
     * such app".
     */
    public String getAppStatus2(String id) {

        logger.debug("getAppStatus(%s)", id);
        String ret = null;

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        SQLiteQueryBuilder query = new SQLiteQueryBuilder();
        query.setTables(TABLE_NAME);
        Cursor cursor = query.query(db, null, columns[ColumnIdx.ID.ordinal()].name + " = ?",
                new String[]{id}, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            ret = cursor.getString(ColumnIdx.STATUS.ordinal());
        }
        cursor.close();
        db.close();
        dbHelper.close();
        logger.debug("getAppStatus(%s) -- end -> %s", id, ret);
        return ret;
    }

    public byte[] getAppIcon2(String id) {

        logger.debug("getAppIcon(%s)", id);
        byte[] ret = null;

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        SQLiteQueryBuilder query = new SQLiteQueryBuilder();
        query.setTables(TABLE_NAME);
        Cursor cursor = query.query(db, null, columns[ColumnIdx.ID.ordinal()].name + " = ?",
                new String[]{id}, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            // Reads the "icon" column written from updateApp2's icon parameter; getRhmiAppIcon2
            // reads the separate "appIcon" column filled from appIcon.
            ret = cursor.getBlob(ColumnIdx.APP_ICON.ordinal());
        }
        cursor.close();

        db.close();
        dbHelper.close();
        logger.debug("getAppIcon(%s) -- end -> %s", id, ret);
        return ret;
    }

    public byte[] getRhmiAppIcon2(String id) {

        logger.debug("getRhmiAppIcon(%s)", id);
        byte[] retval = null;
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        SQLiteQueryBuilder query = new SQLiteQueryBuilder();
        query.setTables(TABLE_NAME);
        Cursor cursor = query.query(db, null, columns[ColumnIdx.ID.ordinal()].name + " = ?",
                new String[]{id}, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            // Null when the id has no row or the blob is NULL.
            retval = cursor.getBlob(ColumnIdx.RHMI_APP_ICON.ordinal());
        }
        cursor.close();
        db.close();
        dbHelper.close();
        logger.debug("getRhmiAppIcon(%s) -- end -> %s", id, retval);
        return retval;
    }

    public String getAppMainAction2(String id) {

        logger.debug("getAppMainAtion(%s)", id);
        String ret = null;

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        SQLiteQueryBuilder query = new SQLiteQueryBuilder();
        query.setTables(TABLE_NAME);
        Cursor cursor = query.query(db, null, columns[ColumnIdx.ID.ordinal()].name + " = ?",
                new String[]{id}, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            // Null when the id has no row or no main action was stored.
            ret = cursor.getString(ColumnIdx.MAIN_ACTION.ordinal());
        }
        cursor.close();
        db.close();
        dbHelper.close();
        logger.debug("getAppMainAction(%s) -- end -> %s", id, ret);

        return ret;
    }

    public String getAppSettingsAction2(String id) {

        logger.debug("getAppSettingsAction(%s)", id);
        String ret = null;

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        SQLiteQueryBuilder query = new SQLiteQueryBuilder();
        query.setTables(TABLE_NAME);
        Cursor cursor = query.query(db, null, columns[ColumnIdx.ID.ordinal()].name + " = ?",
                new String[]{id}, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            // Null when the id has no row or no settings action was stored.
            ret = cursor.getString(ColumnIdx.SETTINGS_ACTION.ordinal());
        }
        cursor.close();
        db.close();
        dbHelper.close();
        logger.debug("getAppSettingsAction(%s) -- end -> %s", id, ret);

        return ret;
    }

    public String getAppLaunchAction2(String id) {

        logger.debug("getAppLaunchAction(%s)", id);
        String ret = null;

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        SQLiteQueryBuilder query = new SQLiteQueryBuilder();
        query.setTables(TABLE_NAME);
        Cursor cursor = query.query(db, null, columns[ColumnIdx.ID.ordinal()].name + " = ?",
                new String[]{id}, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            // Null when the id has no row or no launch action was stored.
            ret = cursor.getString(ColumnIdx.LAUNCH_ACTION.ordinal());
        }
        cursor.close();
        db.close();
        dbHelper.close();
        logger.debug("getAppLaunchAction(%s) -- end -> %s", id, ret);

        return ret;
    }

    public String getAppHashValue2(String id) {

        logger.debug("getAppHashValue(%s)", id);
        String ret = null;

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        SQLiteQueryBuilder query = new SQLiteQueryBuilder();
        query.setTables(TABLE_NAME);
        Cursor cursor = query.query(db, null, columns[ColumnIdx.ID.ordinal()].name + " = ?",
                new String[]{id}, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            // Null when the id has no row or no hash was stored; getAppIdsWithHash2 turns that
            // into the text "null".
            ret = cursor.getString(ColumnIdx.HASH_VALUE.ordinal());
        }
        cursor.close();
        db.close();
        dbHelper.close();
        logger.debug("getAppHashValue(%s) -- end -> %s", id, ret);
        return ret;
    }

    /**
     * Null until an upgrade runs onUpgrade. Entries are removed only when updateApp2 inserts that
     * id, so ids never inserted again keep their entries in memory.
     */
    private static Map<String, String> pendingStatuses = null;

    public void deleteApp2(String id) {

        logger.debug("deleteApp(%s)", id);
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Deleting an id with no row changes nothing, but the name cache is still cleared.
        db.delete(TABLE_NAME, columns[ColumnIdx.ID.ordinal()].name + " = ?", new String[]{id});
        sortedAppNames = null;

        db.close();
        dbHelper.close();
    }

    public long getAppTimeStamp2(String id) {

        logger.debug("getAppTimeStamp(%s)", id);
        // Stays 0 when the id has no row.
        long ret = 0;

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        SQLiteQueryBuilder query = new SQLiteQueryBuilder();
        query.setTables(TABLE_NAME);
        Cursor cursor = query.query(db, null, columns[ColumnIdx.ID.ordinal()].name + " = ?",
                new String[]{id}, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            ret = cursor.getLong(ColumnIdx.TIMESTAMP.ordinal());
        }
        cursor.close();
        db.close();
        dbHelper.close();
        logger.debug("getAppTimeStamp(%s) -- end -> %d", id, ret);
        return ret;
    }

    public String getAppVersion2(String id) {

        logger.debug("getAppVersion(%s)", id);
        // Unlike the other getters, a missing row yields the empty string rather than null; a row
        // whose version is NULL still returns null.
        String retValue = "";

        DatabaseHelper dbHelper = new DatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        SQLiteQueryBuilder query = new SQLiteQueryBuilder();
        query.setTables(TABLE_NAME);
        Cursor cursor = query.query(db, null, columns[ColumnIdx.ID.ordinal()].name + " = ?",
                new String[]{id}, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            retValue = cursor.getString(ColumnIdx.VERSION.ordinal());
        }
        cursor.close();

        db.close();
        dbHelper.close();
        logger.debug("getAppVersion(%s) -- version -> %s", id, retValue);
        return retValue;
    }

}
