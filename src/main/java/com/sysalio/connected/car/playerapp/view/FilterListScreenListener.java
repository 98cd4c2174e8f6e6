/*
 * Builds a list screen that lets the user narrow the track catalogue by genre, artist or album, or
 * pick a track, depending on the media type handed over by the screen that opened it. onCreate
 * must run first: it reads the media type and the shared TrackSelection from the previous screen's
 * clicked item and sets the number of lists. onEnter then queries the matching DAO with that
 * selection and fills the lists: a search item in list 0, a filter item in list 1 (not for TRACK)
 * and the results last. onItemClick2 writes the chosen item into the selection or, for tracks,
 * starts playback.
 */
package com.sysalio.connected.car.playerapp.view;

import android.content.Context;
import android.os.Bundle;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.list.ListScreen;
import com.sysalio.connected.car.list.ListScreenListener;
import com.sysalio.connected.car.list.widget.SingleLineIconTextItem;
import com.sysalio.connected.car.list.widget.SingleLineTextItem;
import com.sysalio.connected.car.playerapp.R;
import com.sysalio.connected.car.playerapp.ScreenListenerRegistry;
import com.sysalio.connected.car.playerapp.business.PlayerManager;
import com.sysalio.connected.car.playerapp.business.database.DaoManager;
import com.sysalio.connected.car.playerapp.model.MediaItem;
import com.sysalio.connected.car.playerapp.model.TrackList;
import com.sysalio.connected.car.playerapp.model.TrackSelection;
import com.sysalio.connected.car.playerapp.util.ImageReader;
import com.sysalio.connected.car.playerapp.util.MediaType;
import com.sysalio.connected.car.widget.Clickable;
import com.sysalio.connected.car.widget.Item;
import com.sysalio.connected.car.widget.ItemCreator;

import java.util.List;

/**
 * The FilterListScreenListener used to offer filters for Albums, Artists and Genres of available
 * media.
 * 
 */
public class FilterListScreenListener extends BaseScreenListener implements
        ListScreenListener {

    /**
     * Set only in onCreate from the incoming bundle; onEnter, getItemListener and onItemClick2 all
     * switch on it.
     */
    private MediaType mediaType;

    private ListScreen screen;

    /**
     * Filter state shared with the search screen: onItemClick2 changes it in place and passes the
     * same object on.
     */
    private TrackSelection trackSelection;

    /**
     * Instantiates a new FilterListScreenListener.
     * 
     * @param context
     *            the Android context.
     */
    public FilterListScreenListener(Context context) {
        super(context);
    }

    /**
     * Populates the filter item for GENRE, ARTIST or ALBUM into the list.
     * 
     * @param mediaType
     *            Displaying Artists, Albums or Genres
     * @param index
     *            the display index
     */
    private void populateFilterItems(MediaType mediaType, int index) {
        // Builds a one-item list that shows which kind of filter is active and leads to the
        // registry's search listener; this item is given no data.
        SingleLineTextItem[] items = createTextItems(screen.getList(index), 1);
        String item = "";
        switch (mediaType) {
            case GENRE:
                item = context.getString(R.string.filter_genre);
                break;
            case ARTIST:
                item = context.getString(R.string.filter_artist);
                break;
            case ALBUM:
                item = context.getString(R.string.filter_album);
                break;
            case COMPOSER:
                item = context.getString(R.string.filter_genre);
                break;
            default:
                break;
        }
        items[0].setText(item);
        // The search listener comes from the registry, so every item here points at the same
        // shared search screen.
        items[0].setTargetScreenListener(ScreenListenerRegistry.INSTANCE.getSearchScreenListener(this.context));
        screen.getList(index).setItems(items);
    }

    /**
     * Populates the ListItems into the list depending on the current MediaType.
     * 
     * @param mediaItems
     *            the items to display.
     * @param index
     *            the display index
     */
    private void populateMediaItems(List<MediaItem> mediaItems, int index) {
        // Creates one text item per MediaItem; the target and the attached MediaItem are what
        // onItemClick2 later reads through the item.
        SingleLineTextItem[] items = createTextItems(screen.getList(index),
                mediaItems.size());
        for (int i = 0; i < mediaItems.size(); i++) {
            // add mediaItems to items
            items[i].setText(mediaItems.get(i).getName());
            // the target screen depends on the current MediaType
            items[i].setTargetScreenListener(getItemListener());
            // each item gets its MediaItem attached.
            items[i].setData(mediaItems.get(i));
        }
        // updating the list
        screen.getList(index).setItems(items);
    }

    /**
     * Create an array of {@link SingleLineIconTextItem}.
     * 
     * @param l
     *            the list to add the items to.
     * @param size
     *            the number of items to create.
     * @return the array of items.
     */
    private SingleLineIconTextItem[] createIconTextItems(
            com.sysalio.connected.car.list.widget.List l,
            int size) {
        return (SingleLineIconTextItem[]) ItemCreator.createItems(l, SingleLineIconTextItem.class, size);
    }

    /**
     * Create an array of {@link SingleLineTextItem}.
     * 
     * @param l
     *            the list to add the items to.
     * @param size
     *            the number of items to create.
     * @return the array of items.
     */
    private SingleLineTextItem[] createTextItems(
            com.sysalio.connected.car.list.widget.List l,
            int size) {
        return (SingleLineTextItem[]) ItemCreator.createItems(l, SingleLineTextItem.class, size);
    }

    /**
     * Adds the search item as first list item to offer user to change filters.
     */
    private void addSearchItem() {
        // Always goes into list 0, ahead of any filter or result list.
        SingleLineIconTextItem[] items = createIconTextItems(screen.getList(0), 1);

        String text = context.getString(R.string.search);

        items[0].setText(text);
        items[0].setIconData(ImageReader.readImage(this.context, "search"));

        // The keys written here are the same ones onCreate reads, so a new
        // FilterListScreenListener or AZSearchScreenListener opened from this item gets the
        // current selection and media type.
        Bundle bundle = new Bundle();
        bundle.putParcelable("AudioPlayer.TrackSelection", this.trackSelection);
        bundle.putInt("AudioPlayer.MediaType", mediaType.getType());

        items[0].setData(bundle);
        // A new AZSearchScreenListener is created on each call rather than taken from the
        // registry.
        items[0].setTargetScreenListener(
                new AZSearchScreenListener(context));
        screen.getList(0).setItems(items);
    }

    /**
     * Returns the ScreenListener for all of the list items to follow (next screen to show).
     * 
     * @return The ScreenListener to listen to.
     */
    private ScreenListener getItemListener() {
        // GENRE, ARTIST and ALBUM results lead back to the search screen, TRACK results to the
        // entry screen; any other type returns null, so its items get no target.
        ScreenListener itemListener = null;
        switch (mediaType) {
            case GENRE:
            case ARTIST:
            case ALBUM:
                itemListener = ScreenListenerRegistry.INSTANCE
                        .getSearchScreenListener(this.context);
                break;
            case TRACK:
                itemListener = ScreenListenerRegistry.INSTANCE.getEntryScreenListener();
                break;
            default:
                LOGGER.debug("Unknown MediaType %s - can't determine target Screen",
                        mediaType.name());
                ;
                break;
        }
        return itemListener;
    }

    @Override
    public void onEnter() {
        super.onEnter();

        String title;
        List<MediaItem> mediaItems;
        // Each branch sets the title, runs the DAO query for the current selection and, for the
        // filter types, fills the filter list at index 1.
        DaoManager manager = DaoManager.INSTANCE;

        switch (mediaType) {
            case GENRE:
                title = context.getString(R.string.title_genres);
                mediaItems = manager.getGenreDao().getItemsForSelection(this.trackSelection);
                populateFilterItems(mediaType, 1);
                break;
            case ARTIST:
                title = context.getString(R.string.title_artists);
                mediaItems = manager.getArtistDao().getItemsForSelection(this.trackSelection);
                populateFilterItems(mediaType, 1);
                break;
            case ALBUM:
                title = context.getString(R.string.title_albums);
                mediaItems = manager.getAlbumDao().getItemsForSelection(this.trackSelection);
                populateFilterItems(mediaType, 1);
                break;
            case TRACK:
                title = context.getString(R.string.title_tracks);
                mediaItems = manager.getTrackPreviewDao().getItemsForSelection(this.trackSelection);
                break;
            default:
                title = context.getString(R.string.title_genres);
                mediaItems = manager.getGenreDao().getItemsForSelection(this.trackSelection);
                LOGGER.warn("wrong MediaType : %s - defaulting to MediaType.GENRE",
                        mediaType.name());
                break;
        }

        screen.setTitle(title);

        // With no results only the empty text is shown and the search item is not added.
        if (mediaItems.size() > 0) {

            // add the search item
            addSearchItem();

            // adds filtered tracks to the list
            // the list index depends on the current mediatype
            int index = 2;
            if (mediaType == MediaType.TRACK) {
                index = 1; // tracks have no filter item list
            }
            populateMediaItems(mediaItems, index);

            LOGGER.debug("Displaying %d items", mediaItems.size());
        } else {
            screen.showEmptyText(context.getString(R.string.no_entries));
        }
    }

    @Override
    public void onItemClick2(int selectedIndex, int index, Item item) {
        LOGGER.debug("onItemClick(%d, %d, %s)", selectedIndex, index, item);

        // selectedIndex is the list that was clicked; list 0 holds only the search item, whose own
        // target screen handles it, so it is skipped.
        if (selectedIndex > 0) {
            SearchScreenListener searchScreenListener = ScreenListenerRegistry.INSTANCE
                    .getSearchScreenListener(context);
            switch (mediaType) {
                case GENRE:
                    // Stores the clicked MediaItem in the shared selection and hands the same
                    // object to the search listener, which the item's target opens next.
                    trackSelection.setGenre((MediaItem) item.getData());
                    searchScreenListener.setTrackSelection(this.trackSelection);
                    break;
                case ARTIST:
                    trackSelection.setArtist((MediaItem) item.getData());
                    searchScreenListener.setTrackSelection(this.trackSelection);
                    break;
                case ALBUM:
                    trackSelection.setAlbum((MediaItem) item.getData());
                    searchScreenListener.setTrackSelection(this.trackSelection);
                    break;
                case TRACK:
                    // Loads the full tracks for the current selection and starts playback at the
                    // clicked row, so the playback list covers every track the screen listed.
                    TrackList trackList = DaoManager.INSTANCE.getTrackDao()
                            .getTracksForSelection(this.trackSelection);
                    PlayerManager.INSTANCE.changeTracklist(trackList, index);
                    break;
                default:
                    LOGGER.warn("wrong MediaType : %s - do nothing", mediaType);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Screen screen) {
        super.onCreate(screen);

        this.screen = (ListScreen) screen;

        // Everything after this depends on the previous screen; with none, the media type,
        // selection and list count all stay unset.
        Screen previousScreen = this.screen.getPreviousScreen();
        if (previousScreen != null) {
            Clickable fromItem = previousScreen.getClickedItem();
            if (fromItem != null) {
                // Expects the Bundle that addSearchItem stores as item data; any other user data
                // type would fail this cast.
                Bundle bundle = (Bundle) fromItem.getUserData();
                if (bundle != null) {
                    mediaType = MediaType.lookup(bundle.getInt("AudioPlayer.MediaType"));
                    trackSelection = bundle.getParcelable("AudioPlayer.TrackSelection");
                }
            }

            // Falls back to an empty selection so later DAO calls and setters have an object to
            // work with.
            if (trackSelection == null) {
                trackSelection = new TrackSelection();
                LOGGER.warn("trackselection given by SearchScreen should not be null");
            }
            // Two lists for tracks (search, results), three for the filter types (search, filter,
            // results).
            if (mediaType == MediaType.TRACK) {
                this.screen.setListCount(2);
            } else {
                this.screen.setListCount(3);
            }
        }
    }

}
