/*
 * Reads and writes per-track playback bookmarks in the bookmark table described by
 * BookmarkTableConfig. A row mapper turns each cursor row into a Bookmark, and createValues does
 * the reverse for writes. extractKey gives the track id as the row key, the same column the table
 * config names as its key column.
 */
package com.sysalio.connected.car.playerapp.business.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.sysalio.connected.car.playerapp.model.Bookmark;
import com.sysalio.connected.car.playerapp.util.db.BaseDao;
import com.sysalio.connected.car.playerapp.util.db.QueryUtils;
import com.sysalio.connected.car.playerapp.util.db.RowMapper;
import com.sysalio.connected.car.playerapp.util.db.SelectQuery;

public class BookmarkDao extends BaseDao {

	/**
	 * Protected, so instances come from this package, as DaoManager.getBookmarkDao creates them.
	 */
	protected BookmarkDao(final SQLiteOpenHelper dbHelper) {
		super(dbHelper, new BookmarkTableConfig(), new RowMapper() {
			private Bookmark readBookmark(final Cursor cursor) {
				// Columns are read by position, 0 as the track id and 1 as the position, the order
				// BookmarkTableConfig.COLUMNS lists them in.
				final int trackId = cursor.getInt(0);
				final int bookmarkPosition = cursor.getInt(1);
				return new Bookmark(trackId, bookmarkPosition);
			}

			@Override
			public Object mapRow(final Cursor cursor) {
				return readBookmark(cursor);
			}
		});
	}

	@Override
	public ContentValues toContentValues(final Object value) {
		return createValues((Bookmark) value);
	}

	/**
	 * Looks up the bookmark row by track id through queryOne and casts the result to Bookmark.
	 */
	public Bookmark findByTrackId(final int trackId) {
		final SelectQuery query = new SelectQuery(BookmarkTableConfig.TABLE_NAME);
		query.addCondition(QueryUtils.equalClause(BookmarkTableConfig.COLUMN_TRACK_ID), trackId);
		return (Bookmark) queryOne(query);
	}

	public Integer getTrackId(final Bookmark bookmark) {
		return bookmark.getTrackId();
	}

	public ContentValues createValues(final Bookmark bookmark) {
		final ContentValues values = new ContentValues();
		values.put(BookmarkTableConfig.COLUMN_TRACK_ID, bookmark.getTrackId());
		values.put(BookmarkTableConfig.COLUMN_POSITION, bookmark.getPosition());
		return values;
	}

	@Override
	public Object extractKey(final Object value) {
		return getTrackId((Bookmark) value);
	}
}
