/*
 * A label with a separate icon widget, used for a player's artist, album and title. Visibility
 * changes go to the label through the superclass and, when the flag changes, also to the icon's
 * ident.
 */
package com.sysalio.connected.car.internal.widget;

import com.sysalio.connected.car.player.PlayerScreen;

public class InternalIconLabel extends InternalLabel implements PlayerScreen.Artist, PlayerScreen.Album,
        PlayerScreen.Title {

    private final String iconIdent;
    private final RemotingProperty<Boolean> visible;

    public InternalIconLabel(String ident, String iconIdent) {
        super(ident);
        this.iconIdent = iconIdent;
        this.visible = new RemotingProperty<Boolean>();

    }

    public InternalIconLabel(String ident, String iconIdent, String hmi, String symbol) {
        super(ident);
        this.iconIdent = iconIdent;
        this.visible = new RemotingProperty<Boolean>();

    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // The icon's visibility is cached separately here, so it is resent only when the flag
        // actually changes.
        if (this.visible.setValue(visible)) {
            remoting.setVisible(iconIdent, visible);
        }
    }
}
