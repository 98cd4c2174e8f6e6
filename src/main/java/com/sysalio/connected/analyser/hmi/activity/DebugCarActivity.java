/*
 * Shows the application's debug state as a list of lines on a car screen. onInitialize binds the
 * list and puts in one placeholder line. While the screen is resumed, a single-thread executor
 * ticks every second, reads the debug state on the car thread and passes it to update, which
 * rebuilds the list in a further car-thread task. onPause stops the executor.
 */
package com.sysalio.connected.analyser.hmi.activity;

import com.sysalio.connected.analyser.hmi.AnalyserCarApplication;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.adapter.TextCarListAdapter;
import com.google.common.base.Splitter;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DebugCarActivity extends CarActivity {
    public static final String DEBUG_STRING_DRIVING_ANALYSIS_STOPPED = "Driving analysis stopped.";
    public static final String DEBUG_STRING_DRIVING_ANALYSIS_NOT_ACTIVE = "Driving analysis is not active.";
    public static final String DEBUG_STRING_DRIVING_ANALYSIS_ACTIVE = "Driving analysis is active. Waiting for data...";

    private static final Logger sLogger = Logger.getLogger("connected.analyser");

    private CarList mDebugList;

    CarListAdapter<String> mDebugListAdapter;

    private ScheduledThreadPoolExecutor mExecutor;

    /**
     * Only posts to the car thread, so getDebugState is called there rather than on the timer
     * thread.
     */
    private final Runnable mUIUpdater = new Runnable() {
        @Override
        public void run() {
            getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    update(getCarApplication().getDebugState());
                }
            });
        }
    };

    /**
     * Start a thread that will update the UI with the latest data.
     */
    private void startUIUpdates() {
        sLogger.debug("Starting debug ui updates...");

        // Keeps a single ticker after repeated resumes.
        if (null != mExecutor) {
            mExecutor.shutdownNow();
        }

        mExecutor = new ScheduledThreadPoolExecutor(1);

        /*
         * The mUIUpdater task will be executed with the same fixed rate of 1
         * seconds
         */
        try {
            // A delay of 0 shows the current state right away, then refreshes every second.
            mExecutor.scheduleAtFixedRate(mUIUpdater, 0, 1, TimeUnit.SECONDS);
        } catch (RuntimeException e) {
            sLogger.error(e, "Error during the execution of the debug ui updater");
        }
    }

    /**
     * Stops the thread that updates the UI with the latest data.
     */
    private void stopUIUpdates() {
        sLogger.debug("Stopping debug ui updates...");

        if (null != mExecutor) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }

    /**
     * A null text leaves the shown lines untouched; any other text replaces the whole list.
     * Example: "a\t b \t\tc" gives the rows a, b, c, because pieces are trimmed and empty ones
     * dropped.
     */
    final void update(final String text) {
        getCarApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                if (text != null) {
                    mDebugListAdapter.clear();
                    // log lines of text are separated by a tab character
                    Iterable<String> lines = Splitter.on('\t').trimResults().omitEmptyStrings().split(text);
                    for (String line : lines) {
                        mDebugListAdapter.add(line);
                    }
                    mDebugListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public AnalyserCarApplication getCarApplication() {
        return (AnalyserCarApplication) super.getCarApplication();
    }

    @Override
    public int getStateId() {
        return 129;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onInitialize() {
        super.onInitialize();

        mDebugList = (CarList) findWidgetById(130);
        mDebugListAdapter = new TextCarListAdapter();
        // This placeholder stays until the first non-null debug state arrives.
        mDebugListAdapter.add(DEBUG_STRING_DRIVING_ANALYSIS_NOT_ACTIVE);
        mDebugList.setAdapter(mDebugListAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the ticker so no refresh runs while the screen is paused.
        stopUIUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        startUIUpdates();
    }
}
