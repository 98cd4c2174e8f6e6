package com.sysalio.connected.analyser.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.analyser.Constants;
import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.business.analysis.DrivingAnalysisController;
import com.sysalio.connected.analyser.business.analysis.EcoTipAnalysis;
import com.sysalio.connected.analyser.business.cds.VehicleUnitsListener;
import com.sysalio.connected.analyser.event.MainStateUpdateEvent;
import com.sysalio.connected.analyser.event.RefuelingEvent;
import com.sysalio.connected.analyser.hmi.AnalyserCarApplication;
import com.sysalio.connected.analyser.hmi.EcoTipResource;
import com.sysalio.connected.analyser.model.DataHolder;
import com.sysalio.connected.analyser.model.EngineInfoCDSListener;
import com.sysalio.connected.analyser.util.AnalyserPreferences;
import com.sysalio.connected.analyser.util.Categories;
import com.sysalio.connected.analyser.util.StarWinAnimation;
import com.sysalio.connected.car.data.DrivingStyle;
import com.sysalio.connected.car.data.DrivingVehicleMode;
import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.internal.car.Unit;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.squareup.otto.Subscribe;

import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Main car screen of the analyser. It shows star ratings per category, a character image, eco
 * tips, the eco range won and a star win animation. Widget changes are made on the car thread;
 * background work posts them there through runOnCarThread.
 */
public class MainCarActivity extends CarActivity {

    private static class AnimationStage {
        private final CarImage secondImage;
        private final CarImage firstImage;

        AnimationStage(CarImage firstImage, CarImage secondImage) {
            this.firstImage = firstImage;
            this.secondImage = secondImage;
        }

        void setVisible(boolean visible) {
            firstImage.setVisible(visible);
            secondImage.setVisible(visible);
        }

    }

    protected enum StarImage {
        ALL_EMPTY(55019), ONE_HALF(55020), ONE_FULL(55021),
        ONE_FULL_ONE_HALF(55022), TWO_FULL(55023),
        TWO_FULL_ONE_HALF(55024), THREE_FULL(55025),
        THREE_FULL_ONE_HALF(55026), FOUR_FULL(55027),
        FOUR_FULL_ONE_HALF(55028), FIVE_FULL(55029);

        /**
         * Gets the corresponding image for the given stars rating. If the given ratio is not in
         * range (0.0; 5.0], {@link #ALL_EMPTY} will be returned.
         *
         * @param ratio rating in stars
         * @return the corresponding image for the given stars rating
         */
        static StarImage forRatio(double ratio) {
            StarImage res;
            // Each bucket includes its upper bound: 0.5 gives ONE_HALF, 0.7 and 1.0 give ONE_FULL,
            // and 1.5 gives ONE_FULL_ONE_HALF. NaN fails every comparison and ends in the last
            // branch.
            if (ratio <= 0.0) {
                res = ALL_EMPTY;
            } else if (ratio <= 0.5) {
                res = ONE_HALF;
            } else if (ratio <= 1.0) {
                res = ONE_FULL;
            } else if (ratio <= 1.5) {
                res = ONE_FULL_ONE_HALF;
            } else if (ratio <= 2.0) {
                res = TWO_FULL;
            } else if (ratio <= 2.5) {
                res = TWO_FULL_ONE_HALF;
            } else if (ratio <= 3.0) {
                res = THREE_FULL;
            } else if (ratio <= 3.5) {
                res = THREE_FULL_ONE_HALF;
            } else if (ratio <= 4.0) {
                res = FOUR_FULL;
            } else if (ratio <= 4.5) {
                res = FOUR_FULL_ONE_HALF;
            } else if (ratio <= 5.0) {
                res = FIVE_FULL;
            } else {
                // Ratios above 5.0 are logged and shown as ALL_EMPTY, so the caller always gets a
                // non-null image.
                sLogger.warn("Received invalid stars %f, returning null", ratio);
                res = ALL_EMPTY;
            }
            return res;
        }

        private final int mImageId;

        StarImage(final int imageId) {
            mImageId = imageId;
        }

        int getImageId() {
            return mImageId;
        }

        /**
         * The enum alternates whole and half steps starting at ALL_EMPTY with ordinal 0, so an odd
         * ordinal marks a half star image. For example, ONE_HALF is 1 and ONE_FULL_ONE_HALF is 3.
         */
        boolean isHalfStarImage() {
            return this.ordinal() % 2 != 0;
        }
    }

    private class BMWStarWinAnimation extends StarWinAnimation {

        /**
         * Volatile because it is written from the car thread and polled by the animation thread.
         */
        private volatile boolean cancelRequested;


        @Override
        public void runAnimation() {
            cancelRequested = true;
        }

        @Override
        protected void onRunError(final Exception e) {
            sLogger.error(e, "Error during the star win animation.");
            // After a failure, all stages are hidden, because it is not known which one was left
            // visible.
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    for (int i = 0; i < mAnimationStages.length; i++) {
                        mAnimationStages[i].setVisible(false);
                    }
                }
            });
            // Clearing the flag lets later star gains trigger a new animation.
            mStarWinAnimationRunning = false;
        }

        @Override
        public void run() {
            // Set on the animation thread itself. The flag becomes true only once this thread is
            // running, not when start() is called.
            mStarWinAnimationRunning = true;
            sLogger.info("Starting star win animation...");
            // Five stages are shown for 500 ms each, about 2.5 s in total. Each stage hides the
            // previous one, so at most one stage is visible at a time.
            for (int i = 0; i < mAnimationStages.length; i++) {
                final int stageIndex = i;
                // stageIndex is a final copy because the posted runnable runs later on the car
                // thread, after the loop variable has moved on.
                getCarApplication().runOnCarThread(new Runnable() {

                    @Override
                    public void run() {
                        if (stageIndex > 0) {
                            mAnimationStages[stageIndex - 1].setVisible(false);
                        }
                        mAnimationStages[stageIndex].setVisible(true);
                    }
                });
                try {
                    sleep(500L);
                } catch (InterruptedException e) {
                    sLogger.error("Internal threading issue.");
                }

                // The flag is checked only after each sleep, so a request can take up to 500 ms to
                // take effect. On exit, the currently shown stage is hidden.
                if (cancelRequested) {
                    sLogger.info("Star win animation cancelled.");
                    getCarApplication().runOnCarThread(new Runnable() {

                        @Override
                        public void run() {
                            mAnimationStages[stageIndex].setVisible(false);
                        }
                    });
                    mStarWinAnimationRunning = false;
                    return;
                }
            }
            // Hides the last stage, which the loop left visible.
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    mAnimationStages[mAnimationStages.length - 1].setVisible(false);
                }
            });
            sLogger.info("Star win animation finished.");
            mStarWinAnimationRunning = false;
        }
    }

    /**
     * Image shown at the character position before any rating arrives. It equals the value
     * getCharacterImage returns for ratios below 1.0.
     */
    protected static final int INITIAL_CHARACTER_IMAGE_ID = 55031;

    protected static final Logger sLogger = Logger.getLogger("connected.analyser");

    protected CarImage mAcceleratingImage;

    protected CarImage mBonusImage;

    protected CarLabel mBonusPointsLabel;

    protected CarImage mBrakingImage;

    protected CarImage mCharacterImage;

    protected int mCurrentBonusPoints;

    protected double mCurrentEcoRangeWon;

    protected CarImage mEcoRangeWonImage;

    protected CarImage mShiftingImage;

    protected StarWinAnimation mStarWinAnimation;

    /**
     * Volatile because the animation thread writes it and the car thread reads it in
     * shouldTriggerStarWinAnimation and updateCharacterRatioDisplay.
     */
    protected volatile boolean mStarWinAnimationRunning;

    protected Runnable mUIUpdater;

    protected boolean termsAndConditionsAccepted;

    /** the eco tip label */
    private CarLabel mEcoTipLabel;

    /** the scheduled executor that defines the rate of updates of the UI */
    private ScheduledThreadPoolExecutor mExecutor;

    /** label describing the range won so far based on driving style just now */
    private CarLabel mEcoRangeWonLabel;

    /** button switching analyser on or off */
    CarToolbarButton mActivationButton;

    /** button for the allstar mode */
    protected CarToolbarButton mAllstarModeButton;

    /** label indicating how to switch analyzer on/off */
    private CarLabel mActivationHintLabel;

    /** short version of label indicating how to switch analyzer on/off */
    private CarLabel mActivationHintShortLabel;

    /** button showing the highscore list */
    private CarToolbarButton mHighscoreButton;

    /** flag for visibility state of the eco tip */
    private boolean mEcoTipVisible = true;

    /** flag for visibility state of the activation hint */
    protected boolean mActivationHintVisible;

    /** flag for visibility state of the eco range won label */
    protected boolean mEcoRangeWonVisible;

    /** categories that are taken into account in the current state */
    protected Categories mDisplayedCategories = Categories.EXCLUDING_SHIFITING;

    /** stores the currently displayed image id at character position */
    protected int mCurrentCharacterImageId = INITIAL_CHARACTER_IMAGE_ID;

    /** current state of shifting stars */
    private StarImage mCurrentShiftingStarImage = StarImage.ALL_EMPTY;

    /** current state of braking stars */
    private StarImage mCurrentBrakingStarImage = StarImage.ALL_EMPTY;

    /** current state of acceleration stars */
    private StarImage mCurrentAcceleratingStarImage = StarImage.ALL_EMPTY;

    /** stores whether ecoRangeWon was updated by trip info. */
    protected boolean mEcoRangeWonAvailable;

    /**
     * Id of the icon currently shown for the eco tip. It lets showEcoTip skip resending an
     * unchanged image.
     */
    private int mCurrentEcoTipIconId;

    /** The text id of the currently displayed eco tip. */
    private int mCurrentEcoTipTextId;

    /** the images involved in the animation indicating that points have been won */
    AnimationStage[] mAnimationStages;

    /** the label for the shifting category */
    protected CarLabel mShiftingLabel;

    /**
     * Cds Listener to receive information about car's distance units From the CDS.
     */
    protected final VehicleUnitsListener mVehicleUnitsListener = new VehicleUnitsListener() {

        @Override
        public void onVehicleUnitsChanged(final VehicleUnits vehicleUnits) {
            // Only BMW shows the eco range won. Until a trip value has arrived, the "--"
            // placeholder is kept rather than replaced with a stale number.
            if (Connected.carBrand == CarBrand.BMW) {
                if (!mEcoRangeWonAvailable) {
                    return;
                }
                getCarApplication().runOnCarThread(new Runnable() {

                    @Override
                    public void run() {
                        // Reformats the last received value with the new unit. The value itself is
                        // not converted.
                        updateEcoRangeWonLabel(mCurrentEcoRangeWon, vehicleUnits.distance);
                    }
                });
            }
        }
    };

    /**
     * Adjusts the display suitable for the Eco pro tips if necessary.
     *
     * @param ecoTip
     *            the current ecoTip, must not be {@code null}
     */
    private void handleEcoTip(final EcoTipAnalysis ecoTip) {
        EcoTipResource res = EcoTipResource.forTip(getCarApplication().getAndroidContext(),
                ecoTip.getCurrentTip());
        // A tip with no resource counts as no tip, and any shown tip is hidden.
        if (res != null) {
            showEcoTip(res);
        } else {
            hideEcoTip();
        }
    }

    /**
     * Hides the eco tip.
     */
    private void hideEcoTip() {
        setEcoTipVisibility(false);
    }

    /**
     * Sets the visibility state of the label for the activation hint. If {@code visible} is {@code
     * false}, the activation hint won't be shown, thus invisible no matter what its state is.
     * Otherwise it may define the state.
     *
     * @param visible
     *            the visibility state
     */
    private void setActivationHintVisibility(final boolean visible) {
        // The hint is never shown while the analyser is inactive. The cached flag skips widget
        // calls when nothing changes.
        final boolean activationVisible = visible && isAnalyserActive();
        if (mActivationHintVisible != activationVisible) {
            mActivationHintVisible = activationVisible;
            mActivationHintLabel.setVisible(activationVisible);
            mActivationHintShortLabel.setVisible(activationVisible);
        }
    }

    /**
     * Sets the visibility state of the eco tip. If {@code visible} is {@code false}, the eco
     * tip won't be shown, thus invisible no matter what its state is. Otherwise it may define
     * whether the eco tip should be shown or not.
     *
     * @param visible
     *            the visibility state
     */
    private void setEcoTipVisibility(final boolean visible) {
        // While the analyser is inactive, the tip is always hidden regardless of visible. The
        // field starts as true, so the first hide really reaches the widgets.
        final boolean ecoTipVisible = visible && isAnalyserActive();
        if (mEcoTipVisible != ecoTipVisible) {
            mEcoTipVisible = ecoTipVisible;
            mEcoTipLabel.setVisible(ecoTipVisible);
            mBonusImage.setVisible(ecoTipVisible);
            // The eco tip and the eco range won share the screen area and exclude each other.
            // Showing one hides the other, and the cached flags stop the mutual calls from
            // recursing.
            if (ecoTipVisible) {
                hideEcoRangeWon();
            }
        }
    }

    /**
     * Shows the specified eco tip resource.
     */
    private void showEcoTip(final EcoTipResource res) {
        // Eco tips are only shown in ECO_PRO mode. In any other mode, the tip is hidden even if a
        // resource exists.
        if (getCurrentVehicleMode() != DrivingVehicleMode.ECO_PRO) {
            setEcoTipVisibility(false);
            sLogger.warn("Not showing eco tip as driving mode is %s", getCurrentVehicleMode());
        } else {
            final int textId = res.getTextId();
            final int iconId = res.getImageId();

            // Only changed ids are sent to the widgets, which avoids redundant updates every
            // second.
            if (mCurrentEcoTipIconId != iconId) {
                mBonusImage.setImageValue(iconId);
                mCurrentEcoTipIconId = iconId;
            }
            if (mCurrentEcoTipTextId != textId) {
                mEcoTipLabel.setModelValue(textId);
                mCurrentEcoTipTextId = textId;
            }
            setEcoTipVisibility(true);
        }
    }

    /**
     * Creates, initializes and starts the executor that basically defines the rate of updates to
     * the UI.
     */
    private void startUIUpdates() {
        sLogger.debug("Starting main state ui updates...");
        // Any earlier executor is shut down first, so at most one updater runs after repeated
        // resumes.
        if (mExecutor != null) {
            mExecutor.shutdownNow();
        }
        mExecutor = new ScheduledThreadPoolExecutor(1);
        try {
            // One update per second, starting immediately. The updater only posts work to the car
            // thread, so widgets are not touched from the executor thread.
            mExecutor.scheduleAtFixedRate(mUIUpdater, 0, 1, TimeUnit.SECONDS);
        } catch (final RuntimeException e) {
            sLogger.error(e, "Error during the execution of the ui updater");
        }
    }

    /**
     * Stops the driving analysis.
     */
    final void stopAnalyser() {
        getCarApplication().getDrivingAnalysisController().stopTrip();
    }

    /**
     * Stops the UI update process.
     */
    private void stopUIUpdates() {
        sLogger.debug("Stopping main state ui updates...");
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            // Cleared so a later startUIUpdates builds a fresh executor, because a shut-down
            // executor cannot be reused.
            mExecutor = null;
        }
    }

    /**
     * Updates the image set as the background for the given {@code CarImage} regarding to the
     * given star image.
     *
     * @param carImage
     *            the {@code CarImage} that shows the image
     * @param imageId
     *            the star image to show
     */
    private void updateCarImage(final CarImage carImage, final StarImage imageId) {
        carImage.setImageValue(imageId.getImageId());
    }

    /**
     * Updates the eco range won in the UI taking the distance unit into account.
     *
     * @param points
     *            the eco range won to show
     */
    final void updateEcoRangeWonLabel(double points, Unit.Distance unitDistance) {
        final int resUnitId =
                unitDistance == Unit.Distance.MILES ? R.string.unit_miles : R.string.unit_kilometers;
        final String unit =
                getCarApplication().getAndroidContext().getString(resUnitId);
        sLogger.debug("Updating ecoRangeWon label with value %f and distance unit %s", points,
                unitDistance);
        // Locale.UK fixes the decimal point regardless of device locale. For example, 12.34
        // becomes "+12.3 " followed by the localized unit string.
        mEcoRangeWonLabel.setText(String.format(Locale.UK, "+%.1f %s", points, unit));
    }

    @Override
    public AnalyserCarApplication getCarApplication() {
        return (AnalyserCarApplication) super.getCarApplication();
    }

    /**
     * The lower two bounds are exclusive and the upper two inclusive. For example, 0.99 gives
     * 55031, 1.0 and 1.99 give 55032, 2.0 and 3.0 give 55033, 3.5 and 4.0 give 55034, and anything
     * above 4.0 gives 55035.
     */
    protected int getCharacterImage(double ratio) {
        if (ratio < 1.0) {
            return 55031;
        }
        if (ratio < 2.0) {
            return 55032;
        }
        if (ratio <= 3.0) {
            return 55033;
        }
        if (ratio <= 4.0) {
            return 55034;
        }
        return 55035;
    }

    protected DrivingVehicleMode getCurrentVehicleMode() {
        return getCarApplication().getLastVehicleMode();
    }

    @Override
    public int getStateId() {
        return 72;
    }

    protected void hideActivationHint() {
        setActivationHintVisibility(false);
    }

    protected void hideEcoRangeWon() {
        setEcoRangeWonVisibility(false);
    }

    protected boolean isAnalyserActive() {
        final DrivingAnalysisController controller =
                getCarApplication().getDrivingAnalysisController();
        return controller != null && controller.isActive();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus and the CDS manager so that no event reaches this destroyed
        // activity's widgets.
        AnalyserCarApplication.BUS.unregister(this);
        getCarApplication().getCdsManager().removeVehicleUnitsListener(mVehicleUnitsListener);
    }

    @Override
    public void onInitialize() {
        super.onInitialize();

        // The updater runs on the executor thread and only posts the actual update to the car
        // thread. It reads the latest event from the application at each tick.
        mUIUpdater = new Runnable() {

            @Override
            public void run() {
                getCarApplication().runOnCarThread(new Runnable() {
                    @Override
                    public void run() {
                        updateMainState(getCarApplication().getMainStateUpdateEvent());
                    }
                });
            }
        };
        termsAndConditionsAccepted =
                AnalyserPreferences.isTermsAccepted(getCarApplication().getAndroidContext());
        sLogger.debug("Terms and conditions accepted? %b", termsAndConditionsAccepted);
        final CarImage animationStage1First = (CarImage) findWidgetById(107);
        final CarImage animationStage2First = (CarImage) findWidgetById(111);
        final CarImage animationStage3First = (CarImage) findWidgetById(114);
        final CarImage animationStage4First = (CarImage) findWidgetById(116);
        final CarImage animationStage5First = (CarImage) findWidgetById(118);
        final CarImage animationStage1Second =
                (CarImage) findWidgetById(109);
        final CarImage animationStage2Second =
                (CarImage) findWidgetById(113);
        final CarImage animationStage3Second =
                (CarImage) findWidgetById(115);
        final CarImage animationStage4Second =
                (CarImage) findWidgetById(117);
        final CarImage animationStage5Second =
                (CarImage) findWidgetById(119);

        // The order of this array is the order in which the win animation steps through the
        // stages.
        mAnimationStages = new AnimationStage[] {
                new AnimationStage(animationStage1First, animationStage1Second),
                new AnimationStage(animationStage2First, animationStage2Second),
                new AnimationStage(animationStage3First, animationStage3Second),
                new AnimationStage(animationStage4First, animationStage4Second),
                new AnimationStage(animationStage5First, animationStage5Second)
        };

        mCharacterImage = (CarImage) findWidgetById(74);
        mBrakingImage = (CarImage) findWidgetById(70);
        mShiftingImage = (CarImage) findWidgetById(68);
        mShiftingLabel = (CarLabel) findWidgetById(75);
        mAcceleratingImage = (CarImage) findWidgetById(76);
        mEcoTipLabel = (CarLabel) findWidgetById(98);
        mBonusImage = (CarImage) findWidgetById(78);
        mEcoRangeWonImage = (CarImage) findWidgetById(137);
        mActivationHintLabel = (CarLabel) findWidgetById(100);
        mActivationHintShortLabel = (CarLabel) findWidgetById(122);
        mBonusPointsLabel = (CarLabel) findWidgetById(81);
        mActivationButton = (CarToolbarButton) findWidgetById(82);
        mEcoRangeWonLabel = (CarLabel) findWidgetById(139);
        mHighscoreButton = (CarToolbarButton) findWidgetById(85);
        mAllstarModeButton = (CarToolbarButton) findWidgetById(20);

        mHighscoreButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(final CarButton button) {
                final Bundle bundle = new Bundle();
                // The highscore screen is told to reset when the analyser is not active.
                bundle.putBoolean("reset", !isAnalyserActive());
                startCarActivity(HighscoreCarActivity.class, bundle);
            }
        });
        mActivationButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(final CarButton button) {
                // The button is disabled while the state changes, so repeated clicks cannot start
                // overlapping toggles.
                mActivationButton.setEnabled(false);

                sLogger.debug("Enabling analyser: %s", !isAnalyserActive() ? "true" : "false");
                AnalyserPreferences.setAnalyserActive(getCarApplication().getAndroidContext(),
                        !isAnalyserActive());
                if (isAnalyserActive()) {
                    stopAnalyser();
                    reset();
                } else {
                    startAnalyser();
                }
                updateActivationButton();
                mActivationButton.setEnabled(true);
            }
        });

        // Highscores and, on MINI, the allstar mode are offered only after the terms have been
        // accepted.
        mHighscoreButton.setVisible(termsAndConditionsAccepted);

        // differentiate behavior between debug and release build
        if (Connected.isDebugMode()) {
            final CarToolbarButton modeButton =
                    (CarToolbarButton) findWidgetById(133);
            modeButton.setVisible(true);
        }

        if (Connected.carBrand == CarBrand.MINI) {
            mAllstarModeButton.setVisible(termsAndConditionsAccepted);
        } else if (Connected.carBrand == CarBrand.BMW) {
            resetEcoRangeWon();
        }
        updateActivationButton();

        // If engine info is already there, it is applied at once. Otherwise, a listener applies it
        // when it arrives, on the car thread because widgets are changed.
        if (DataHolder.getInstance().getEngineInfo() != null) {
            updateUIWithGearProperty(DataHolder.getInstance().getEngineInfo());
        } else {
            DataHolder.getInstance().setListener(new EngineInfoCDSListener() {

                @Override
                public void onEngineInfoChanged() {
                    getCarApplication().runOnCarThread(new Runnable() {
                        @Override
                        public void run() {
                            updateUIWithGearProperty(DataHolder.getInstance().getEngineInfo());
                        }
                    });
                }
            });
        }

        // Listeners and bus registration come last, after all widgets are looked up, because their
        // callbacks touch those widgets.
        getCarApplication().getCdsManager().deliverCurrentVehicleUnits(86,
                mVehicleUnitsListener);
        getCarApplication().getCdsManager().addVehicleUnitsListener(mVehicleUnitsListener);

        AnalyserCarApplication.BUS.register(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        // UI updates stop while paused. onResume starts them again.
        stopUIUpdates();

    }

    /**
     * Handles the sending of {@link com.sysalio.connected.analyser.event.RefuelingEvent}s.
     * When receiving such an event, the eco range won is reset.
     *
     * @param event
     *            the received {@link com.sysalio.connected.analyser.event.RefuelingEvent}
     */
    @Subscribe
    public void onRefuelingEvent(final RefuelingEvent event) {
        // Bus events may arrive off the car thread, so the reset is posted there.
        getCarApplication().runOnCarThread(new Runnable() {

            @Override
            public void run() {
                sLogger.info("Received RefuelingEvent.");
                resetEcoRangeWon();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button is refreshed on resume because the analyser state may have changed while the
        // screen was paused.
        updateActivationButton();
        startUIUpdates();
    }

    /**
     * Returns the screen to its empty state: zero stars, no range, no tip and no hint. The
     * analysis is then set up again.
     */
    protected void reset() {
        mCurrentBonusPoints = 0;
        updateStarsNoAnimation(0.0, 0.0, 0.0, 0.0);
        hideEcoRangeWon();
        resetEcoRangeWon();
        hideEcoTip();
        hideActivationHint();
        getCarApplication().setupAnalysis();
    }

    /**
     * Resets the {@code ecoRangeWon} label.
     */
    protected void resetEcoRangeWon() {
        sLogger.debug("Resetting ecoRangeWon to not available.");
        // The "--" placeholder stands for "no value". mEcoRangeWonAvailable stays false until
        // updateMainState stores a trip value.
        mEcoRangeWonLabel.setText("--");
        mEcoRangeWonAvailable = false;
    }

    protected void setCharacterImageIfApplicable(int imageId) {
        mCharacterImage.setImageValue(imageId);
    }

    protected void setEcoRangeWonVisibility(final boolean visible) {
        // While the analyser is inactive, the range is always hidden.
        final boolean ecoRangeWonVisible = visible && isAnalyserActive();
        if (mEcoRangeWonVisible != ecoRangeWonVisible) {
            mEcoRangeWonVisible = ecoRangeWonVisible;
            mEcoRangeWonImage.setVisible(ecoRangeWonVisible);
            mEcoRangeWonLabel.setVisible(ecoRangeWonVisible);
            if (ecoRangeWonVisible) {
                hideEcoTip();
            }
        }
    }

    /**
     * Tells if the win animation should automatically trigger because a new state (number of
     * stars) was reached.
     *
     * @param previousStars
     *            the stage of the previous state
     * @param nextStars
     *            the stage of the stars after the update
     * @return {@code true} if the animation should run otherwise {@code false}
     */
    protected boolean shouldTriggerStarWinAnimation(
            StarImage previousStars, StarImage nextStars) {
        // compareTo follows declaration order, so only a strictly higher star image counts as a
        // win. For BMW, only landing on a whole star counts. No new animation starts while one is
        // running or while an eco tip covers the screen.
        return nextStars != StarImage.ALL_EMPTY
                && (Connected.carBrand != CarBrand.BMW || !nextStars.isHalfStarImage())
                && nextStars.compareTo(previousStars) > 0 && !mStarWinAnimationRunning
                && !mEcoTipVisible;
    }

    protected void showActivationHint() {
        setActivationHintVisibility(true);
    }

    protected void showEcoRangeWon() {
        setEcoRangeWonVisibility(true);
    }

    protected void startAnalyser() {
        getCarApplication().getDrivingAnalysisController().startTrip();
        AnalyserCarApplication carApplication = getCarApplication();
        if (carApplication.getLastDrivingStyle() != null) {
            DrivingStyle style = carApplication.getLastDrivingStyle();
            updateStarsNoAnimation(
                    style.accelerating,
                    style.braking,
                    style.shifting, carApplication.getRoadStars());
            updateMainState(
                    style.accelerating, style.braking, style.shifting,
                    carApplication.getRoadStars(), carApplication.getEcoRangeWon(),
                    carApplication.getVehicleDistance(), true);
        }
    }

    protected void triggerStarWinAnimation() {
        mStarWinAnimation = new BMWStarWinAnimation();
        mStarWinAnimation.start();
    }

    protected void triggerStarWinAnimationIfNecessary(StarImage previousStars,
            StarImage nextStars) {
        if (shouldTriggerStarWinAnimation(previousStars, nextStars)) {
            triggerStarWinAnimation();
        }
    }

    /**
     * Updates the number of stars displayed for the accelerating category.
     *
     * @param ratio
     *            the rating in stars
     */
    protected void updateAcceleratingImage(double ratio) {
        // Nothing happens when the bucket is unchanged. The animation check must run before the
        // current state is overwritten, because it compares old with new.
        final StarImage desiredState = StarImage.forRatio(ratio);
        if (mCurrentAcceleratingStarImage != desiredState) {
            triggerStarWinAnimationIfNecessary(
                    mCurrentAcceleratingStarImage, desiredState);
            mCurrentAcceleratingStarImage = desiredState;
            sLogger.info("Stars for accelerating image now on ratio %f", ratio);
            updateCarImage(mAcceleratingImage, desiredState);
        }
    }

    protected void updateActivationButton() {
        int imageId;
        int numericValue;
        // Each analyser state has its own image and numeric value. The checked state mirrors
        // isAnalyserActive.
        if (isAnalyserActive()) {
            imageId = 55001;
            numericValue = 22;
        } else {
            imageId = 55016;
            numericValue = 41;
        }
        mActivationButton.setImageId(imageId);
        mActivationButton.setNumericValue(numericValue);
        mActivationButton.setChecked(isAnalyserActive());
    }

    /**
     * Updates the number of stars shown for the braking category.
     *
     * @param ratio
     *            the corresponding rating in stars
     */
    protected void updateBrakingImage(double ratio) {
        final StarImage desiredState = StarImage.forRatio(ratio);
        // Same order as for accelerating: compare first, then store, then draw.
        if (mCurrentBrakingStarImage != desiredState) {
            triggerStarWinAnimationIfNecessary(mCurrentBrakingStarImage, desiredState);
            mCurrentBrakingStarImage = desiredState;
            sLogger.info("Stars for braking image now on ratio %f", ratio);
            updateCarImage(mBrakingImage, desiredState);
        }
    }

    /**
     * Updates a ratio display shown at the character position in the UI taking the given
     * {@code ratio} into account.
     *
     * @param ratio
     *            a double telling the average number of stars
     */
    protected void updateCharacterRatioDisplay(double ratio, boolean drivingStyleActive) {
        sLogger.debug("Updating character image...");

        int characterImageId = 0;
        EcoTipAnalysis ecoTip = getCarApplication().getDrivingAnalysisController().getEcoTip();
        // For BMW, an active eco tip takes the character position with its own icon, instead of
        // the rating.
        if (Connected.carBrand == CarBrand.BMW && ecoTip.hasActiveTip()) {
            characterImageId = EcoTipResource.iconIdFor(ecoTip.getCurrentTip());
        } else {
            double starNum = ratio;
            if (Connected.carBrand == CarBrand.BMW) {
                // When the driving style values are not used unchanged, the summed malus is spread
                // over the displayed categories. For example, malus 1.0 + 0.5 over 2 categories
                // lowers a ratio of 3.0 by 0.75, to 2.25.
                if (!drivingStyleActive) {
                    final double malusStars =
                            ecoTip.getAccelerationMalus() + ecoTip.getBrakeMalus();
                    final double malusForFullDrivingStyleStars;
                    if (mDisplayedCategories == Categories.INCLUDING_SHIFTING) {
                        malusForFullDrivingStyleStars =
                                malusStars + ecoTip.getGearMalus();
                    } else {
                        malusForFullDrivingStyleStars = malusStars;
                    }
                    starNum -= malusForFullDrivingStyleStars / mDisplayedCategories.getNumber();
                }
                // The result is clamped at zero, so a large malus shows the lowest image rather
                // than a negative ratio.
                if (starNum < 0) {
                    starNum = 0;
                }
            }
            characterImageId = getCharacterImage(starNum);
        }
        if (Connected.carBrand == CarBrand.BMW) {
            handleEcoTip(ecoTip);
            // A visible eco tip cancels a running win animation, because both would compete for
            // the screen.
            if (mEcoTipVisible && mStarWinAnimationRunning) {
                sLogger.info("Cancelling star win animation.");
                mStarWinAnimation.runAnimation();
            }
        }
        // An id of 0 means no image was resolved, so the current image is kept.
        if (mCurrentCharacterImageId != characterImageId && characterImageId != 0) {
            mCurrentCharacterImageId = characterImageId;
            sLogger.info("Character image now based on ratio %f - image %d", ratio, characterImageId);
            setCharacterImageIfApplicable(characterImageId);
        } else {
            sLogger.debug("Update of character image not necessary. current character image id: %d "
                    + "- calculated character image id: %d", mCurrentCharacterImageId,
                    characterImageId);
        }

    }

    /**
     * Updates all categories, the character image, the eco tip and the eco range won display.
     *
     * @param acceleratingStars the stars for accelerating
     * @param brakingStars the stars for braking
     * @param shiftingStars the stars for shifting
     * @param roadSignStars the stars for the character image
     * @param ecoRangeWon the eco range won
     * @param unitDistance the distance unit of the eco range won
     * @param drivingStyleActive whether the driving style values are used unchanged
     */
    protected void updateMainState(double acceleratingStars, double brakingStars,
            double shiftingStars,
            double roadSignStars,
            final double ecoRangeWon, final Unit.Distance unitDistance,
            boolean drivingStyleActive) {
        final DrivingVehicleMode vehicleMode = getCurrentVehicleMode();
        // Debug builds only: a compact summary of the inputs is kept in Constants.cachedValue.
        if (Connected.isDebugMode()) {
            Constants.cachedValue = String.format("[UI] s:%d/%d/%d/%d,a:%s,m:%s,e:%f",
                    (int) acceleratingStars,
                    (int) brakingStars, (int) shiftingStars, (int) roadSignStars,
                    drivingStyleActive ? "1" : "0", vehicleMode, ecoRangeWon);
        }
        // An inactive analyser always shows the default state: zero stars and no range, tip or
        // hint.
        if (!isAnalyserActive()) {
            sLogger.debug("Showing default state as analyser is inactive (trip not started)");
            hideEcoRangeWon();
            resetEcoRangeWon();
            hideEcoTip();
            hideActivationHint();
            updateStarsNoAnimation(0, 0, 0, 0);
        } else {
            if (vehicleMode != DrivingVehicleMode.ECO_PRO) {
                // On MINI, an INVALID mode hides only the hint. Any other non-ECO_PRO mode hides
                // the range and tip, and shows the hint when a mode is known.
                if (Connected.carBrand != CarBrand.MINI || vehicleMode != DrivingVehicleMode.INVALID) {
                    sLogger.debug("Vehicle mode is not eco pro but %s",
                            vehicleMode);
                    hideEcoRangeWon();
                    hideEcoTip();
                    if (vehicleMode != null) {
                        showActivationHint();
                    }
                } else {
                    hideActivationHint();
                }
            } else {
                hideActivationHint();
            }
            if (Connected.carBrand == CarBrand.BMW) {
                final EcoTipAnalysis ecoTip = getCarApplication()
                        .getDrivingAnalysisController()
                        .getEcoTip();
                // For BMW, when the style values are not used unchanged, each category is replaced
                // by the excess computed by the eco tip analysis.
                if (!drivingStyleActive) {
                    acceleratingStars = ecoTip.getAccelerationExcess(acceleratingStars);
                    brakingStars = ecoTip.getBrakeExcess(brakingStars);
                    shiftingStars = ecoTip.getGearExcess(shiftingStars);
                    sLogger.debug("Stars after EcoTips: Accelerating: %f, Shifting: %f, Braking: %f",
                            acceleratingStars, shiftingStars, brakingStars);
                }
            }

            // Shifting is drawn only when that category is displayed, that is, with a manual
            // gearbox.
            if (mDisplayedCategories == Categories.INCLUDING_SHIFTING) {
                updateShiftingImage(shiftingStars);
            }

            updateBrakingImage(brakingStars);
            updateAcceleratingImage(acceleratingStars);
            // The character display runs after the categories. It also resolves the eco tip, so
            // mEcoTipVisible is up to date for the range check below.
            updateCharacterRatioDisplay(roadSignStars, drivingStyleActive);

            // With a hint shown, an unknown mode or a non-BMW brand, the range stays unavailable
            // and its label keeps its previous text.
            if (mActivationHintVisible || vehicleMode == null
                    || Connected.carBrand != CarBrand.BMW) {
                return;
            }
            // The value is stored so that a later unit change can redraw it without a new trip
            // update.
            mCurrentEcoRangeWon = ecoRangeWon;
            mEcoRangeWonAvailable = true;
            // if an eco tip is shown that is more important than showing the range
            if (!mActivationHintVisible && !mEcoTipVisible) {
                showEcoRangeWon();
            }
            updateEcoRangeWonLabel(mCurrentEcoRangeWon, unitDistance);
        }
    }

    /**
     * Updates all categories based on the provided {@link com.sysalio.connected.analyser.event.MainStateUpdateEvent}
     *
     * @param event the main state update event
     */
    protected void updateMainState(MainStateUpdateEvent event) {
        sLogger.info("Updating UI; MainStateUpdateEvent: %s", event);
        updateMainState(event.getAcceleratingStars(),
                event.getBrakingStars(),
                event.getShiftingStars(),
                event.getCharacterStars(),
                event.getEcoRangeWon(), event.getUnitDistance(), event.isDrivingStyleActive());
    }

    /**
     * Updates the stars displayed for the shifting category.
     *
     * @param ratio
     *            the rating in stars
     */
    protected void updateShiftingImage(double ratio) {
        final StarImage desiredState = StarImage.forRatio(ratio);
        // Same order as for accelerating: compare first, then store, then draw.
        if (mCurrentShiftingStarImage != desiredState) {
            triggerStarWinAnimationIfNecessary(mCurrentShiftingStarImage, desiredState);
            mCurrentShiftingStarImage = desiredState;
            sLogger.info("Stars for shifting image now on ratio %f", ratio);
            updateCarImage(mShiftingImage, desiredState);
        }
    }

    /**
     * Draws and stores the star images directly. Because the stored state matches, the next
     * regular update does not treat this jump as a win and no animation runs.
     */
    protected void updateStarsNoAnimation(
            double accelerationRatio,
            double brakingRatio,
            double gearRatio, double characterRatio) {
        updateCarImage(mAcceleratingImage,
                StarImage.forRatio(accelerationRatio));
        mCurrentAcceleratingStarImage = StarImage.forRatio(accelerationRatio);

        updateCarImage(mBrakingImage, StarImage.forRatio(brakingRatio));
        mCurrentBrakingStarImage = StarImage.forRatio(brakingRatio);

        if (mDisplayedCategories == Categories.INCLUDING_SHIFTING) {
            updateCarImage(mShiftingImage, StarImage.forRatio(gearRatio));
            mCurrentShiftingStarImage = StarImage.forRatio(gearRatio);
        }
        // Passing true keeps the character ratio free of any malus adjustment.
        updateCharacterRatioDisplay(characterRatio, true);
    }

    /**
     * Adjusts the view elements concerning the gear property to the given {@code engineInfo}.
     *
     * @param engineInfo
     *            the current engine informations, may be {@code null}
     */
    protected void updateUIWithGearProperty(final EngineInfo engineInfo) {
        if (engineInfo == null) {
            sLogger.warn("Did not get engine info.");
            return;
        }
        sLogger.info("Got engine info. Gearbox type is %s.", engineInfo.gearboxType);
        int gearImageResource;
        // The layout follows hasManualGearbox. engineInfo itself is only checked for null and
        // logged.
        final boolean manualGearbox = getCarApplication().hasManualGearbox();
        // update the visibility change of the affected UI components
        if (manualGearbox) {
            gearImageResource = 55081;
            // The shifting category counts only with a manual gearbox. This changes both drawing
            // and the malus divisor in updateCharacterRatioDisplay.
            mDisplayedCategories = Categories.INCLUDING_SHIFTING;
        } else {
            gearImageResource = 55055;
            mDisplayedCategories = Categories.EXCLUDING_SHIFITING;
        }
        mShiftingImage.setVisible(manualGearbox);
        mShiftingLabel.setVisible(manualGearbox);

        // Only BMW shows the gear image at this widget.
        if (Connected.carBrand == CarBrand.BMW) {
            ((CarImage) findWidgetById(102))
                    .setImageValue(gearImageResource);
        }
    }

}
