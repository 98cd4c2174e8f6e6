/*
 * Lists the distinct composers in tracks_table for a track selection, leaving out audiobooks and
 * podcasts, and searches them by composer name. The overrides route MediaItemDao's generic calls
 * to these two methods.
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

public class ComposerDao extends MediaItemDao {
	public ComposerDao(final SQLiteOpenHelper dbHelper) {
		super(dbHelper, MediaType.COMPOSER);
	}

	public List<MediaItem> getComposers(final TrackSelection trackSelection) {
		final SelectQuery query = new SelectQuery("tracks_table");

		query.setDistinct(true);
		// Composers with an empty name are left out of the full list; the search query has no such
		// condition.
		query.addCondition(QueryUtils.notEqualClause("composer_name"), "");

		query.addCondition(QueryUtils.equalClause("is_audiobook"), false);
		query.addCondition(QueryUtils.equalClause("is_podcast"), false);

		// Only the name column is selected, so with distinct the name alone identifies a composer.
		query.addColumn("composer_name");

		query.addRawOrderBy("composer_name");

		// The track selection is combined into the query for the COMPOSER type before it runs.
		return queryList(MediaDatabaseUtils.toSelection(trackSelection, MediaType.COMPOSER, query));
	}

	public List<MediaItem> searchComposers(final TrackSelection trackSelection, final String searchText) {
		List<MediaItem> results;
		// An empty search text returns the full, name-ordered list.
		if (searchText.isEmpty()) {
			results = getComposers(trackSelection);
		} else {
			final SelectQuery query = new SelectQuery("tracks_table");

			/* Exclude audiobooks */
			query.addCondition(QueryUtils.equalClause("is_audiobook"), false);
			/* Exclude podcast */
			query.addCondition(QueryUtils.equalClause("is_podcast"), false);
			query.setDistinct(true);
			query.addColumn("composer_name");

			// Matching runs against composer_name; no order by clause is added.
			results = queryMatching(trackSelection, searchText, "composer_name", query);
		}
		return results;
	}

    @Override
    public List<MediaItem> getItemsForSelection(TrackSelection selection) {
        return getComposers(selection);
    }

    @Override
    public List<MediaItem> getFilteredItems(TrackSelection selection, String searchText) {
        return searchComposers(selection, searchText);
    }
}
