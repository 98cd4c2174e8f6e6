package com.sysalio.connected;

import com.sysalio.connected.internal.util.DateLogFileWriter;

/**
 * Runs a task and writes a warning if it ran longer than 10 seconds.
 */
class TimedRunnable implements Runnable {
    final CarContext context;
    final Runnable runnable;

    TimedRunnable(final CarContext carContext, final Runnable task) {
        context = carContext;
        runnable = task;
    }

    @Override
    public void run() {
        // Wall-clock time, so changes to the system clock can skew the measurement.
        final long start = System.currentTimeMillis();
        runnable.run();
        // Fixed 10000 ms threshold. Example: a task taking 10001 ms is logged, 10000 ms is not. No
        // warning is written if the task throws.
        if ((System.currentTimeMillis() - start) > CarContext.MAX_RUNNABLE_RUNTIME) {
            // The new Throwable records the stack of the car thread at the end of the task, not of
            // the original poster.
            DateLogFileWriter.write("long_runnable_warning_" + context.getApplicationName(), new Throwable());
        }
    }
}
