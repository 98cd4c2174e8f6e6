/*
 * Mirrors a progress value to one car gauge through setPosition.
 */
package com.sysalio.connected.car.internal.widget;

import com.sysalio.connected.car.player.widget.Progress;

/**
 * Progress bar (a gauge on the car) that sends its position only when it changes.
 */
public class InternalProgress extends InternalWidget implements Progress {

    private final RemotingProperty<Integer> progress = new RemotingProperty<Integer>();

    public InternalProgress(String ident) {
        super(ident);
    }

    @Override
    public void setProgress(int value) {
        // The result of setValue decides the send, so setting the same value again makes no
        // remoting call.
        if (progress.setValue(value)) {
            remoting.setPosition(ident, value);
        }
    }
}
