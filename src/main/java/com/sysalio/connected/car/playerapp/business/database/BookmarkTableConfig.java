/*
 * Names the bookmark table, its track-id and position columns, and track_id as its key column.
 */
package com.sysalio.connected.car.playerapp.business.database;

import com.sysalio.connected.car.playerapp.util.db.TableConfig;

public class BookmarkTableConfig extends TableConfig {

    public static final String TABLE_NAME = "bookmark_table";

    public static final String COLUMN_TRACK_ID = "track_id";
    public static final String COLUMN_POSITION = "bookmark_position";

    /**
     * The order of these names is the column order BookmarkDao's row mapper reads by index.
     */
    private static final String[] COLUMNS = new String[]{COLUMN_TRACK_ID, COLUMN_POSITION};

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String[] getColumns() {
        return COLUMNS;
    }

    @Override
    public String getKeyColumn() {
        return COLUMN_TRACK_ID;
    }
}
