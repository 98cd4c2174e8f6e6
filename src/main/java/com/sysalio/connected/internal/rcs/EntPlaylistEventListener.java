package com.sysalio.connected.internal.rcs;

/**
 * Listener for ent playlist events.
 */
public interface EntPlaylistEventListener {
    /**
     * Callback invoked when the entertainment playlist changes.
     * 
     * @param totalNumber
     *            total number of elements.
     * @param currentCount
     *            position of current element.
     * @param recordList
     *            list of labels of all records in the current range.
     */
    void onEntPlaylistEvent(int totalNumber, int currentCount, String[] recordList);
}
