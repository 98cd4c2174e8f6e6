package com.sysalio.connected.internal.rcs;

/**
 * Listener for ent list events.
 */
public interface EntListEventListener {
    /**
     * Callback invoked when the entertainment list changes.
     * 
     * @param jumpLabelId
     *            current label id.
     * @param jumpLabel
     *            current label
     * @param isPlaylist
     *            true if playlist
     * @param isSourceOrigin
     *            true if source origin
     */
    void onEntListEvent(int jumpLabelId, String jumpLabel, boolean isPlaylist, boolean isSourceOrigin);
}
