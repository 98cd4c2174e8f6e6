/*
 * Enum singleton that opens the media database and hands out one DAO of each kind. init must run
 * first: it builds the database name, creates the MediaDatabaseHelper and starts a DatabaseCreator
 * with the TrackDao. Each getter creates its DAO lazily from the helper, or from the context for
 * MediaStoreDao, and caches it. Before init each getter logs a warning and returns null. When the
 * creator reports a change, the initialized flag is set and a MEDIA_DB_INITIALIZED broadcast is
 * sent.
 */
package com.sysalio.connected.car.playerapp.business.database;

import android.content.Context;
import android.content.Intent;

import com.sysalio.connected.Connected;
import com.sysalio.connected.car.playerapp.listener.DataBaseListener;
import com.sysalio.connected.car.playerapp.util.Action;
import com.sysalio.connected.car.playerapp.util.media.MediaDatabaseHelper;
import com.sysalio.connected.car.util.Logger;

public enum DaoManager {

	INSTANCE;

	static final Logger sLogger = Logger.getLogger("connected.playerapp");

	Context mContext;

	/**
	 * Stays false until the DatabaseCreator listener runs, and close sets it back to false.
	 */
	boolean mDatabaseInitialized = false;

	private AlbumDao mAlbumDao;

	private ArtistDao mArtistDao;

	private ComposerDao mComposerDao;

	private GenreDao mGenreDao;

	private TrackDao mTrackDao;

	private BookmarkDao mBookmarkDao;

	private TrackPreviewDao mTrackPreviewDao;

	private MediaStoreDao mMediaStoreDao;

	private MediaDatabaseHelper mMediaHelper;

	private String mDbName;

	/**
	 * Closes and drops the helper and clears the flag; DAOs that were already created stay cached.
	 */
	public void close() {
		if (mMediaHelper != null) {
			mMediaHelper.close();
			mMediaHelper = null;
		}
		mDatabaseInitialized = false;
	}

	public AlbumDao getAlbumDao() {
		if (mAlbumDao == null) {
			if (mMediaHelper != null) {
				mAlbumDao = new AlbumDao(mMediaHelper);
			} else {
				sLogger.warn("Faled to create Dao. Did you call init before?");
			}
		}
		return mAlbumDao;
	}

	public ArtistDao getArtistDao() {
		if (mArtistDao == null) {
			if (mMediaHelper != null) {
				mArtistDao = new ArtistDao(mMediaHelper);
			} else {
				sLogger.warn("Faled to create Dao. Did you call init before?");
			}
		}
		return mArtistDao;
	}

	public BookmarkDao getBookmarkDao() {
		if (mBookmarkDao == null) {
			if (mMediaHelper != null) {
				mBookmarkDao = new BookmarkDao(mMediaHelper);
			} else {
				sLogger.warn("Faled to create Dao. Did you call init before?");
			}
		}
		return mBookmarkDao;
	}

	public ComposerDao getComposerDao() {
		if (mComposerDao == null) {
			if (mMediaHelper != null) {
				mComposerDao = new ComposerDao(mMediaHelper);
			} else {
				sLogger.warn("Faled to create Dao. Did you call init before?");
			}
		}
		return mComposerDao;
	}

	public GenreDao getGenreDao() {
		if (mGenreDao == null) {
			if (mMediaHelper != null) {
				mGenreDao = new GenreDao(mMediaHelper);
			} else {
				sLogger.warn("Faled to create Dao. Did you call init before?");
			}
		}
		return mGenreDao;
	}

	/**
	 * Only the context is needed here, so this getter works after init whether or not the helper
	 * exists.
	 */
	public MediaStoreDao getMediaStoreDao() {
		if (mMediaStoreDao == null) {
			if (mContext != null) {
				mMediaStoreDao = new MediaStoreDao(mContext);
			} else {
				sLogger.warn("Failed to create MediaStoreDao. Did you call init before?");
			}
		}
		return mMediaStoreDao;
	}

	public TrackDao getTrackDao() {
		if (mTrackDao == null) {
			if (mMediaHelper != null) {
				mTrackDao = new TrackDao(mMediaHelper);
			} else {
				sLogger.warn("Failed to create Dao. Did you call init before?");
			}
		}
		return mTrackDao;
	}

	public TrackPreviewDao getTrackPreviewDao() {
		if (mTrackPreviewDao == null) {
			if (mMediaHelper != null) {
				mTrackPreviewDao = new TrackPreviewDao(mMediaHelper);
			} else {
				sLogger.warn("Faled to create Dao. Did you call init before?");
			}
		}
		return mTrackPreviewDao;
	}

	/**
	 * Call this before using any function of the DaoManager; the Dao getters
	 * return null until it has been called.
	 */
	public void init(final Context context) {
		this.mContext = context;
		String CONNECTED = Connected.brandName;
		// The name is the package name followed directly by the brand name and ".db", with no
		// separator: package p and brand b give "pb.db".
		mDbName = mContext.getPackageName() + CONNECTED + ".db";

		sLogger.debug( "creating db with name: %s", mDbName );

		// The helper must be set before getTrackDao is called on the next line, or that getter
		// would return null.
		mMediaHelper = new MediaDatabaseHelper( mContext , mDbName );

		DatabaseCreator creator = new DatabaseCreator( getTrackDao() );
		creator.addListener( new DataBaseListener() {

			@Override
			public void onDatabaseChanged() {
				sLogger.debug( "dbInitialized" );
				mDatabaseInitialized = true;
				mContext.sendBroadcast( new Intent( Action.MEDIA_DB_INITIALIZED.getName() ) );
			}

		} );

		creator.execute();
	}

	public boolean isDatabaseInitialized() {
		return mDatabaseInitialized;
	}
}
