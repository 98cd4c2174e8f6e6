package com.sysalio.connected.util.hmi;

import com.sysalio.connected.ui.widget.CarToolbarButton;

/**
 * Provides usefull functionality for working with Toolbar buttons
 */
public class ToolbarButtonHelper {

    private ToolbarButtonHelper() {
    }

    /**
     * Resets a toolbar button to it's default state
     * 
     * @param toolbarButton
     *            The button to reset
     */
    public static void resetToolbarButton(
            final CarToolbarButton toolbarButton) {
        // Null is accepted and does nothing, so callers need not check first.
        if (toolbarButton == null) {
            // nothing to do
            return;
        }

        // remove icon
        toolbarButton.setImageId(-1);
        // remove text
        toolbarButton.setText(-1);
        // deselect it
        toolbarButton.setChecked(false);
        // ensure button is enabled
        toolbarButton.setEnabled(true);
    }
}
