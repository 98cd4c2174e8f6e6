/*
 * Turns a TrackSelection into conditions on a SelectQuery over tracks_table for one browse level.
 * The levels form the chain genre, artist, composer, album, track. Each level requires its own
 * name column to be non-null and applies the selection filters of every level before it. The
 * private filter helpers add a condition only when the selection holds that value, and they return
 * the same query object they received. Every media type, known or not, ends with the audiobook
 * exclusion.
 */
package com.sysalio.connected.car.playerapp.util.media;

import com.sysalio.connected.car.playerapp.model.TrackSelection;
import com.sysalio.connected.car.playerapp.util.MediaType;
import com.sysalio.connected.car.playerapp.util.db.QueryUtils;
import com.sysalio.connected.car.playerapp.util.db.SelectQuery;
import com.sysalio.connected.car.util.Logger;

public class MediaDatabaseUtils {

    private static final Logger logger = Logger.getLogger("connected.playerapp");

    /**
     * Holds only static helpers; the private constructor keeps it from being instantiated.
     */
    private MediaDatabaseUtils() {
    }

    /**
     * Frame a select query from this selection.
     * 
     * @param mediaType
     *            the corresponding media type
     * @param query
     *            the query to refine
     * @return select query from this selection for the given media type
     */
    public static SelectQuery toSelection(TrackSelection trackSelection, MediaType mediaType,
            SelectQuery query) {

        // require a non-null name column for the media type and apply the filters of the levels above it
        switch (mediaType) {
        // Genre listing gets no name check and no filters, only the audiobook exclusion below.
        case GENRE:
            break;
        case ARTIST:
            query.addNullCondition(QueryUtils.isNotNullClause("artist_name"));
            query = filterGenre(trackSelection, query);
            break;
        case COMPOSER:
            query.addNullCondition(QueryUtils.isNotNullClause("composer_name"));
            query = filterGenre(trackSelection, query);
            query = filterArtist(trackSelection, query);
            break;
        case ALBUM:
            query.addNullCondition(QueryUtils.isNotNullClause("album_name"));
            query = filterGenre(trackSelection, query);
            query = filterArtist(trackSelection, query);
            query = filterComposer(trackSelection, query);
            break;
        // Example: TRACK with a selection that has an artist and an album but no genre gives: name
        // not null, artist_id equal, album_id equal, is_audiobook false.
        case TRACK:
            query.addNullCondition(QueryUtils.isNotNullClause("name"));
            query = filterGenre(trackSelection, query);
            query = filterArtist(trackSelection, query);
            query = filterComposer(trackSelection, query);
            query = filterAlbum(trackSelection, query);
            break;
        // An unrecognised type adds no name check or filter, so only the audiobook condition
        // narrows the query.
        default:
            logger.e("unknown MediaType: %s", mediaType);
            break;
        }

        // exclude audiobooks
        query.addCondition(QueryUtils.equalClause("is_audiobook"), false);

        logger.debug("toSelection - query: %s", query);

        return query;
    }

    /**
     * Adds a condition only when hasGenre is true; otherwise the query passes through unchanged.
     */
    private static SelectQuery filterGenre(TrackSelection selection, SelectQuery query) {
        if (selection.hasGenre()) {
            query.addCondition(QueryUtils.equalClause("genre_id"), selection.getGenreId());
        }
        return query;
    }

    private static SelectQuery filterArtist(TrackSelection selection, SelectQuery query) {
        if (selection.hasArtist()) {
            query.addCondition(QueryUtils.equalClause("artist_id"),
                    selection.getArtistId());
        }
        return query;
    }

    /**
     * Composers are matched by name, since tracks_table stores composer_name and no composer id.
     */
    private static SelectQuery filterComposer(TrackSelection selection, SelectQuery query) {
        if (selection.hasComposer()) {
            query.addCondition(QueryUtils.equalClause("composer_name"),
                    selection.getComposerName());
        }
        return query;
    }

    private static SelectQuery filterAlbum(TrackSelection selection, SelectQuery query) {
        if (selection.hasAlbum()) {
            query.addCondition(QueryUtils.equalClause("album_id"), selection.getAlbumId());
        }
        return query;
    }
}
