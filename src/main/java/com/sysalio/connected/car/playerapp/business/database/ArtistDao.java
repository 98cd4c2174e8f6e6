/*
 * Lists the distinct artists in tracks_table for a track selection, leaving out audiobooks and
 * podcasts, and searches them by artist name. The two overrides route MediaItemDao's generic calls
 * to these methods.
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

public class ArtistDao extends MediaItemDao {
	public ArtistDao(final SQLiteOpenHelper dbHelper) {
		super(dbHelper, MediaType.ARTIST);
	}

	public List<MediaItem> getArtists(final TrackSelection trackSelection) {
		final SelectQuery query = new SelectQuery("tracks_table");

		query.setDistinct(true);
		// Rows with an empty artist name are left out of the full list only.
		query.addCondition(QueryUtils.notEqualClause("artist_name"), "");
		/* Exclude audiobooks */
		query.addCondition(QueryUtils.equalClause("is_audiobook"), false);
		/* Exclude podcast */
		query.addCondition(QueryUtils.equalClause("is_podcast"), false);

		query.addColumn("artist_id");
		query.addColumn("artist_name");

		query.addRawOrderBy("artist_name");

		logger.debug("getArtists() - query: %s", query.toSql());
		// The track selection is combined into the query for the ARTIST type before it runs.
		return queryList(MediaDatabaseUtils.toSelection(trackSelection, MediaType.ARTIST, query));
	}

	public List<MediaItem> searchArtists(final TrackSelection trackSelection, final String searchText) {
		List<MediaItem> results;
		// An empty search text falls back to the full list ordered by artist name.
		if (searchText.isEmpty()) {
			results = getArtists(trackSelection);
		} else {
			final SelectQuery query = new SelectQuery("tracks_table");

			/* Exclude audiobooks */
			query.addCondition(QueryUtils.equalClause("is_audiobook"), false);
			/* Exclude podcast */
			query.addCondition(QueryUtils.equalClause("is_podcast"), false);
			query.setDistinct(true);
			query.addColumn("artist_id");
			query.addColumn("artist_name");

			// The match runs against artist_name with the selection applied by queryMatching; no
			// order by clause is added here.
			results = queryMatching(trackSelection, searchText, "artist_name", query);
		}
		return results;
	}

    @Override
    public List<MediaItem> getItemsForSelection(TrackSelection selection) {
        return getArtists(selection);
    }

    @Override
    public List<MediaItem> getFilteredItems(TrackSelection selection, String searchText) {
        return searchArtists(selection, searchText);
    }
}
