/*
 * Shows the running and maximum allstar times from an AllstarController next to a short highscore
 * list of trips. onInitialize binds the widgets and gets the controller by starting analysis.
 * onStart fills the highscore list once from the trip DAO. While the screen is resumed, a
 * single-thread executor ticks every second and refreshes both time labels through the car thread,
 * and onPause shuts it down.
 */
package com.sysalio.connected.analyser.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.android.mini.utils.AllstarTimeFormatUtils;
import com.sysalio.connected.analyser.business.analysis.AllstarController;
import com.sysalio.connected.analyser.business.analysis.MiniDefaultDrivingAnalysisController;
import com.sysalio.connected.analyser.hmi.MiniAnalyserCarApplication;
import com.sysalio.connected.analyser.hmi.adapter.AllstarHighscoreCarListAdapter;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Car state showing the current and the trip sum allstar times together with
 * the allstar highscore list.
 *
 */
public class AllstarModusHighscoreCarActivity extends CarActivity {

    /**
     * Upper bound on highscore rows. The trip list is cut to this many before trips without an
     * allstar time are dropped, so fewer rows can appear.
     */
    private static final int ALLSTAR_HIGHSCORE_LIST_MAX_ROWS = 4;

    private static final Logger sLogger = Logger.getLogger("connected.analyser");

    /**
     * Set in onInitialize and read on every tick, so it must be set before updates start.
     */
    private AllstarController mAllstarController;

    private CarListAdapter<Trip> mAllstarHighscoreCarListAdapter;

    private CarList mAllstarHighscoreList;

    CarLabel mCurrentAllstarTimeLabel;

    /**
     * Null whenever no periodic update is scheduled; replaced on each resume.
     */
    private ScheduledThreadPoolExecutor mExecutor;

    CarLabel mTripSumAllstarTimeLabel;

    /**
     * Runs on the executor thread and only hands the work to the car thread, so the controller is
     * read there.
     */
    private final Runnable mUIUpdater = new Runnable() {
        @Override
        public void run() {
            getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    updateAllstarTime();
                }
            });
        }
    };

    /**
     * Start a thread that will update the UI with the latest data.
     */
    private void startUIUpdates() {
        sLogger.debug("Starting main state ui updates...");

        // Shutting down a leftover executor first keeps at most one ticker, so two resumes in a
        // row do not double the refresh rate.
        if (null != mExecutor) {
            mExecutor.shutdownNow();
        }

        mExecutor = new ScheduledThreadPoolExecutor(1);

        /*
         * The mUIUpdater task will be executed with the same fixed rate of 1
         * seconds
         */
        try {
            // An initial delay of 0 refreshes the labels at once, then every second. Only
            // exceptions from scheduling reach the catch; the task itself runs on the executor
            // thread.
            mExecutor.scheduleAtFixedRate(mUIUpdater, 0, 1, TimeUnit.SECONDS);
        } catch (RuntimeException e) {
            sLogger.error(e, "Error during the execution of the ui updater");
        }
    }

    /**
     * Stops the thread that updates the UI with the latest data.
     */
    private void stopUIUpdates() {
        sLogger.debug("Stopping main state ui updates...");

        if (null != mExecutor) {
            mExecutor.shutdownNow();
            // Clearing the reference makes a later stop a no-op.
            mExecutor = null;
        }
    }

    final void updateAllstarTime() {
        // Both times are formatted before posting, so the posted task only sets label text.
        final String elapsedText = AllstarTimeFormatUtils.formatTime((long) mAllstarController.getElapsedSeconds().getSeconds());
        final String maxText = AllstarTimeFormatUtils.formatTime((long) mAllstarController.getMaxSeconds().getSeconds());
        getCarApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                mCurrentAllstarTimeLabel.setText(elapsedText);
                mTripSumAllstarTimeLabel.setText(maxText);
            }
        });
    }

    private void updateHighscoreList() {
        List<Trip> allTrips = ManagerHolder.getInstance(getCarApplication().getAndroidContext()).getDaoManager()
                .getTripDao().getTripsByAllstarTime(false);
        // Example: with 6 trips returned, the first 4 are kept; with 2, both are kept; with none,
        // the list ends up cleared.
        List<Trip> firstTripsFillingTheList = allTrips.subList(0, Math.min(allTrips.size(), ALLSTAR_HIGHSCORE_LIST_MAX_ROWS));
        List<Trip> tripsHavingAllstarTimes = Lists.newArrayList(
                Iterables.filter(firstTripsFillingTheList, new Predicate<Trip>() {
                    @Override
                    public boolean apply(Trip trip) {
                        // Filtering happens after the cut. If one of the first 4 trips has a time
                        // of 0, only 3 rows show and no later trip moves up.
                        return trip.getMaxAllstarTime() > 0;
                    }
                }));

        // The adapter is cleared and refilled between setUpdating(false) and setUpdating(true),
        // and the change is announced only after that.
        mAllstarHighscoreList.setUpdating(false);
        mAllstarHighscoreCarListAdapter.clear();
        mAllstarHighscoreCarListAdapter.addItems(tripsHavingAllstarTimes);
        mAllstarHighscoreList.setUpdating(true);
        mAllstarHighscoreCarListAdapter.notifyDataSetChanged();
    }

    @Override
    public int getStateId() {
        return 30;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onInitialize() {
        super.onInitialize();

        mCurrentAllstarTimeLabel = (CarLabel) findWidgetById(34);
        mTripSumAllstarTimeLabel = (CarLabel) findWidgetById(35);
        mAllstarHighscoreCarListAdapter = new AllstarHighscoreCarListAdapter(getCarApplication().getAndroidContext());
        mAllstarHighscoreList = (CarList) findWidgetById(38);
        mAllstarHighscoreList.setAdapter(mAllstarHighscoreCarListAdapter);

        // The casts need the application and its driving analysis controller to be the Mini types,
        // or they throw ClassCastException.
        mAllstarController = ((MiniDefaultDrivingAnalysisController) ((MiniAnalyserCarApplication) getCarApplication()).getDrivingAnalysisController()).startAnalysis();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopUIUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        startUIUpdates();
    }

    @Override
    public void onStart(Bundle savedStateData) {
        super.onStart(savedStateData);
        // Loaded once per start rather than on each tick, so the list stays fixed while the screen
        // is visible.
        updateHighscoreList();
    }
}
