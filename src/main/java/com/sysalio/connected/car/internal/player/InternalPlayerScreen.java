/*
 * Builds a fixed set of player widgets once, in the constructor, plus eight toolbar buttons. Each
 * widget is bound to a car widget ident looked up in the v2 resource table. The getters only hand
 * out these instances, so every caller shares the same widget objects. A click path from the car
 * is a button position: it marks that button as clicked and forwards the position to a
 * PlayerScreenListener, if the listener is one.
 */
package com.sysalio.connected.car.internal.player;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.internal.InternalScreen;
import com.sysalio.connected.car.internal.remoting.res.CarResource;
import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.car.internal.widget.InternalIconLabel;
import com.sysalio.connected.car.internal.widget.InternalLabel;
import com.sysalio.connected.car.internal.widget.InternalProgress;
import com.sysalio.connected.car.internal.widget.InternalRawImage;
import com.sysalio.connected.car.internal.widget.InternalToolbarButton;
import com.sysalio.connected.car.player.PlayerScreen;
import com.sysalio.connected.car.player.PlayerScreenListener;
import com.sysalio.connected.car.player.widget.Progress;
import com.sysalio.connected.car.widget.Label;
import com.sysalio.connected.car.widget.RawImage;
import com.sysalio.connected.car.widget.ToolbarButton;

/**
 * The player screen: its widgets are the car's player widgets "&lt;screenId&gt;$&lt;car widget id&gt;", its
 * toolbar buttons "&lt;screenId&gt;:&lt;position&gt;".
 */
public class InternalPlayerScreen extends InternalScreen implements PlayerScreen {

    /**
     * Fixes both the button idents built in the constructor and the valid positions for
     * getToolbarButton and onClick, which are 0 to 7.
     */
    private static final int TOOLBAR_BUTTON_COUNT = 8;

    private final InternalIconLabel title;
    private final InternalIconLabel album;
    private final InternalIconLabel artist;
    private final RawImage coverArt;
    private final RawImage artistImage;
    private final Progress progress;
    private final Label timeLabel;
    private final Label durationLabel;
    private final Label statusLabel;
    private final ToolbarButton[] toolbarButtons = new ToolbarButton[TOOLBAR_BUTTON_COUNT];

    public InternalPlayerScreen(String screenId, Screen parent, ScreenListener listener) {
        super(screenId, parent, listener);
        // Every widget id below is resolved against this one table for "v2".
        CarResource res = CarResourceProvider.forVersion("v2");
        // Title, album and artist each pair a text widget with an image widget.
        title = new InternalIconLabel(widget(res, "player_lblTitle"), widget(res, "player_imgTitle"));
        album = new InternalIconLabel(widget(res, "player_lblAlbum"), widget(res, "player_imgAlbum"));
        artist = new InternalIconLabel(widget(res, "player_lblArtist"), widget(res, "player_imgArtist"));
        coverArt = new InternalRawImage(widget(res, "player_imgBig"));
        artistImage = new InternalRawImage(widget(res, "player_imgBackground"));
        progress = new InternalProgress(widget(res, "player_gaugeProgess"));
        timeLabel = new InternalLabel(widget(res, "player_lblProgressLeft"));
        durationLabel = new InternalLabel(widget(res, "player_lblProgressRight"));
        statusLabel = new InternalLabel(widget(res, "player_lblCoverSubTitle"));
        for (int i = 0; i < TOOLBAR_BUTTON_COUNT; i++) {
            // Buttons use ":" and a position rather than "$" and a widget id, so a button's click
            // path is just its position.
            toolbarButtons[i] = new InternalToolbarButton(screenId + ":" + i);
        }
    }

    private String widget(CarResource res, String name) {
        // Joins the screen id and the car widget id with "$": if getWidgetId gave 7, screen "s1"
        // would yield "s1$7".
        return screenId + "$" + res.getWidgetId(name);
    }

    @Override
    public Title getTitle() {
        return title;
    }

    @Override
    public RawImage getCoverArt() {
        return coverArt;
    }

    @Override
    public Album getAlbum() {
        return album;
    }

    @Override
    public Artist getArtist() {
        return artist;
    }

    @Override
    public Progress getProgress() {
        return progress;
    }

    @Override
    public Label getTimeLabel() {
        return timeLabel;
    }

    @Override
    public Label getDurationLabel() {
        return durationLabel;
    }

    @Override
    public Label getStatusLabel() {
        return statusLabel;
    }

    @Override
    public RawImage getArtistImage() {
        return artistImage;
    }

    @Override
    public ToolbarButton getToolbarButton(int value) {
        // A position outside 0..7 throws ArrayIndexOutOfBoundsException.
        return toolbarButtons[value];
    }

    /** The path of a toolbar button is its position. */
    @Override
    protected void onClick(String path) {
        // A path that is not an integer throws NumberFormatException, and one outside 0..7 throws
        // ArrayIndexOutOfBoundsException, before any listener is called; the button is marked as
        // clicked before the listener hears of it.
        int index = Integer.parseInt(path);
        setClickedItem(toolbarButtons[index]);
        if (getScreenListener() instanceof PlayerScreenListener) {
            ((PlayerScreenListener) getScreenListener()).onToolbarButtonClick(index);
        }
    }
}
