package com.sysalio.connected.car.player.widget;

import com.sysalio.connected.car.widget.Widget;

/**
 * A {@code Progress} widget shows the progress of an ongoing process, for example the playback
 * progress of a track.
 **/
public interface Progress extends Widget {
    /**
     * @param progress
     *            the current progress
     */
    void setProgress(int progress);
}
