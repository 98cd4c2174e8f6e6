/*
 * Lists the playlists known to the media store; each row carries its MediaItem and leads to one
 * PlaylistDetailsScreenListener shared by all rows, which reads that item to show the playlist's
 * tracks. With no playlists the empty text is shown instead. onCreate must run before onEnter,
 * since onEnter uses the screen it stores.
 */
package com.sysalio.connected.car.playerapp.view;

import android.content.Context;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.list.ListScreen;
import com.sysalio.connected.car.list.ListScreenListener;
import com.sysalio.connected.car.list.widget.SingleLineTextItem;
import com.sysalio.connected.car.playerapp.R;
import com.sysalio.connected.car.playerapp.business.database.DaoManager;
import com.sysalio.connected.car.playerapp.model.MediaItem;
import com.sysalio.connected.car.widget.Item;
import com.sysalio.connected.car.widget.ItemCreator;

import java.util.List;

/**
 * The PlaylistsListScreenListener that offers the available Playlists.
 * 
 * 
 */
public class PlaylistsListScreenListener extends BaseScreenListener implements
        ListScreenListener {

    private ListScreen screen;

    /**
     * Reloaded on every onEnter; onItemClick2 looks up clicked rows in it by index, so it must
     * match the list contents.
     */
    private List<MediaItem> playlists;

    /**
     * Instantiates a new PlaylistsListScreenListener.
     * 
     * @param context
     *            the Android context.
     */
    public PlaylistsListScreenListener(Context context) {
        super(context);
    }

    private void loadPlaylists() {

        playlists = DaoManager.INSTANCE.getMediaStoreDao().getPlaylists();
        LOGGER.debug("Available Playlists: %s", playlists.size());

        if (playlists.size() > 0) {
            // A new details listener is built on each load and shared by every row.
            PlaylistDetailsScreenListener playlist = new PlaylistDetailsScreenListener(
                    context);

            SingleLineTextItem[] items = (SingleLineTextItem[]) ItemCreator
                    .createItems(screen.getList(0), SingleLineTextItem.class,
                            playlists.size());
            for (int i = 0; i < playlists.size(); i++) {
                items[i].setText(playlists.get(i).getName());
                items[i].setTargetScreenListener(playlist);
                items[i].setData(playlists.get(i));
            }
            screen.getList(0).setItems(items);
        } else {
            screen.showEmptyText(context.getString(R.string.no_entries));
        }
    }

    @Override
    public void onEnter() {
        super.onEnter();

        screen.setTitle(context.getString(R.string.title_playlists));
        loadPlaylists();
    }

    @SuppressWarnings("hiding")
    @Override
    public void onItemClick2(int screen, int index, Item item) {
        // Stores the clicked playlist on list 0 as user data.
        this.screen.getList(0).setUserData(playlists.get(index));
    }

    @Override
    public void onCreate(Screen screen) {
        super.onCreate(screen);
        this.screen = (ListScreen) screen;
        this.screen.setListCount(1);
    }

}
