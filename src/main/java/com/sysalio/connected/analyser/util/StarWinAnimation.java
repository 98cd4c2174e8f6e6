package com.sysalio.connected.analyser.util;

import com.sysalio.connected.util.concurrent.BaseThread;

/**
 * Base class for animations running in their own thread.
 */
public abstract class StarWinAnimation extends BaseThread {

    /**
     * Runs the animation.
     */
    public abstract void runAnimation();

    /**
     * Subclasses must handle errors raised during the run.
     */
    @Override
    protected abstract void onRunError(Exception e);
}
