/*
 * Shows the tracks of one playlist in the order the playlist stores them and plays the playlist
 * from the clicked track. onCreate sets up a single list; onEnter takes the playlist MediaItem
 * from the previous screen's clicked item, loads its tracks and fills the list or shows the empty
 * text. The loaded tracks stay in a field so onItemClick2 can hand them to the player.
 */
package com.sysalio.connected.car.playerapp.view;

import android.content.Context;
import android.util.SparseArray;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.list.ListScreen;
import com.sysalio.connected.car.list.ListScreenListener;
import com.sysalio.connected.car.list.widget.SingleLineTextItem;
import com.sysalio.connected.car.playerapp.R;
import com.sysalio.connected.car.playerapp.ScreenListenerRegistry;
import com.sysalio.connected.car.playerapp.business.PlayerManager;
import com.sysalio.connected.car.playerapp.business.database.DaoManager;
import com.sysalio.connected.car.playerapp.business.database.TrackDao;
import com.sysalio.connected.car.playerapp.model.MediaItem;
import com.sysalio.connected.car.playerapp.model.Track;
import com.sysalio.connected.car.playerapp.model.TrackList;
import com.sysalio.connected.car.widget.Clickable;
import com.sysalio.connected.car.widget.Item;
import com.sysalio.connected.car.widget.ItemCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * The PlaylistDetailsScreenListener shows the content of the selected {@link MediaItem}.
 * 
 * 
 */
public class PlaylistDetailsScreenListener extends BaseScreenListener implements
        ListScreenListener {

    private ListScreen screen;

    /**
     * The loaded playlist in display order; onItemClick2 builds the playback list from it, so
     * click indexes match rows.
     */
    private List<Track> tracks;

    /**
     * Instantiates a new PlaylistDetailsScreenListener.
     * 
     * @param context
     *            the Android context.
     */
    public PlaylistDetailsScreenListener(Context context) {
        super(context);
    }

    /**
     * Load the playlist items and add them to the List.
     * 
     * @param selectedPlaylist
     *            the selected MediaItem
     */
    private void loadPlaylist(MediaItem selectedPlaylist) {
        tracks = loadTracks(selectedPlaylist);
        LOGGER.debug("Tracks in playlist %s", tracks.size());
        if (tracks.size() != 0) {
            SingleLineTextItem[] items = createTrackItems(tracks);
            screen.getList(0).setItems(items);
        } else {
            screen.showEmptyText(context.getString(R.string.no_entries));
        }
    }

    /**
     * Create an array of {@link SingleLineTextItem}s out of the given tracks.
     * 
     * @param tracks
     *            the list of tracks.
     * @return an array of {@link SingleLineTextItem}.
     */
    private SingleLineTextItem[] createTrackItems(List<Track> tracks) {
        // Every row leads to the entry screen listener taken from the registry.
        SingleLineTextItem[] items = (SingleLineTextItem[]) ItemCreator.createItems(screen.getList(0),
                SingleLineTextItem.class, tracks.size());
        for (int i = 0; i < tracks.size(); i++) {
            items[i].setText(tracks.get(i).getName());
            items[i].setTargetScreenListener(ScreenListenerRegistry.INSTANCE.getEntryScreenListener());
        }

        return items;
    }

    /**
     * Load the tracks of the {@link MediaItem} from the database.
     * 
     * @param selectedPlaylist
     *            the MediaItem to load.
     * @return a list of {@link Track}s.
     */
    private List<Track> loadTracks(MediaItem selectedPlaylist) {
        TrackDao trackDao = DaoManager.INSTANCE.getTrackDao();
        // The media store gives the track ids in playlist order; the track DAO returns the tracks
        // in its own order.
        Integer[] trackIds = DaoManager.INSTANCE.getMediaStoreDao()
                .getPlaylistTrackIds((long) selectedPlaylist.getId());
        List<Track> unsortedTracks = trackDao.getTracksByIds(trackIds).getTracks();

        // now sort the tracks in the same order as given by the trackIds array
        SparseArray<Track> sorted = new SparseArray<Track>();
        List<Track> localTracks = new ArrayList<Track>(unsortedTracks.size());

        // Indexes tracks by id so they can be put back in playlist order; e.g. ids [7, 3, 9] with
        // tracks 3 and 7 found gives [7, 3].
        for (Track t : unsortedTracks) {
            sorted.put(t.getId(), t);
        }
        for (int i = 0; i < trackIds.length; i++) {
            Track t = sorted.get(trackIds[i]);
            // Ids with no matching track are skipped, and an id listed twice adds the same track
            // twice.
            if (t != null) {
                localTracks.add(t);
            }
        }

        return localTracks;
    }

    @Override
    public void onEnter() {
        super.onEnter();

        // Expects the clicked item on the previous screen to carry a MediaItem as user data.
        Clickable itemClicked = screen.getPreviousScreen().getClickedItem();
        if (itemClicked != null) {
            MediaItem selectedPlaylist = (MediaItem) itemClicked.getUserData();
            if (selectedPlaylist != null) {
                screen.setTitle(selectedPlaylist.getName());
                loadPlaylist(selectedPlaylist);
            }
        }
    }

    @SuppressWarnings("hiding")
    @Override
    public void onItemClick2(int screen, int index, Item item) {
        // Starts playback of the whole playlist at the clicked row.
        PlayerManager.INSTANCE.changeTracklist(new TrackList(tracks), index);
    }

    @Override
    public void onCreate(Screen screen) {
        super.onCreate(screen);
        this.screen = (ListScreen) screen;
        this.screen.setListCount(1);
    }
}
