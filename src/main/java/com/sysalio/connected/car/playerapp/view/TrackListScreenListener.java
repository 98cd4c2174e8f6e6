/*
 * Fills a one-list car screen with the names of the PlayerManager's current track list each time
 * it is entered, then selects the playing track's row. A click tells the PlayerManager to change
 * to the clicked row's index. Row order must therefore match the track list's order.
 */
package com.sysalio.connected.car.playerapp.view;

import android.content.Context;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.list.ListScreen;
import com.sysalio.connected.car.list.ListScreenListener;
import com.sysalio.connected.car.list.widget.SingleLineTextItem;
import com.sysalio.connected.car.playerapp.R;
import com.sysalio.connected.car.playerapp.ScreenListenerRegistry;
import com.sysalio.connected.car.playerapp.business.PlayerManager;
import com.sysalio.connected.car.playerapp.model.TrackList;
import com.sysalio.connected.car.widget.Item;
import com.sysalio.connected.car.widget.ItemCreator;

/**
 * The car screen of the tracks being played: the current one selected, a click plays the clicked one.
 */
public class TrackListScreenListener extends BaseScreenListener implements ListScreenListener {

    private ListScreen screen;

    public TrackListScreenListener(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Screen screen) {
        super.onCreate(screen);
        this.screen = (ListScreen) screen;
        this.screen.setListCount(1);
    }

    @Override
    public void onEnter() {
        super.onEnter();
        screen.setTitle(context.getString(R.string.b));
        final TrackList trackList = PlayerManager.INSTANCE.getTrackList();
        final String[] names = trackList.getNames();
        // One item is created per name, so an empty track list gives an empty list.
        final SingleLineTextItem[] items = (SingleLineTextItem[]) ItemCreator.createItems(screen.getList(0),
                SingleLineTextItem.class, names.length);
        for (int i = 0; i < names.length; i++) {
            items[i].setText(names[i]);
            // Every row targets the registry's entry screen listener, so choosing a track leads to
            // that screen.
            items[i].setTargetScreenListener(ScreenListenerRegistry.INSTANCE.getEntryScreenListener());
        }
        screen.getList(0).setItems(items);
        // The current track index is used directly as a row index of the list just built; for
        // example, 2 selects the third name.
        screen.selectItem(PlayerManager.INSTANCE.getCurrentTrackIndex());
    }

    @Override
    public void onItemClick2(int listIndex, int itemIndex, Item rootItem) {
        // itemIndex is the row position. It equals the track's index only because the rows were
        // built in getNames order.
        PlayerManager.INSTANCE.changeTrack(itemIndex);
    }
}
