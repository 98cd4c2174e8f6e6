package com.sysalio.connected.socialsettings.android.listeners;

/**
 * Interface to pass events from a UpdateIntervalArrayAdapter.
 */
public interface UpdateIntervalListener {
    /**
     * Callback method to be invoked when an item is selected.
     * 
     * @param index The selected index.
     */
    void onIntervalSelected(int index);
}
