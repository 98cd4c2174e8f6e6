/*
 * Maps toolbar-button state onto remote calls: the label becomes the tooltip, selection becomes a
 * checkmark and highlighting moves focus, alongside the icon, enabled and selectable flags. Each
 * property has its own RemotingProperty, so a remote call is made only when that value changes.
 * The first call for each property is always sent because the cache starts empty. Click targets
 * and user data come from InternalClickable.
 */
package com.sysalio.connected.car.internal.widget;

import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.widget.ToolbarButton;

public class InternalToolbarButton extends InternalClickable implements ToolbarButton {
    private final RemotingProperty<Boolean> selected = new RemotingProperty<Boolean>();
    /**
     * Only a change to true leads to a remote call; a change to false just updates the cache.
     */
    private final RemotingProperty<Boolean> hightlighted = new RemotingProperty<Boolean>();
    private final RemotingProperty<String> label = new RemotingProperty<String>();
    private final RemotingProperty<Integer> iconId = new RemotingProperty<Integer>();
    private final RemotingProperty<Boolean> enabled = new RemotingProperty<Boolean>();
    private final RemotingProperty<Boolean> selectable = new RemotingProperty<Boolean>();

    public InternalToolbarButton(String ident) {
        super(ident);
    }

    @Override
    public void setIconId(int id) {
        if (iconId.setValue(id)) {
            remoting.setImage(ident, id);
        }
    }

    @Override
    public void setScreenListener(ScreenListener screenListener) {
        super.setScreenListener(screenListener);
    }

    @Override
    public void setLabel(String l) {
        if (label.setValue(l)) {
            // a toolbar button's text is its tooltip
            remoting.setTooltip(ident, l);
        }
    }

    @Override
    public void setSelected(boolean select) {
        if (selected.setValue(select)) {
            remoting.setCheckmark(ident, select);
        }
    }

    @Override
    public void setHighlighted(boolean highlight) {
        // The cache is updated even for false. So true, true makes one focus call, while true,
        // false, true makes two, because the false call resets the cache without sending anything.
        if (hightlighted.setValue(highlight) && highlight) {
            remoting.setFocus(ident);
        }
    }

    @Override
    public void setEnabled(boolean enable) {
        if (enabled.setValue(enable)) {
            remoting.setEnabled(ident, enable);
        }
    }

    @Override
    public void setSelectable(boolean select) {
        if (selectable.setValue(select)) {
            remoting.setSelectable(ident, select);
        }
    }
}
