/*
 * Extends the in-car main screen with an Allstar mode that replaces the star categories with
 * current and best Allstar times. updateMainState is the periodic entry point: it fills the shared
 * CurrentStateInfo, updates the eco-range or bonus display, and detects Allstar status changes
 * through updateAllstarState. Entering Allstar mode starts a looping character animation thread
 * and a 250 ms scheduled executor whose updates are posted to the car thread. Two animation
 * threads, AllstarAnimation and MiniStarWinAnimation, share the character image and coordinate
 * through the volatile flags mAllstarAnimationRunning and mStarWinAnimationRunning. onResume loads
 * the best stored Allstar time and localized labels, and onDestroy resets the controller and stops
 * the executor.
 */
package com.sysalio.connected.analyser.hmi.activity;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.analyser.DynTexts;
import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.android.mini.utils.AllstarTimeFormatUtils;
import com.sysalio.connected.analyser.business.analysis.AllstarController;
import com.sysalio.connected.analyser.business.analysis.AllstarModusStatus;
import com.sysalio.connected.analyser.business.analysis.MiniDefaultDrivingAnalysisController;
import com.sysalio.connected.analyser.hmi.MiniAnalyserCarApplication;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.Categories;
import com.sysalio.connected.analyser.util.ConversionHelper;
import com.sysalio.connected.analyser.util.CurrentStateInfo;
import com.sysalio.connected.analyser.util.StarWinAnimation;
import com.sysalio.connected.car.data.DrivingVehicleMode;
import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.internal.car.Unit;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.util.concurrent.BaseThread;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The main screen in the car, extended by the allstar mode.
 */
public class MiniMainCarActivity extends MainCarActivity {

    /**
     * Locale resolved in onResume and used to fetch the localized label texts.
     */
    private String locale;

    /**
     * The Allstar title.
     */
    private CarLabel mAllstarTitle;

    /**
     * Toolbar button looked up in onInitialize; it is enabled only while the analyser is active.
     */
    private CarToolbarButton mShareButton;

    // ALLSTAR UI
    /**
     * The Allstar image.
     */
    private CarImage mAllstarImage;
    /**
     * The current Allstar mode time title.
     */
    private CarLabel mCurrentAllstarTimeTitleLabel;
    /**
     * The current Allstar mode time.
     */
    CarLabel mCurrentAllstarTimeLabel;
    /**
     * The best Allstar mode time title.
     */
    private CarLabel mBestAllstarTimeTitleLabel;
    /**
     * The best Allstar mode time.
     */
    CarLabel mBestAllstarTimeLabel;
    /**
     * Label "Acceleration".
     */
    private CarLabel mAcceleratingLabel;
    /**
     * Label braking.
     */
    private CarLabel mBrakingLabel;
    /**
     * The frame around the bonus points.
     */
    private CarImage mBonusPointsFrame;

    /**
     * The task executing the ALLSTAR mode UI updates.
     */
    protected Runnable mAllStarUIUpdater;

    /**
     * Indicates whether the Allstar animation is running.
     */
    private volatile boolean mAllstarAnimationRunning = false;

    /**
     * The thread executing the Allstar mode UI updates.
     */
    private ScheduledThreadPoolExecutor mAllStarExecutor;

    /**
     * The best time achieved during an allstar mode.
     */
    private long mAllStarModeBestTripSeconds;

    /**
     * State shared with the application object; this screen writes the latest scores, texts and
     * Allstar times into it.
     */
    private CurrentStateInfo mCurrentStateInfo;

    /**
     * Always records the id so that a running animation restores it when it ends, but shows it
     * right away only when neither animation owns the image.
     */
    private void changeCharImageIfNoAnimationRunning(int characterImageId) {
        mCurrentCharacterImageId = characterImageId;
        if (!mAllstarAnimationRunning && !mStarWinAnimationRunning) {
            mCharacterImage.setImageValue(mCurrentCharacterImageId);
        }
    }

    /**
     * Maps the ratio onto eight bands of width one, counted from below; for example 3.5 fails the
     * first three tests and lands in the "< 4.0" branch, while negative values take the first band
     * and values of 7 or more take the last.
     */
    @Override
    protected int getCharacterImage(double currentRatio) {
        int result;

        if (currentRatio < 1.0d) {
            result = 55031;
        } else if (currentRatio < 2.0d) {
            result = 55032;
        } else if (currentRatio < 3.0d) {
            result = 55033;
        } else if (currentRatio < 4.0d) {
            result = 55034;
        } else if (currentRatio < 5.0d) {
            result = 55035;
        } else if (currentRatio < 6.0d) {
            result = 55036;
        } else if (currentRatio < 7.0d) {
            result = 55037;
        } else {
            result = 55038;
        }

        return result;
    }

    /**
     * Showing the main content again also shows all eco-range-won widgets, bypassing the
     * mEcoRangeWonVisible cache.
     */
    @Override
    protected void hideActivationHint() {
        super.hideActivationHint();
        setEcoReangeWonVisibilityWithoutCheck(true);
    }

    /**
     * Only the Allstar animation blocks this update; a running star win animation may still be
     * overwritten here.
     */
    @Override
    protected void setCharacterImageIfApplicable(int imageId) {
        if (!mAllstarAnimationRunning) {
            mCharacterImage.setImageValue(imageId);
        }
    }

    /**
     * Loops the character image through the top three bands until Allstar mode ends or an error
     * stops it.
     */
    class AllstarAnimation extends BaseThread {
        private volatile boolean stopRequested;

        private AllstarAnimation() {
        }

        /**
         * Request the termination of the current animation.
         */
        void requestStop() {
            stopRequested = true;
        }

        @Override
        public void run() {
            // Also set by switchUIToAllstarMode before start, so the flag is already true when
            // other threads check it.
            mAllstarAnimationRunning = true;
            sLogger.info("Starting allstar animation...");
            // Frames count down 2, 1, 0 and wrap back to 2; with the +5 offset they select the
            // ratios 7, 6 and 5, the three highest bands.
            int current_frame = 2;
            // switchUIAwayFromAllstarMode clears mAllstarAnimationRunning, so the loop ends within
            // one 500 ms sleep.
            while (mAllstarAnimationRunning && !stopRequested) {
                if (current_frame < 0) {
                    current_frame += 3;
                }
                // Copied to a final local because the anonymous Runnable runs later on the car
                // thread and must not see later decrements.
                final int frame = current_frame;
                MiniMainCarActivity.this.getCarApplication().runOnCarThread(new Runnable() {

                    @Override
                    public void run() {
                        mCharacterImage
                                .setImageValue(getCharacterImage(frame + 5));
                    }
                });
                current_frame--;

                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    sLogger.error("Internal threading issue.");
                }
            }
            // Restores the image the rest of the screen last asked for, which
            // switchUIAwayFromAllstarMode resets before it clears the flag.
            MiniMainCarActivity.this.getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    mCharacterImage.setImageValue(mCurrentCharacterImageId);
                }
            });
        }

        @Override
        protected void onRunError(Exception e) {
            sLogger.error(e, "Error during the star win animation.");
            stopRequested = true;
        }
    }

    /**
     * Fires only when the new star ranks above the old one by compareTo, is not ALL_EMPTY, and no
     * animation already owns the character image.
     */
    @Override
    protected boolean shouldTriggerStarWinAnimation(StarImage oldStar, StarImage newStar) {
        return newStar != StarImage.ALL_EMPTY
                && newStar.compareTo(oldStar) > 0
                && !mStarWinAnimationRunning
                && !mAllstarAnimationRunning;
    }

    /**
     * Plays the five lowest character bands once, as frames 0 to 4.
     */
    class MiniStarWinAnimation extends StarWinAnimation {
        /**
         * Flag that indicates a stop request.
         */
        private volatile boolean stopRequested;

        private MiniStarWinAnimation() {
        }

        @Override
        public void runAnimation() {
            stopRequested = true;
        }

        @Override
        public void run() {
            mStarWinAnimationRunning = true;
            sLogger.info("Starting star win animation...");
            for (int i = 0; i < 5; i++) {
                // The continue also skips the sleep, so frames suppressed by the Allstar animation
                // or a stop request pass without delay.
                if (mAllstarAnimationRunning || stopRequested) {
                    // skip the frame while stopped or during the allstar animation
                    continue;
                }
                final int frame = i;
                MiniMainCarActivity.this.getCarApplication().runOnCarThread(new Runnable() {

                    @Override
                    public void run() {
                        mCharacterImage
                                .setImageValue(getCharacterImage(frame));
                    }
                });
                try {
                    if (i == 5) {
                        sleep(500);
                    } else {
                        sleep(250);
                    }
                } catch (InterruptedException e) {
                    sLogger.error("Internal threading issue.");
                }
            }
            // Puts back the current character image once the frames are done; the running flag is
            // cleared only afterwards, so other updates are held back until the restore has been
            // posted.
            MiniMainCarActivity.this.getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    mCharacterImage.setImageValue(mCurrentCharacterImageId);
                }
            });

            // now the image should represent the current state
            // and avoid the star win animation from running
            mStarWinAnimationRunning = false;
        }

        @Override
        protected void onRunError(Exception e) {
            sLogger.error(e, "Error during the star win animation.");
            MiniMainCarActivity.this.getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    mCharacterImage.setImageValue(mCurrentCharacterImageId);
                }
            });
            mStarWinAnimationRunning = false;
        }
    }

    /**
     * Writes the visibility directly without comparing against mEcoRangeWonVisible; the activation
     * hint methods use it to force the state.
     */
    private void setEcoReangeWonVisibilityWithoutCheck(boolean visible) {
        // show or hide all elements belonging to the ecoRangeWon informations
        mEcoRangeWonImage.setVisible(visible);
        mBonusImage.setVisible(visible);
        mBonusPointsFrame.setVisible(visible);
        mBonusPointsLabel.setVisible(visible);
    }

    /**
     * Enabled and selectable are switched together, so the button is either fully usable or fully
     * inert.
     */
    private void setSharebuttonActivated(boolean activated) {
        mShareButton.setEnabled(activated);
        mShareButton.setSelectable(activated);
    }

    private void setShowAllstarUI(boolean show) {
        mAllstarTitle.setVisible(show);
        mAllstarImage.setVisible(show);
        mCurrentAllstarTimeTitleLabel.setVisible(show);
        mCurrentAllstarTimeLabel.setVisible(show);
        mBestAllstarTimeTitleLabel.setVisible(show);
        mBestAllstarTimeLabel.setVisible(show);
    }

    /**
     * The shifting widgets are touched only when the shifting category is displayed; otherwise
     * updateUIWithGearProperty keeps them hidden.
     */
    private void setShowStarsUI(boolean show) {
        mBrakingImage.setVisible(show);
        mAcceleratingImage.setVisible(show);
        // Labels
        mBrakingLabel.setVisible(show);
        mAcceleratingLabel.setVisible(show);
        // only if the shifting category is currently displayed:
        if (mDisplayedCategories == Categories.INCLUDING_SHIFTING) {
            mShiftingImage.setVisible(show);
            mShiftingLabel.setVisible(show);
        }
    }

    /**
     * Any previous executor is shut down first so that only one updater thread runs; the new one
     * fires at once and then every 250 ms.
     */
    private void startAllStarTimeUpdates() {
        sLogger.debug("Starting allstar state ui updates...");
        if (mAllStarExecutor != null) {
            mAllStarExecutor.shutdownNow();
        }
        mAllStarExecutor = new ScheduledThreadPoolExecutor(1);
        try {
            // This throws if mAllStarUIUpdater is still null, which is the case before
            // onInitialize has run; the exception is logged and the updates simply do not start.
            mAllStarExecutor.scheduleAtFixedRate(mAllStarUIUpdater, 0,
                    250, TimeUnit.MILLISECONDS);
        } catch (RuntimeException e) {
            sLogger.error(e, "Error during the execution of the allstar state ui updater");
        }
    }

    /**
     * shutdownNow interrupts a pending run, and setting the field to null lets the next start
     * create a fresh executor.
     */
    private void stopAllStarTimeUpdates() {
        sLogger.debug("Stopping allstar state ui updates...");
        if (mAllStarExecutor != null) {
            mAllStarExecutor.shutdownNow();
            mAllStarExecutor = null;
        }
    }

    /**
     * The character id is reset before the flag is cleared so that the ending AllstarAnimation
     * restores the lowest-band image rather than an older one.
     */
    private void switchUIAwayFromAllstarMode() {
        // switch back to the normal character image
        mCurrentCharacterImageId = getCharacterImage(0);

        // disable the allstar animation flag as state changed
        mAllstarAnimationRunning = false;

        setShowAllstarUI(false);
        setShowStarsUI(true);
        stopAllStarTimeUpdates();
    }

    /**
     * The flag is set before the thread starts so that shouldTriggerStarWinAnimation and
     * setCharacterImageIfApplicable see it at once.
     */
    private void switchUIToAllstarMode() {
        mAllstarAnimationRunning = true;
        new AllstarAnimation().start();
        setShowStarsUI(false);
        setShowAllstarUI(true);
        startAllStarTimeUpdates();
    }

    /**
     * Status seen on the previous updateAllstarState call; null until the first call.
     */
    private AllstarModusStatus lastAllstarState;

    /**
     * Acts only on status changes. A change from DEACTIVE to any other status enters Allstar mode,
     * and a change from any status to DEACTIVE leaves it. Other changes, including the first call
     * from null with a non-DEACTIVE status, are only recorded.
     */
    private void updateAllstarState() {
        AllstarModusStatus currentAllstarState = mAllstarController.getStatus();
        if (currentAllstarState != lastAllstarState) {
            if (lastAllstarState == AllstarModusStatus.DEACTIVE) {
                // allstar state was not active before, it is now.
                mCurrentStateInfo.setBreaking(true);
                switchUIToAllstarMode();
            } else if (currentAllstarState == AllstarModusStatus.DEACTIVE) {
                // allstar state was active before, it no longer is.
                switchUIAwayFromAllstarMode();
                mCurrentStateInfo.setBreaking(false);
            }
            lastAllstarState = currentAllstarState;
        }
    }

    /**
     * Runs on the car thread through mAllStarUIUpdater and does nothing once the recorded status
     * is DEACTIVE.
     */
    final void updateAllstarTime() {
        if (lastAllstarState == AllstarModusStatus.DEACTIVE) {
            return;
        }
        // The best time shown is the larger of the controller's maximum for this drive and the
        // best stored trip; for example, 40 s live against 95 s stored shows 95 s.
        final long elapsedTime = (long) mAllstarController.getElapsedSeconds()
                .getSeconds();
        // display the maximum of allstar time for both saved and current trips
        final long maxSeconds = Math.max((long) mAllstarController
                .getMaxSeconds().getSeconds(), mAllStarModeBestTripSeconds);
        
        mCurrentStateInfo.setStartTime(elapsedTime);
        mCurrentStateInfo.setDuration(maxSeconds);

        final String allstarTimeText = AllstarTimeFormatUtils.formatTime(elapsedTime);
        final String bestTimeText = AllstarTimeFormatUtils.formatTime(maxSeconds);
        // The text is formatted first, and only the label writes are posted to the car thread.
        MiniMainCarActivity.this.getCarApplication().runOnCarThread(
                new Runnable() {
                    @Override
                    public void run() {
                        mCurrentAllstarTimeLabel
                                .setText(allstarTimeText);
                        mBestAllstarTimeLabel.setText(bestTimeText);
                    }
                });
    }

    /**
     * Resetting the controller and stopping the executor after super.onDestroy keeps the 250 ms
     * updater from touching widgets of a destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mAllstarController.reset();
        // stop the allstar state ui updates
        stopAllStarTimeUpdates();
    }

    /**
     * Sets up the updater, the widgets and the Allstar controller. The controller is assigned
     * last, so it is null while this method runs.
     */
    @Override
    public void onInitialize() {
        super.onInitialize();
        // create the runnable used by the executor to update the ui regularly
        mAllStarUIUpdater = new Runnable() {
            @Override
            public void run() {
                MiniMainCarActivity.this.getCarApplication().runOnCarThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                updateAllstarTime();
                            }
                        });
            }
        };

        //prepare the current state info with default values
        mCurrentStateInfo = new CurrentStateInfo();

        // Replaces the default instance just created, so this screen and the application share one
        // state object.
        mCurrentStateInfo = ((MiniAnalyserCarApplication) getCarApplication()).getCurrentStateInfo();

        // initialize allstar-related widgets
        mAllstarTitle = (CarLabel) findWidgetById(R.id.lblAllstarHeadlineTitle);
        mAllstarImage = (CarImage) findWidgetById(R.id.imgAllstarHeadline);
        mCurrentAllstarTimeTitleLabel = (CarLabel) findWidgetById(R.id.tripValueAvg);
        mCurrentAllstarTimeLabel = (CarLabel) findWidgetById(R.id.lblAllstarCurrentAverage);
        mBestAllstarTimeTitleLabel = (CarLabel) findWidgetById(R.id.tripValueMax);
        mBestAllstarTimeLabel = (CarLabel) findWidgetById(R.id.lblAllstarBestTripAverage);
        mAcceleratingLabel = (CarLabel) findWidgetById(R.id.lblCurrent3);
        mBrakingLabel = (CarLabel) findWidgetById(R.id.lblCurrent1);
        mBonusPointsFrame = (CarImage) findWidgetById(R.id.imgEcoRangeWon);
        mShareButton = (CarToolbarButton) findWidgetById(R.id.btnS);

        // On MINI cars the Allstar and share buttons follow the accepted terms and conditions; on
        // BMW cars the eco-range display starts in its "--" state.
        if (Connected.carBrand == CarBrand.MINI) {
            mAllstarModeButton.setVisible(termsAndConditionsAccepted);
            mShareButton.setVisible(termsAndConditionsAccepted);

        } else if (Connected.carBrand == CarBrand.BMW) {
            resetEcoRangeWon();
        }
        updateActivationButton();
        // obtain the allstar controller

        this.mAllstarController = ((MiniDefaultDrivingAnalysisController)
                ((MiniAnalyserCarApplication) getCarApplication())
                        .getDrivingAnalysisController()).startAnalysis();
    }

    /**
     * Shows "--" and marks the value as unavailable; updateMainState marks it available again once
     * a valid vehicle mode arrives.
     */
    @Override
    protected void resetEcoRangeWon() {
        sLogger.debug("Resetting ecoRangeWon to not available.");
        mBonusPointsLabel.setText("--");
        mEcoRangeWonAvailable = false;
    }

    /**
     * The requested visibility is ANDed with the analyser state, and widgets are updated only when
     * the result differs from the cached flag.
     */
    @Override
    protected void setEcoRangeWonVisibility(boolean visible) {
        boolean show = visible && isAnalyserActive();
        if (mEcoRangeWonVisible != show) {
            mEcoRangeWonVisible = show;
            setEcoReangeWonVisibilityWithoutCheck(show);
        }
    }

    /**
     * While the hint is shown, every eco-range-won widget is hidden regardless of the cached
     * visibility.
     */
    @Override
    protected void showActivationHint() {
        super.showActivationHint();
        setEcoReangeWonVisibilityWithoutCheck(false);
    }

    /**
     * Each trigger creates a new thread; shouldTriggerStarWinAnimation keeps two from running
     * together.
     */
    @Override
    protected void triggerStarWinAnimation() {
        mStarWinAnimation = new MiniStarWinAnimation();
        mStarWinAnimation.start();
    }

    /**
     * Ignores the ratio and always stores the lowest-band image, which the animations restore when
     * they end.
     */
    @Override
    protected void updateCharacterRatioDisplay(double characterRatio, boolean invalidBreakingRatio) {
        mCurrentCharacterImageId = 55031;
    }

    /**
     * Runs the base update first, then reads the bonus fuel value that drives the star count and
     * the bonus label.
     */
    @Override
    protected void updateMainState(double breakingPoints, double accelerationPoints,
            double shiftingPoints, double currentGear,
            double ecoRangeWn, Unit.Distance distanceUnit, boolean invalidBreakingRatio) {
        super.updateMainState(breakingPoints, accelerationPoints, shiftingPoints, currentGear,
                ecoRangeWn, distanceUnit, invalidBreakingRatio);

        double ratio = getCarApplication().getHighscoreStateUpdateEvent().getBonusFuel();

        // While the analyser is inactive, the Allstar timer is reset and sharing is disabled;
        // Allstar status changes are checked only while it is active.
        if (!isAnalyserActive()) {
            // reset the allstar time
            mAllstarController.reset();
            setSharebuttonActivated(false);
        } else {
            // share button can always be pressed when the trip is running
            setSharebuttonActivated(true);

            //update the data that we share
            mCurrentStateInfo
                .setBreakingPoints((int) breakingPoints)
                .setAccelerationPoints((int) accelerationPoints)
                .setShiftingPoints((int) shiftingPoints)
                .setGear((int) currentGear)
                .setDistance(ecoRangeWn)
                .setStarCount((int) ConversionHelper.dividedByCoefficient(ratio));

            // Eco-range data is shown only when the activation hint is hidden and a vehicle mode
            // is known. A valid mode shows a distance gained, and INVALID shows the bonus count
            // instead.
            final DrivingVehicleMode vehicleMode = getCurrentVehicleMode();
            if (!mActivationHintVisible && vehicleMode != null) {
                // display the value in miles if the car's distance unit is
                // miles,
                // else use km
                this.mCurrentEcoRangeWon = ecoRangeWn;

                showEcoRangeWon();
                if (vehicleMode != DrivingVehicleMode.INVALID) {
                    mCurrentStateInfo
                        .setActive(false);

                    mEcoRangeWonAvailable = true;
                    mEcoRangeWonImage.setImageValue(55083);
                    
                    updateBonusPointsLabel(mCurrentEcoRangeWon, distanceUnit);
                } else {
                    mCurrentStateInfo
                        .setActive(true);

                    mEcoRangeWonImage.setImageValue(55085);

                    final int newStar = (int) ConversionHelper.dividedByCoefficient(ratio);

                    // The label and shared text change only when the integer count changes, and
                    // every multiple of 20 is logged once per change.
                    if (mCurrentBonusPoints != newStar) {
                        mCurrentBonusPoints = newStar;

                        if (mCurrentBonusPoints % 20 == 0) {
                            sLogger.info("Reached %d bonus points.", mCurrentBonusPoints);
                        }
                        String text = String.valueOf(newStar);

                        mCurrentStateInfo
                            .setDisplayValue(text);
                        mBonusPointsLabel.setText(text);

                    }
                }

            }
            // Allstar transitions and gear-based category visibility are evaluated after the
            // scores are stored, on each active update.
            updateAllstarState();
            updateUIWithGearProperty(null);
        }
    }

    /**
     * Updates the bonus points label in the required units.
     * 
     * @param value The value to set
     * @param distanceUnit The distance unit to consider
     */
    private void updateBonusPointsLabel(double value, Unit.Distance distanceUnit) {
        final int unitStringId;
        if (distanceUnit == Unit.Distance.MILES) {
            unitStringId = R.string.unitMiles;
        } else {
            unitStringId = R.string.unitKilometers;
        }
        final String unit = getCarApplication().getAndroidContext().getString(unitStringId);
        sLogger.debug("Updating ecoRangeWon label with value %f and distance unit %s",
                value, distanceUnit);

        String text = String.format(Locale.UK, "+%.1f %s",
                value, unit);

        mCurrentStateInfo
            .setDisplayValue(text);

        mBonusPointsLabel.setText(text);
    }

    /**
     * The EngineInfo argument is not read; the decision comes from the application's manual
     * gearbox flag.
     */
    @Override
    protected void updateUIWithGearProperty(EngineInfo ei) {

        // update the view's visibility based on the information about the
        // manual gearbox
        boolean showShifting = getCarApplication().hasManualGearbox();
        sLogger.debug("checking gear property: hasmanualgearbox: " + showShifting);

        // The manual gearbox flag is stored in the shared state through setAccelerating.
        mCurrentStateInfo
            .setAccelerating(showShifting);

        Categories categoriesToDisplay;
        if (showShifting) {
            categoriesToDisplay = Categories.INCLUDING_SHIFTING;
        } else {
            categoriesToDisplay = Categories.EXCLUDING_SHIFITING;
        }

        // Widgets are toggled only when the category set changes, so repeated calls with the same
        // gearbox flag do nothing.
        if (categoriesToDisplay != mDisplayedCategories) {
            mDisplayedCategories = categoriesToDisplay;
            // enable or hide the shifting image and its label
            mShiftingImage.setVisible(showShifting);
            mShiftingLabel.setVisible(showShifting);
        }
        
    }

    /**
     * Reloads the best stored Allstar time on every resume, so trips saved meanwhile are included
     * in the best time shown.
     */
    @Override
    public void onResume() {
        super.onResume();

        List<Trip> trips;
        trips = ManagerHolder.getInstance(getCarApplication().getAndroidContext())
                .getDaoManager().getTripDao().getTripsByAllstarTime(false);
        // The first trip has the best Allstar time; an empty list means no stored best time.
        if (trips.size() > 0) {
            mAllStarModeBestTripSeconds = trips.get(0).getMaxAllstarTime();
        } else {
            mAllStarModeBestTripSeconds = 0;
        }

        // The shared state receives localized labels looked up by their numeric text keys for this
        // locale.
        locale = LocalizationManager.getLocale(getCarApplication().getAndroidContext());
        mCurrentStateInfo
                .setAccelerationLabel(DynTexts.getText(31, locale));
        mCurrentStateInfo
                .setBreakingLabel(DynTexts.getText(30, locale));
        mCurrentStateInfo
                .setShiftingLabel(DynTexts.getText(29, locale));
        mCurrentStateInfo
                .setNote(DynTexts.getText(53, locale));
        mCurrentStateInfo
                .setLabel(DynTexts.getText(52, locale));
        mCurrentStateInfo
                .setAllstarsLabel(DynTexts.getText(51, locale));
    }

    /**
     * Obtained from the driving analysis controller at the end of onInitialize; it is reset on
     * destroy and whenever the analyser is inactive.
     */
    private AllstarController mAllstarController;
}
