/*
 * Offers A-Z suggestions for one media level (genre, artist, album or track) within the current
 * track selection, and acts on the one chosen. onCreate stores the screen, clears the search text
 * and routes results to the shared search screen listener. onEnter reads the level and the
 * selection from the Bundle on the item clicked in the previous screen, and each onInput
 * re-queries the matching DAO and pushes the names as suggestions. onInputResult indexes into the
 * list from the latest query, so it relies on onEnter or onInput having filled mediaItems first.
 */
package com.sysalio.connected.car.playerapp.view;

import android.content.Context;
import android.os.Bundle;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.input.SearchInputScreen;
import com.sysalio.connected.car.input.SearchInputScreenListener;
import com.sysalio.connected.car.playerapp.ScreenListenerRegistry;
import com.sysalio.connected.car.playerapp.business.PlayerManager;
import com.sysalio.connected.car.playerapp.business.database.DaoManager;
import com.sysalio.connected.car.playerapp.model.MediaItem;
import com.sysalio.connected.car.playerapp.model.TrackList;
import com.sysalio.connected.car.playerapp.model.TrackSelection;
import com.sysalio.connected.car.playerapp.util.MediaType;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.car.widget.Clickable;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener for the A-Z Search screen
 *
 */
public class AZSearchScreenListener implements SearchInputScreenListener {

	protected static final Logger LOGGER = Logger.getLogger("connected.playerapp");

	private final Context context;

	/**
	 * Stays null until onEnter reads it from the Bundle; while it is null, queries return an empty
	 * list.
	 */
	private MediaType mediaType = null;
	private TrackSelection trackSelection = new TrackSelection();
	/**
	 * Holds the items from the latest query in the same order as the suggestion names, so a
	 * suggestion index maps straight to an item here.
	 */
	private List<MediaItem> mediaItems;
	private SearchInputScreen screen;
	private String searchText;

	/**
	 * Creates a new AZSearchScreenListener
	 *
	 */
	public AZSearchScreenListener(Context context) {
	    this.context = context;
	}

	/**
	 * Picks the DAO by media type and passes it the selection and the typed text; a null selection
	 * or type skips the query and returns the empty list created below.
	 */
	private List<MediaItem> getFilteredMediaItems(TrackSelection selection, MediaType mediaType, String searchText) {
		List<MediaItem> result = new ArrayList<MediaItem>();

		if (selection != null && mediaType != null) {
			switch (mediaType) {
			case GENRE:
				result = DaoManager.INSTANCE.getGenreDao().getFilteredItems(selection, searchText);
				break;
			case ARTIST:
				result = DaoManager.INSTANCE.getArtistDao().getFilteredItems(selection, searchText);
				break;
			case ALBUM:
				result = DaoManager.INSTANCE.getAlbumDao().getFilteredItems(selection, searchText);
				break;
			case TRACK:
				result = DaoManager.INSTANCE.getTrackPreviewDao().getFilteredItems(selection, searchText);
				break;
			default:
				LOGGER.e("unknown MediaType: %s", this.mediaType);
				break;
			}
		} else {
			LOGGER.debug("getFilteredMediaItems called with invalid arguments: selection = %s, mediaType = %s", selection, mediaType);
		}

		return result;
	}

	/**
	 * Builds a parallel name array where names[i] comes from items.get(i), which keeps suggestion
	 * positions aligned with mediaItems; an empty list gives an empty array.
	 */
	private String[] getItemNames(List<MediaItem> items) {
		String[] itemNames = new String[items.size()];

		for (int i = 0; i < items.size(); i++) {
			itemNames[i] = items.get(i).getName();
		}

		return itemNames;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.sysalio.connected.car.input.SearchInputScreenListener#onEnter()
	 */
	@Override
	public void onEnter() {
		LOGGER.debug("onEnter()");

		// The last button which is clicked should tell us if we need to show
		// genres, artists, albums or tracks.
		Clickable lastClickable = screen.getPreviousScreen().getClickedItem();

		// Without a clicked item, the previous level and selection are kept as they were and no
		// suggestions are set.
		if (lastClickable != null) {
			Bundle b = (Bundle) lastClickable.getUserData();

			// TODO: Fix the following ugliness; Look into the Parcelable stuff;
			// Maybe we can pass TrackSelection and MediaType directly,
			// instead of using a Bundle
			mediaType = MediaType.lookup(b.getInt("AudioPlayer.MediaType"));
			trackSelection = b.getParcelable("AudioPlayer.TrackSelection");

			// searchText here is whatever onCreate or the last onInput left, so re-entering keeps
			// any filter that was typed before.
			mediaItems = getFilteredMediaItems(trackSelection, mediaType, searchText);

			screen.setSuggestions(getItemNames(mediaItems));
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.sysalio.connected.car.input.SearchInputScreenListener#onInputResult(int)
	 */
	@Override
	public void onInputResult(int index) {
		LOGGER.debug("onInputResult : index - %s", index);

		SearchScreenListener listener = ScreenListenerRegistry.INSTANCE.getSearchScreenListener(context);
		// index is a position in the suggestions built from mediaItems; for example, index 2 picks
		// the third item of the latest filtered list.
		MediaItem selectedItem = mediaItems.get(index);

		// Send the updated track selection to the SearchScreen.
		// TODO: Maybe this updating of the TrackSelection must be handled by
		// the SearchScreen?
		switch (mediaType) {
		// Genre, artist and album choices narrow the selection and hand it to the search screen
		// listener; a track choice instead starts playback of a one-track list at position 0.
		case GENRE:
			trackSelection.setGenre(selectedItem);
			listener.setTrackSelection(trackSelection);
			break;
		case ARTIST:
			trackSelection.setArtist(selectedItem);
			listener.setTrackSelection(trackSelection);
			break;
		case ALBUM:
			trackSelection.setAlbum(selectedItem);
			listener.setTrackSelection(trackSelection);
			break;
		case TRACK:
			trackSelection.setTrack(selectedItem);
			TrackList trackList = new TrackList();
			// The track is looked up again by the preview item's id so that the player gets a
			// track object from the track DAO.
			trackList.addTrack(DaoManager.INSTANCE.getTrackDao().findTrackById(selectedItem.getId()));
			PlayerManager.INSTANCE.changeTracklist(trackList, 0);
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.sysalio.connected.car.input.SearchInputScreenListener#onExit()
	 */
	@Override
	public void onExit() {
		LOGGER.debug("onExit()");
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.sysalio.connected.car.input.SearchInputScreenListener#onInput(java.lang.String)
	 */
	@Override
	public void onInput(String input) {
		LOGGER.debug("onInput(%s)", input);

		searchText = input;

		// Each input re-runs the query with the whole current text rather than filtering the
		// previous result.
		mediaItems = getFilteredMediaItems(trackSelection, mediaType, searchText);

		// After onDestroy the screen is null, so a late input still updates mediaItems but shows
		// nothing.
		if (screen != null) {
			screen.setSuggestions(getItemNames(mediaItems));
		} else {
			LOGGER.debug("onInput called while screen already null");
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.sysalio.connected.car.input.SearchInputScreenListener#onWaitingAnimationCanceled()
	 */
	@Override
	public void onWaitingAnimationCanceled() {
		LOGGER.debug("onWaitingAnimationCanceled()");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sysalio.connected.car.ScreenListener#onCreate
	 * (com.sysalio.connected.car.Screen)
	 */
	@Override
	public void onCreate(Screen screen) {
		LOGGER.debug("onCreate()");

		// Starting from an empty string means the first query, in onEnter, runs with no text
		// typed.
		searchText = "";
		this.screen = (SearchInputScreen) screen;
		((SearchInputScreen) screen).setResultScreenListener(ScreenListenerRegistry.INSTANCE.getSearchScreenListener(context));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sysalio.connected.car.ScreenListener#onDestroy
	 * (com.sysalio.connected.car.Screen)
	 */
	@Override
	public void onDestroy(Screen screen) {
		LOGGER.debug("onDestroy()");

		searchText = null;
		// Clearing the screen reference makes onInput skip the suggestion update from here on.
		this.screen = null;
	}
}
