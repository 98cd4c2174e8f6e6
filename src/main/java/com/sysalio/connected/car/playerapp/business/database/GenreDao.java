/*
 * Lists music genres from the local tracks table for browsing and search, as the genre kind of
 * MediaItemDao. getGenres returns each distinct genre id and name, ordered by name, from rows that
 * are neither audiobooks nor podcasts and whose genre name is not empty. searchGenres falls back
 * to that list for empty text and otherwise hands a similar base query to the inherited
 * queryMatching. The two overrides route the base class's generic calls to these methods.
 */
package com.sysalio.connected.car.playerapp.business.database;

import android.database.sqlite.SQLiteOpenHelper;

import com.sysalio.connected.car.playerapp.model.MediaItem;
import com.sysalio.connected.car.playerapp.model.TrackSelection;
import com.sysalio.connected.car.playerapp.util.MediaType;
import com.sysalio.connected.car.playerapp.util.db.QueryUtils;
import com.sysalio.connected.car.playerapp.util.db.SelectQuery;

import java.util.List;

public class GenreDao extends MediaItemDao {

    public GenreDao(SQLiteOpenHelper openHelper) {
        super(openHelper, MediaType.GENRE);
    }

    public List<MediaItem> getGenres(TrackSelection selection) {
        SelectQuery query = new SelectQuery("tracks_table");
        query.setDistinct(true);
        // Column order matters: the row mapper built in MediaItemDao reads the id from column 0
        // and the name from column 1.
        query.addColumn("genre_id");
        query.addColumn("genre_name");
        query.addRawOrderBy("genre_name");
        query.addCondition(QueryUtils.equalClause("is_audiobook"), false);
        query.addCondition(QueryUtils.equalClause("is_podcast"), false);
        query.addCondition(QueryUtils.notEqualClause("genre_name"), "");
        query.addCondition(QueryUtils.notLikeClause("genre_name"), "");
        return queryList(query);
    }
    
    public List<MediaItem> searchGenres(TrackSelection selection, String searchText) {
        if (searchText.isEmpty()) {
            return getGenres(selection);
        }

        SelectQuery query = new SelectQuery("tracks_table");
        query.setDistinct(true);
        query.addColumn("genre_id");
        query.addColumn("genre_name");
        query.addCondition(QueryUtils.equalClause("is_audiobook"), false);
        query.addCondition(QueryUtils.equalClause("is_podcast"), false);
        // No order by is added here, because queryStartingWith and queryContaining each add their
        // own ordering on genre_name.
        return queryMatching(selection, searchText, "genre_name", query);
    }

    @Override
    public List<MediaItem> getItemsForSelection(TrackSelection selection) {
        return getGenres(selection);
    }

    @Override
    public List<MediaItem> getFilteredItems(TrackSelection selection, String searchText) {
        return searchGenres(selection, searchText);
    }
}
