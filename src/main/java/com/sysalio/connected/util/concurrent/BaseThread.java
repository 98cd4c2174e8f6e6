package com.sysalio.connected.util.concurrent;

import com.sysalio.connected.internal.util.Logger;

/**
 * Base {@link Thread} that wraps all calls to sub methods in a try-catch.
 */
public abstract class BaseThread extends Thread {
    private static final Logger logger = Logger.getLogger("connected.library.util");

    @Override
    public void run() {
        try {
            // Runs the Runnable passed to the Thread constructor, if any; a subclass that
            // overrides run() instead bypasses this catch.
            super.run();
        } catch (Exception e) {
            logger.e(e, "BaseThread: caught Exception during run");
            // Errors that are not Exceptions, such as OutOfMemoryError, are not caught and still
            // end the thread.
            onRunError(e);
        }
    }

    protected abstract void onRunError(Exception ex);
}
