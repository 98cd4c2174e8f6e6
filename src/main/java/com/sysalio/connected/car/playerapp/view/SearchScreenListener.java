/*
 * Builds a one-list car screen of four search rows, each leading to a new filter list screen.
 * Every row carries a Bundle with a MediaType number and the current TrackSelection, so the filter
 * screen knows which level to show and which earlier choices narrow it. The selection starts empty
 * and is replaced through setTrackSelection. Rows are rebuilt on every onEnter, so a new selection
 * shows up the next time the screen is entered.
 */
package com.sysalio.connected.car.playerapp.view;

import android.content.Context;
import android.os.Bundle;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.list.ListScreen;
import com.sysalio.connected.car.list.ListScreenListener;
import com.sysalio.connected.car.list.widget.SingleLineTextItem;
import com.sysalio.connected.car.playerapp.R;
import com.sysalio.connected.car.playerapp.model.TrackSelection;
import com.sysalio.connected.car.playerapp.util.MediaType;
import com.sysalio.connected.car.widget.Item;
import com.sysalio.connected.car.widget.ItemCreator;

/**
 * The car's search hub: genres, artists, albums and tracks, each opening its filter list within the
 * track selection made so far (the filter lists hand their choice back here).
 */
public class SearchScreenListener extends BaseScreenListener implements ListScreenListener {

    /**
     * TYPES and TITLES are parallel arrays: entry i of one pairs with entry i of the other, so
     * both must keep the same length and order. COMPOSER is not offered here.
     */
    private static final MediaType[] TYPES = { MediaType.GENRE, MediaType.ARTIST, MediaType.ALBUM, MediaType.TRACK };

    private static final int[] TITLES = { R.string.title_genres, R.string.title_artists, R.string.title_albums,
            R.string.title_tracks };

    private ListScreen screen;

    private TrackSelection trackSelection = new TrackSelection();

    public SearchScreenListener(Context context) {
        super(context);
    }

    public void setTrackSelection(TrackSelection trackSelection) {
        this.trackSelection = trackSelection;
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
        screen.setTitle(context.getString(R.string.e));
        final SingleLineTextItem[] items = (SingleLineTextItem[]) ItemCreator.createItems(screen.getList(0),
                SingleLineTextItem.class, TYPES.length);
        for (int i = 0; i < TYPES.length; i++) {
            final Bundle bundle = new Bundle();
            // The level travels as its int number under the "AudioPlayer.MediaType" key. The
            // receiver needs MediaType.lookup to get the constant back.
            bundle.putInt("AudioPlayer.MediaType", TYPES[i].getType());
            bundle.putParcelable("AudioPlayer.TrackSelection", trackSelection);
            items[i].setText(context.getString(TITLES[i]));
            items[i].setData(bundle);
            // Each row gets its own new FilterListScreenListener on every entry, so no filter
            // screen state is shared between rows.
            items[i].setTargetScreenListener(new FilterListScreenListener(context));
        }
        screen.getList(0).setItems(items);
    }

    @Override
    public void onItemClick2(int listIndex, int itemIndex, Item rootItem) {
        // Clicks are only logged here; each row's target screen listener, set in onEnter, is what
        // leads onward.
        LOGGER.debug("onItemClick(%d, %d)", listIndex, itemIndex);
    }
}
