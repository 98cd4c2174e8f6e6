/*
 * Names the tracks table and its columns as constants, which both track DAOs use through static
 * imports. The same names are exposed to TableConfig as the table name, the column list and the
 * key column.
 */
package com.sysalio.connected.car.playerapp.business.database;

import com.sysalio.connected.car.playerapp.util.db.TableConfig;

public class TrackTableConfig extends TableConfig {

	public static final String TABLE_NAME = "tracks_table";
	public static final String ID = "track_id";
	public static final String NAME = "name";
	public static final String TRACK_NUMBER = "track";
	public static final String DURATION = "duration";
	public static final String ARTIST_ID = "artist_id";
	public static final String ARTIST_NAME = "artist_name";
	public static final String ALBUM_ID = "album_id";
	public static final String ALBUM_NAME = "album_name";
	public static final String COMPOSER_NAME = "composer_name";
	public static final String GENRE_ID = "genre_id";
	public static final String GENRE_NAME = "genre_name";
	public static final String DATA = "data";
	public static final String IS_PODCAST = "is_podcast";
	public static final String IS_AUDIOBOOK = "is_audiobook";

	/**
	 * The order is significant, because TrackDao's row mapper reads cursor columns by position in
	 * this order.
	 */
	private static final String[] COLUMNS = new String[] { ID, NAME,
			TRACK_NUMBER, DURATION, ARTIST_ID, ARTIST_NAME, ALBUM_ID,
			ALBUM_NAME, COMPOSER_NAME, GENRE_ID, GENRE_NAME, DATA, IS_PODCAST,
			IS_AUDIOBOOK };

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String[] getColumns() {
		// Returns the shared array itself, so a caller writing into it changes the column list for
		// every user.
		return COLUMNS;
	}

	@Override
	public String getKeyColumn() {
		return ID;
	}

}
