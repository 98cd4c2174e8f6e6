package com.sysalio.connected.car.player;

import com.sysalio.connected.car.ScreenListener;

/**
 * Listener of a {@link PlayerScreen}.
 */
public interface PlayerScreenListener extends ScreenListener {

    /**
     * A button of the player screen's toolbar was clicked.
     * 
     * @param index the position of the button, as in {@link PlayerScreen#getToolbarButton(int)}
     */
    void onToolbarButtonClick(int index);
}
