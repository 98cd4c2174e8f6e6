/*
 * Lists the distinct albums in tracks_table for a track selection, leaving out audiobook and
 * podcast rows, and searches them by album name. getItemsForSelection and getFilteredItems give
 * MediaItemDao's generic callers the same two queries.
 */
package com.sysalio.connected.car.playerapp.business.database;

import android.database.sqlite.SQLiteOpenHelper;

import com.sysalio.connected.car.playerapp.model.MediaItem;
import com.sysalio.connected.car.playerapp.model.TrackSelection;
import com.sysalio.connected.car.playerapp.util.MediaType;
import com.sysalio.connected.car.playerapp.util.db.QueryUtils;
import com.sysalio.connected.car.playerapp.util.db.SelectQuery;
import com.sysalio.connected.car.playerapp.util.media.MediaDatabaseUtils;

import java.util.List;

public class AlbumDao extends MediaItemDao {
	
	public AlbumDao(final SQLiteOpenHelper dbHelper) {
		super(dbHelper, MediaType.ALBUM);
	}

    public List<MediaItem> getAlbums(final TrackSelection trackSelection) {

        final SelectQuery query = new SelectQuery("tracks_table");

        query.setDistinct(true);
        // Rows with an empty album name are left out of the full list; the search query has no
        // such condition.
        query.addCondition(QueryUtils.notEqualClause("album_name"), "");

        // exclude entries with is_audiobook true
        query.addCondition(QueryUtils.equalClause("is_audiobook"), false);
        // exclude entries with is_podcast true
        query.addCondition(QueryUtils.equalClause("is_podcast"), false);

        // add columns
        query.addColumn("album_id");
        query.addColumn("album_name");

        query.addRawOrderBy("album_name");

        logger.debug("getAlbums() - query: %s", query);

        // The query is run only after MediaDatabaseUtils.toSelection has combined it with the
        // track selection for the ALBUM type.
        return queryList(MediaDatabaseUtils.toSelection(trackSelection, MediaType.ALBUM, query));
    }

	public List<MediaItem> searchAlbums(final TrackSelection trackSelection, final String searchText) {
		List<MediaItem> results;
		// An empty search text returns the full, name-ordered list instead of a match query.
		if (searchText.isEmpty()) {
			results = getAlbums(trackSelection);
		} else {
			final SelectQuery query = new SelectQuery("tracks_table");

			// exclude entries with is_audiobook true
			query.addCondition(QueryUtils.equalClause("is_audiobook"), false);
			// exclude entries with is_podcast true
			query.addCondition(QueryUtils.equalClause("is_podcast"), false);
			query.setDistinct(true);

			// add columns
			query.addColumn("album_id");
			query.addColumn("album_name");

			// queryMatching matches searchText against album_name; this query adds no order by
			// clause.
			results = queryMatching(trackSelection, searchText, "album_name", query);
		}
		return results;
	}

    @Override
    public List<MediaItem> getItemsForSelection(TrackSelection selection) {
        return getAlbums(selection);
    }

    @Override
    public List<MediaItem> getFilteredItems(TrackSelection selection, String searchText) {
        return searchAlbums(selection, searchText);
    }
}
