/*
 * Supplies lightweight track previews, id and name only, for the generic MediaItemDao listing and
 * search calls, always excluding audiobooks and podcasts. getTrackPreviews builds the full list
 * for a selection, and searchTrackPreviews either reuses it for an empty prefix or hands a prefix
 * query to the inherited queryMatching on the name column. The two overrides route the generic
 * calls to these methods.
 */
package com.sysalio.connected.car.playerapp.business.database;

import static com.sysalio.connected.car.playerapp.business.database.TrackTableConfig.ID;
import static com.sysalio.connected.car.playerapp.business.database.TrackTableConfig.IS_AUDIOBOOK;
import static com.sysalio.connected.car.playerapp.business.database.TrackTableConfig.IS_PODCAST;
import static com.sysalio.connected.car.playerapp.business.database.TrackTableConfig.NAME;
import static com.sysalio.connected.car.playerapp.business.database.TrackTableConfig.TABLE_NAME;
import static com.sysalio.connected.car.playerapp.business.database.TrackTableConfig.TRACK_NUMBER;

import android.database.sqlite.SQLiteOpenHelper;

import com.sysalio.connected.car.playerapp.model.MediaItem;
import com.sysalio.connected.car.playerapp.model.TrackSelection;
import com.sysalio.connected.car.playerapp.util.MediaType;
import com.sysalio.connected.car.playerapp.util.db.QueryUtils;
import com.sysalio.connected.car.playerapp.util.db.SelectQuery;
import com.sysalio.connected.car.playerapp.util.media.MediaDatabaseUtils;

import java.util.List;

public class TrackPreviewDao extends MediaItemDao {

	public TrackPreviewDao(SQLiteOpenHelper helper) {
		super(helper, MediaType.TRACK);
	}

	public List<MediaItem> getTrackPreviews(TrackSelection trackSelection) {
		SelectQuery query = new SelectQuery(TABLE_NAME);
		query.setDistinct(true);
		// Tracks whose name is the empty string are left out of the full listing.
		query.addCondition(QueryUtils.notEqualClause(NAME), "");
		query.addCondition(QueryUtils.equalClause(IS_AUDIOBOOK), false);
		query.addCondition(QueryUtils.equalClause(IS_PODCAST), false);

		// Only id and name are requested, so each MediaItem is built from these two columns.
		query.addColumn(ID);
		query.addColumn(NAME);

		if (trackSelection.hasAlbum()) {
			query.addIntOrderBy(TRACK_NUMBER);
		} else {
			query.addRawOrderBy(NAME);
		}

		return queryList(MediaDatabaseUtils.toSelection(trackSelection, MediaType.TRACK, query));
	}

	public List<MediaItem> searchTrackPreviews(TrackSelection trackSelection,
			String matchPrefix) {
		List<MediaItem> previews;
		// An empty prefix returns the full listing; a null prefix throws NullPointerException
		// here.
		if (matchPrefix.isEmpty()) {
			previews = getTrackPreviews(trackSelection);
		} else {
			// The search branch adds neither the non-empty-name condition nor an order-by here.
			SelectQuery query = new SelectQuery(TABLE_NAME);
			query.addCondition(QueryUtils.equalClause(IS_AUDIOBOOK), false);
			query.addCondition(QueryUtils.equalClause(IS_PODCAST), false);
			query.setDistinct(true);
			query.addColumn(ID);
			query.addColumn(NAME);
			previews = queryMatching(trackSelection, matchPrefix, NAME, query);
		}
		return previews;
	}

    @Override
    public List<MediaItem> getItemsForSelection(TrackSelection selection) {
        return getTrackPreviews(selection);
    }

    @Override
    public List<MediaItem> getFilteredItems(TrackSelection selection, String searchText) {
        return searchTrackPreviews(selection, searchText);
    }
}
