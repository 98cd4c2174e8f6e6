/*
 * Reads rows of the tracks table as Track objects, TrackLists or folder-style File listings, and
 * turns a Track back into column values for writes. Each public method builds a SelectQuery, runs
 * it through the inherited queryList or queryOne, and the row mapper turns each cursor row into a
 * Track. The browse methods match a path prefix on the data column, collapse each track path into
 * a subfolder or track entry relative to that path, and keep descending while the result is a
 * single folder. The InPath methods return the tracks themselves, either everything under the path
 * or only the direct children.
 */
package com.sysalio.connected.car.playerapp.business.database;

import static com.sysalio.connected.car.playerapp.business.database.TrackTableConfig.*;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.sysalio.connected.car.playerapp.model.File;
import com.sysalio.connected.car.playerapp.model.Track;
import com.sysalio.connected.car.playerapp.model.TrackList;
import com.sysalio.connected.car.playerapp.model.TrackSelection;
import com.sysalio.connected.car.playerapp.util.MediaType;
import com.sysalio.connected.car.playerapp.util.db.BaseDao;
import com.sysalio.connected.car.playerapp.util.db.QueryUtils;
import com.sysalio.connected.car.playerapp.util.db.RowMapper;
import com.sysalio.connected.car.playerapp.util.db.SelectQuery;
import com.sysalio.connected.car.playerapp.util.media.MediaDatabaseUtils;
import com.sysalio.connected.car.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TrackDao extends BaseDao<Track, Integer> {

	/**
	 * Shared static logger; every instance writes to the same log channel.
	 */
	private static final Logger logger = Logger.getLogger("connected.playerapp");

	public TrackDao(SQLiteOpenHelper helper) {
		// The table config and row mapper are handed to the base class, which uses them for every
		// query and key lookup.
		super(helper, new TrackTableConfig(), createRowMapper());
	}

	/**
	 * Cuts at the last dot, so "a.b.mp3" becomes "a.b", a name without a dot is returned
	 * unchanged, and ".hidden" becomes an empty string.
	 */
	private String removeExtension(String trackName) {
		int dotIndex = trackName.lastIndexOf('.');
		if (dotIndex == -1) {
			return trackName;
		}
		String strippedEnd = trackName.substring(0, dotIndex);
		return strippedEnd;
	}

	/**
	 * The same query object is rerun on each descent, so the same rows come back; only the path
	 * used to split them grows.
	 */
	private List<File> getFileList(SelectQuery query, String absolutePath,
			boolean moveUp) {
		List<Track> list = queryList(query);

		List<File> files = createFileList(absolutePath, moveUp, list);

		return descendIfSingleFolder(query, absolutePath, moveUp, files);
	}

	private List<File> descendIfSingleFolder(SelectQuery query, String path,
			boolean moveUp, List<File> files) {
		// go down if there is only one folder in list ...
		if (files.size() == 1 && !moveUp && files.get(0).isDirectory()) {
			return getFileList(query, path + files.get(0).getName() + "/",
					false);
		}
		return files;
	}

	private List<File> createFileList(String path, boolean moveUp,
			List<Track> list) {
		// The set keeps one entry per File as judged by File's equals and hashCode; a folder entry
		// carries the id of whichever track produced it.
		Set<File> set = new HashSet<File>();
		for (Track track : list) {
			String data = track.getData();

			logger.debug("createFileListFromTrackList(%s, %s)", path, moveUp);
			// With path "/m/", the data "/m/rock/a.mp3" splits into ["rock", "a.mp3"] and
			// "/m/b.mp3" into ["b.mp3"].
			String[] split = data.replace(path, "").split("/");
			// In moveUp mode every track is listed as a file named by its last segment, however
			// deep it lies, and no folders are produced.
			if (moveUp) {
				String trackName = removeExtension(split[split.length - 1]);
				set.add(new File(track.getId(), trackName, false, path));
			} else {
				// More than one segment means the track sits in a subfolder, so only the first
				// segment is listed, as a directory.
				if (split.length > 1) {
					set.add(new File(track.getId(), split[0], true, path));
				} else {
					String trackName = removeExtension(split[0]);
					set.add(new File(track.getId(), trackName, false, path));
				}
			}
		}

		List<File> files = new ArrayList<File>(set);
		// Ordering comes from File's natural ordering, not from the query.
		Collections.sort(files);

		logger.debug("createFileListFromTrackList(%s, %s)", path, moveUp);
		return files;
	}

	private TrackList selectTracksInFolder(SelectQuery query,
			String absolutePath, boolean recursive) {
		// Mutates the caller's query so tracks come back sorted by full path.
		query.addRawOrderBy("data");
		TrackList result = new TrackList();
		List<Track> list = queryList(query);

		logger.debug("list from dao contains %s tracks in %s.", list.size(),
				absolutePath);

		for (Track track : list) {
			if (recursive) {
				// Recursive mode keeps every track whose path contains the folder path, at any
				// depth.
				if (track.getData().contains(absolutePath)) {
					result.addTrack(track);
				}
			} else { // keep only tracks directly inside the folder
				String cleanedPath = track.getData()
						.replace(absolutePath, "");
				// After stripping the folder, "/m/a.mp3" with "/m/" leaves "a.mp3" and is kept,
				// while "/m/rock/b.mp3" leaves "rock/b.mp3" and is dropped.
				int index = cleanedPath.indexOf("/");
				if (index == -1) {
					result.addTrack(track);
				}
			}

		}
		return result;
	}

	private static RowMapper<Track> createRowMapper() {
		return new RowMapper<Track>() {
			@Override
			public Track mapRow(Cursor cursor) {
				// Columns are read by position, so this order must match COLUMNS in
				// TrackTableConfig.
				int i = 0;
				int id = cursor.getInt(i++);
				String name = cursor.getString(i++);
				int trackNumber = cursor.getInt(i++);
				int duration = cursor.getInt(i++);
				int artistId = cursor.getInt(i++);
				String artistName = cursor.getString(i++);
				int albumId = cursor.getInt(i++);
				String albumName = cursor.getString(i++);
				String composer = cursor.getString(i++);
				int genreId = cursor.getInt(i++);
				String genreName = cursor.getString(i++);
				String data = cursor.getString(i++);
				// insertAll stores the boolean flags as the text "true" or "false".
				boolean isPodcast = Boolean.parseBoolean(cursor.getString(i++));
				boolean isAudiobook = Boolean.parseBoolean(cursor.getString(i++));

				return new Track(id, name, trackNumber, duration, artistId,
						artistName, albumId, albumName, composer, genreId,
						genreName, data, isPodcast, isAudiobook);
			}
		};
	}

	@Override
	public ContentValues toContentValues(Track track) {
		// Writes one value per column in TrackTableConfig, with the id stored in the key column
		// that extractKey also returns.
		ContentValues values = new ContentValues();
		values.put(ID, track.getId());
		values.put(NAME, track.getName());
		values.put(TRACK_NUMBER, track.getTrackNumber());
		values.put(DURATION, track.getDuration());
		values.put(ARTIST_ID, track.getArtistId());
		values.put(ARTIST_NAME, track.getArtist());
		values.put(ALBUM_ID, track.getAlbumId());
		values.put(ALBUM_NAME, track.getAlbum());
		values.put(COMPOSER_NAME, track.getComposerName());
		values.put(GENRE_ID, track.getGenreId());
		values.put(GENRE_NAME, track.getGenreName());
		values.put(DATA, track.getData());
		values.put(IS_PODCAST, track.isPodcast());
		values.put(IS_AUDIOBOOK, track.isAudiobook());
		return values;
	}

	public Track findTrackById(int trackId) {
		SelectQuery query = new SelectQuery(TABLE_NAME);
		query.setDistinct(true);
		query.addNullCondition(QueryUtils.isNotNullClause(NAME));
		// Rows with a null name are excluded, so an id whose name is null yields null just like a
		// missing id.
		query.addCondition(QueryUtils.equalClause(ID), trackId);

		Track one = queryOne(query);
		if (one != null) {
			logger.debug("name: %s, data: %s", one.getName(), one.getData());
		}

		return one;
	}

	public TrackList getTracksForSelection(TrackSelection trackSelection) {
		SelectQuery query = new SelectQuery(TABLE_NAME);
		// Audiobooks and podcasts are always excluded here.
		query.addCondition(QueryUtils.equalClause(IS_AUDIOBOOK), false);
		query.addCondition(QueryUtils.equalClause(IS_PODCAST), false);

		query.setDistinct(true);
		// An album selection is ordered numerically by track number; any other selection is
		// ordered by name.
		if (trackSelection.hasAlbum()) {
			query.addIntOrderBy(TRACK_NUMBER);
		} else {
			query.addRawOrderBy(NAME);
		}
		// MediaDatabaseUtils.toSelection receives the selection, the track media type and this
		// query, and the query it returns is what runs.
		List<Track> list = queryList(MediaDatabaseUtils.toSelection(trackSelection,
				MediaType.TRACK, query));
		return new TrackList(list);
	}

	public TrackList getTracksByIds(Integer... ids) {
		SelectQuery query = new SelectQuery(TABLE_NAME);
		query.setDistinct(true);
		query.addNullCondition(QueryUtils.isNotNullClause(NAME));
		// No order is set, so the result keeps the order the database returns, not the order of
		// the ids.
		query.addNullCondition(QueryUtils.inClause(ID, ids));
		List<Track> list = queryList(query);
		return new TrackList(list);
	}

	public List<File> browseFiles(String path, boolean moveUp) {
		SelectQuery query = new SelectQuery(TABLE_NAME);
		// Matches every media kind under the path; the audiobook and podcast variants add a flag
		// condition to the same prefix match.
		query.addCondition(QueryUtils.likeClause(DATA),
				QueryUtils.prefixMatch(path));
		return getFileList(query, path, moveUp);
	}

	@Override
	public Integer extractKey(Track track) {
		return track.getId();
	}

	public List<File> browseAudiobookFolders(String path, boolean moveUp) {
		logger.debug("browsing audiobook folders..., akt path: %s", path);
		SelectQuery query = new SelectQuery(TABLE_NAME);
		query.addCondition(QueryUtils.likeClause(DATA),
				QueryUtils.prefixMatch(path));
		query.addCondition(QueryUtils.equalClause(IS_AUDIOBOOK), true);

		return getFileList(query, path, moveUp);

	}

	public List<File> browsePodcastFolders(String path, boolean moveUp) {
		logger.debug("browsing podcasts folders..., akt path: %s", path);
		SelectQuery query = new SelectQuery(TABLE_NAME);
		query.addCondition(QueryUtils.likeClause(DATA),
				QueryUtils.prefixMatch(path));
		query.addCondition(QueryUtils.equalClause(IS_PODCAST), true);

		return getFileList(query, path, moveUp);
	}

	public TrackList getTracksInPath(String absolutePath, boolean moveUp) {
		SelectQuery query = new SelectQuery(TABLE_NAME);
		query.addCondition(QueryUtils.likeClause(DATA),
				QueryUtils.prefixMatch(absolutePath));
		// The moveUp flag is passed as the recursive flag: true returns all tracks under the path,
		// false only those directly in it.
		return selectTracksInFolder(query, absolutePath, moveUp);
	}

	public TrackList getAudiobookTracksInPath(String absolutePath,
			boolean moveUp) {
		SelectQuery query = new SelectQuery(TABLE_NAME);
		query.addCondition(QueryUtils.likeClause(DATA),
				QueryUtils.prefixMatch(absolutePath));
		query.addCondition(QueryUtils.equalClause(TrackTableConfig.IS_AUDIOBOOK), true);
		return selectTracksInFolder(query, absolutePath, moveUp);
	}

	public TrackList getPodcastTracksInPath(String absolutePath, boolean moveUp) {
		SelectQuery query = new SelectQuery(TABLE_NAME);
		query.addCondition(QueryUtils.likeClause(TrackTableConfig.DATA),
				QueryUtils.prefixMatch(absolutePath));
		query.addCondition(QueryUtils.equalClause(TrackTableConfig.IS_PODCAST), true);
		return selectTracksInFolder(query, absolutePath, moveUp);
	}

}
