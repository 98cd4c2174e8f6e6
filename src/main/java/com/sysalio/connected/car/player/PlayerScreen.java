package com.sysalio.connected.car.player;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.player.widget.Progress;
import com.sysalio.connected.car.widget.IconLabel;
import com.sysalio.connected.car.widget.Label;
import com.sysalio.connected.car.widget.RawImage;
import com.sysalio.connected.car.widget.ToolbarButton;

/**
 * Screen showing the current track: title, album, artist, cover art, progress, time labels and
 * toolbar buttons.
 */
public interface PlayerScreen extends Screen {

    /**
     * @return the title of the track currently being played
     */
    Title getTitle();

    /**
     * @return the {@link RawImage} of the art cover for the album of the track currently being
     *         played
     */
    RawImage getCoverArt();

    /**
     * @return the title of the album of the track currently being played
     */
    Album getAlbum();

    /**
     * @return the name of the artist of the track currently being played
     */
    Artist getArtist();

    /**
     * @return the progress bar
     */
    Progress getProgress();

    /**
     * @return the counter for the current time progress
     */
    Label getTimeLabel();

    /**
     * @return the duration text of the track currently being played
     */
    Label getDurationLabel();

    /**
     * @return Status Label
     */
    Label getStatusLabel();

    /**
     * @return artist image
     */
    RawImage getArtistImage();

    /**
     * @return {@link ToolbarButton} the ToolbarButton for the given value
     */
    ToolbarButton getToolbarButton(int value);

    /**
     * Album, Artist and Title are separate types so that one label class can implement all three.
     */
    public static interface Album extends IconLabel {
    }

    public static interface Artist extends IconLabel {
    }

    public static interface Title extends IconLabel {
    }
}
