/*
 * Base for the DAOs that read one kind of media item, such as genres, from the track table and map
 * each result row to a MediaItem. The media type given to the constructor decides both how rows
 * are mapped and how a TrackSelection is turned into query conditions. queryMatching is the shared
 * search path: it runs a prefix query and, for search text longer than one character, a second
 * query for text contained but not at the start, then joins the two lists. Subclasses supply the
 * column name and base query and answer getItemsForSelection and getFilteredItems.
 */
package com.sysalio.connected.car.playerapp.business.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.sysalio.connected.car.playerapp.model.MediaItem;
import com.sysalio.connected.car.playerapp.model.TrackSelection;
import com.sysalio.connected.car.playerapp.util.MediaType;
import com.sysalio.connected.car.playerapp.util.db.BaseDao;
import com.sysalio.connected.car.playerapp.util.db.QueryUtils;
import com.sysalio.connected.car.playerapp.util.db.RowMapper;
import com.sysalio.connected.car.playerapp.util.db.SelectQuery;
import com.sysalio.connected.car.playerapp.util.media.MediaDatabaseUtils;
import com.sysalio.connected.car.util.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class MediaItemDao extends BaseDao<MediaItem, Integer> {

    protected static final Logger logger = Logger.getLogger("connected.playerapp");
    private MediaType mediaType;

    public MediaItemDao(SQLiteOpenHelper openHelper, final MediaType type) {
        super(openHelper, new TrackTableConfig(), new RowMapper<MediaItem>() {
            @Override
            public MediaItem mapRow(Cursor cursor) {
                // composers have no id column, only the name
                if (type == MediaType.COMPOSER) {
                    String name = cursor.getString(0);
                    return new MediaItem(0, name);
                } else {
                    // Every type except composer is read as id in column 0 and name in column 1,
                    // so a subclass query must select its columns in that order.
                    int mediaId = cursor.getInt(0);
                    String name = cursor.getString(1);
                    return new MediaItem(mediaId, name);
                }
            }
        });
        this.mediaType = type;
    }

    @Override
    public Integer extractKey(MediaItem mediaItem) {
        return mediaItem.getId();
    }

    private List<MediaItem> queryStartingWith(TrackSelection selection, String searchText,
                                              String columnName, SelectQuery query) {

        // The query returned by toSelection, narrowed using this dao's media type, is the one that
        // gets the prefix condition and ordering and is run.
        query = MediaDatabaseUtils.toSelection(selection, mediaType, query);
        query.addCondition(QueryUtils.likeClause(columnName),
            QueryUtils.prefixMatch(searchText));
        query.addRawOrderBy(columnName);

        return queryList(query);
    }

    private List<MediaItem> queryContaining(TrackSelection selection, String searchText,
                                            String columnName, SelectQuery query) {

        query = MediaDatabaseUtils.toSelection(selection, mediaType, query);
        query.addCondition(QueryUtils.likeClause(columnName), QueryUtils.containsMatch(searchText));
        // Rejecting the prefix pattern keeps rows already returned by queryStartingWith out of
        // this list, so the two queries do not both return the same row.
        query.addCondition(QueryUtils.notLikeClause(columnName), QueryUtils.prefixMatch(searchText));
        query.addRawOrderBy(columnName);
        logger.verbose("%s", query.toSql());

        return queryList(query);
    }

    @Override
    public ContentValues toContentValues(MediaItem object) {
        return new ContentValues();
    }

    protected List<MediaItem> queryMatching(TrackSelection selection, String searchText,
                                            String columnName, SelectQuery query) {

        // Built from query before queryStartingWith adds its prefix condition and ordering to
        // query, so the containing search starts from the subclass's base query.
        SelectQuery containingQuery = new SelectQuery(query);
        List<MediaItem> result = new ArrayList<MediaItem>();

        result.addAll(queryStartingWith(selection, searchText, columnName, query));
        // One-character text yields only prefix matches; prefix results always come first in the
        // joined list, and each part is ordered by the column.
        if (searchText.length() > 1) {
            result.addAll(queryContaining(selection, searchText, columnName, containingQuery));
        }

        return result;
    }

    /**
     * @return the items of this dao's media type within the selection
     */
    public abstract List<MediaItem> getItemsForSelection(TrackSelection selection);

    /**
     * @return the items of this dao's media type within the selection that match the search text
     */
    public abstract List<MediaItem> getFilteredItems(TrackSelection selection, String searchText);
}
