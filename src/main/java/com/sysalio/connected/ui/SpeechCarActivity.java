/*
 * Drives a car-screen text-to-speech reader: it wires toolbar buttons to a SpeechManager, follows
 * the speech engine's events and state to enable buttons and show status, and gives subclasses
 * hooks for article navigation. onCreate must run before onStart, because onStart uses the speech
 * manager and button fields that onCreate sets. A restartable countdown decides what the
 * previous-article button does. Within the first PREVIOUS_DELAY_TIME_MILLIS of a readout, it goes
 * to the previous article. After that, it jumps back to the start of the current readout. The
 * countdown's timer thread posts its button update back to the car thread.
 */
package com.sysalio.connected.ui;

import android.os.Bundle;

import com.sysalio.connected.internal.speech.SpeechManager;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.WidgetManager;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarToolbarButton;

import java.util.Timer;
import java.util.TimerTask;

public abstract class SpeechCarActivity extends CarActivity {

    /**
     * Each run runs on the Timer's own thread and subtracts one interval from the shared
     * countdown. From 5000 in steps of 500, the tenth run, about 5000 ms after scheduling, reaches
     * 0. It then posts the flag change and button update to the car thread and cancels its own
     * timer, so it stops repeating.
     */
    class PreviousDelayTask extends TimerTask {
        @Override
        public void run() {
            mCountDown -= PREVIOUS_DELAY_UPDATE_INTERVAL;
            if (mCountDown <= 0) {
                getCarApplication().runOnCarThread(new Runnable() {
                    @Override
                    public void run() {
                        isRecentlyStarted = false;
                        updatePreviousArticleButton(true);
                    }
                });
                mTimer.cancel();
                mTimer.purge();
            }
        }
    }

    public static final String READOUT_TEXT = "readout";

    protected static final int PREVIOUS_DELAY_TIME_MILLIS = 5000;

    protected static final int PREVIOUS_DELAY_UPDATE_INTERVAL = 500;

    /**
     * The logger.
     */
    static final Logger sLogger = Logger.getLogger("connected.library.speech");

    /**
     * True while the countdown is running. Previous-article then means going to the previous
     * article instead of rewinding the current readout.
     */
    boolean isRecentlyStarted;

    /**
     * countdown in ms.
     */
    private int mCountDown;

    /**
     * Set by setReadoutValues. When reading the first article, the previous-article button stays
     * disabled during the countdown.
     */
    private boolean mIsReadingFirstArticle;

    /**
     * Set by setReadoutValues. When reading the last article, the next-article button stays
     * disabled.
     */
    private boolean mIsReadingLastArticle;

    /** Is started */
    boolean mIsStarted;

    private CarToolbarButton mNextArticleButton;

    private CarToolbarButton mNextParagraphButton;

    private CarToolbarButton mPlayPauseButton;

    private CarToolbarButton mPrevArticleButton;

    private CarToolbarButton mPrevParagraphButton;
    /**
     * SpeechManager instance for speech playback.
     */
    SpeechManager mSpeechManager;

    private CarImage mStatusImage;

    private CarLabel mStatusLabel;

    private Timer mTimer;

    /**
     * Set to true on the first ACTIVE or PAUSED state and cleared only in onStart. Once playback
     * has been active or paused, the status label and image stay visible until the activity starts
     * again.
     */
    private boolean mWasActiveWorkaround;

    public WidgetManager mWidgetManager;

    /**
     * Routes each engine event into a button refresh. onBlockChanged only refreshes the paragraph
     * buttons. onSpeechStopped also ends the readout or releases resources.
     */
    private final SpeechManager.TtsEventListener mOnTtsStartedListener = new SpeechManager.TtsEventListener() {

        /**
         * {@inheritDoc}
         */
        @Override
        public void onBlockChanged(int blockId, int maxId) {
            sLogger.debug("speech: onBlockChanged()", new Object[0]);
            enableButtons(true);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onSpeechFinished() {
            sLogger.debug("speech: onStopped()", new Object[0]);
            updateButtons();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onSpeechPaused() {
            sLogger.debug("speech: onPaused()", new Object[0]);
            updateButtons();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onSpeechResumed() {
            sLogger.debug("speech: onBusy()", new Object[0]);
            updateButtons();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onSpeechStarted() {
            sLogger.debug("speech: onStarted()", new Object[0]);

            updateButtons();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onSpeechStopped() {
            sLogger.debug("speech: onIdle()", new Object[0]);

            // mIsStarted is true only between onStart and onStop. A stop while the screen is shown
            // restarts the countdown and notifies the subclass. A stop after onStop frees the
            // speech resources.
            if (mIsStarted) {
                resetCountdown();
                onReadoutFinished();
            } else {
                // Release unused resources.
                mSpeechManager.release();
            }
            updateButtons();
        }

    };

    /**
     * With enable false, both paragraph buttons are disabled. With true, previous-paragraph is
     * enabled unless on the first block, and next-paragraph is enabled unless on the last block.
     */
    final void enableButtons(boolean enable) {
        boolean isReadingFirstBlock = !enable || mSpeechManager.isReadingFirstBlock();
        mPrevParagraphButton.setEnabled(!isReadingFirstBlock);

        boolean isReadingLastBlock =
                enable && mSpeechManager.isReadingLastBlock();
        if (isReadingLastBlock) {
            mNextParagraphButton.setEnabled(false);
        } else {
            mNextParagraphButton.setEnabled(enable);
        }
    }

    /**
     * During the countdown, this disables both article buttons and leaves navigation to the
     * subclass. Afterwards, it rewinds the current readout and restarts the full countdown, so a
     * second press within 5000 ms goes to the previous article.
     */
    final void handleOnPreviousArticleClicked() {

        if (isRecentlyStarted) {
            updateNextArticleButton(false);
            updatePreviousArticleButton(false);

            onPreviousArticleClicked();
        } else {
            onJumpingToBeginning();
            mSpeechManager.jumpToBegin();
            resetCountdown();
            startCountdown();
        }
    }

    /**
     * The casts assume each id maps to a widget of the given type in this state's layout.
     */
    private void initWidgets() {
        mPlayPauseButton = (CarToolbarButton) findWidgetById(4501);
        mNextParagraphButton =
                (CarToolbarButton) findWidgetById(4503);
        mPrevParagraphButton =
                (CarToolbarButton) findWidgetById(4502);
        mNextArticleButton = (CarToolbarButton) findWidgetById(4505);
        mPrevArticleButton = (CarToolbarButton) findWidgetById(4504);

        mPlayPauseButton.setSelectable(true);
        mNextParagraphButton.setSelectable(true);
        mPrevParagraphButton.setSelectable(true);
        mNextArticleButton.setSelectable(true);
        mPrevArticleButton.setSelectable(true);

        mStatusLabel = (CarLabel) findWidgetById(4507);
        mStatusImage = (CarImage) findWidgetById(4506);
    }

    /**
     * Restarts the countdown at the full delay and returns the previous-article button to its
     * previous-article behaviour. It does not schedule the timer; startCountdown does that.
     */
    final void resetCountdown() {
        sLogger.debug("resetCountdown()", new Object[0]);

        mCountDown = PREVIOUS_DELAY_TIME_MILLIS;

        isRecentlyStarted = true;
        updatePreviousArticleButton(true);
    }

    /**
     * Replaces any running timer so only one task counts down at a time. It does nothing once the
     * countdown has reached 0. When resuming after a pause with 3000 ms left, it continues from
     * 3000.
     */
    final void startCountdown() {
        if (mCountDown > 0) {
            PreviousDelayTask task = new PreviousDelayTask();
            if (mTimer != null) {
                mTimer.cancel();
                mTimer.purge();
            }
            mTimer = new Timer();
            mTimer.scheduleAtFixedRate(task, PREVIOUS_DELAY_UPDATE_INTERVAL,
                    PREVIOUS_DELAY_UPDATE_INTERVAL);
        }
    }

    /**
     * Cancels the timer but keeps mCountDown, so a later startCountdown resumes from the remaining
     * time.
     */
    final void stopCountdown() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
        }
    }

    /**
     * Sets every button and the status widgets from the engine's current state. BUSY and UNDEFINED
     * disable all controls. PAUSED and IDLE disable only the paragraph buttons.
     */
    final void updateButtons() {
        sLogger.debug("updateButtons(%d)", mSpeechManager.getSpeechEngineState().ordinal());
        switch (mSpeechManager.getSpeechEngineState()) {
            case ACTIVE:
                mWasActiveWorkaround = true;
                mPlayPauseButton.setImageId(58002);
                mPlayPauseButton.setNumericValue(59002);
                mPlayPauseButton.setEnabled(true);
                enableButtons(true);
                updateNextArticleButton(true);
                updatePreviousArticleButton(true);

                mStatusImage.setImageValue(58007);
                mStatusLabel.setModelValue(59007);
                break;
            case PAUSED:
                mWasActiveWorkaround = true;
                mPlayPauseButton.setImageId(58001);
                mPlayPauseButton.setNumericValue(59001);
                mPlayPauseButton.setEnabled(true);
                enableButtons(false);
                updateNextArticleButton(true);
                updatePreviousArticleButton(true);

                mStatusImage.setImageValue(58008);
                mStatusLabel.setModelValue(59008);
                break;
            case IDLE:
                mPlayPauseButton.setImageId(58001);
                mPlayPauseButton.setNumericValue(59001);
                mPlayPauseButton.setEnabled(true);
                enableButtons(false);
                updateNextArticleButton(true);
                updatePreviousArticleButton(true);

                mStatusImage.setImageValue(58009);
                mStatusLabel.setModelValue(59009);
                break;
            case BUSY:
            case UNDEFINED:
                mPlayPauseButton.setEnabled(false);
                enableButtons(false);
                updateNextArticleButton(false);
                updatePreviousArticleButton(false);

                mStatusImage.setImageValue(58009);
                mStatusLabel.setModelValue(59009);
                break;
            default:
                break;
        }
        updateStatusVisibility(mWasActiveWorkaround);
    }

    /**
     * Disabled on the last article even when enable is true.
     */
    final void updateNextArticleButton(boolean enable) {
        mNextArticleButton.setEnabled(enable && !mIsReadingLastArticle);
    }

    /**
     * The button's value depends on whether the countdown is running. The first-article check
     * applies only during the countdown, because rewinding the current readout is always possible.
     */
    final void updatePreviousArticleButton(boolean enable) {
        if (isRecentlyStarted) {
            mPrevArticleButton.setNumericValue(59005);
            mPrevArticleButton.setEnabled(enable && !mIsReadingFirstArticle);
        } else {
            mPrevArticleButton.setNumericValue(59011);
            mPrevArticleButton.setEnabled(enable);
        }
    }

    private void updateStatusVisibility(boolean visible) {
        mStatusLabel.setVisible(visible);
        mStatusImage.setVisible(visible);
    }

    @Override
    public int getStateId() {
        return 4500;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mWidgetManager =
                (WidgetManager) Services.getService(getCarApplication().getApplicationName(),
                        "WidgetManager");

        mSpeechManager = getCarApplication().getSpeechManager();

        initWidgets();

        // Any state other than ACTIVE counts as "play", including IDLE. The countdown pauses and
        // resumes together with speech.
        mPlayPauseButton.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton b) {
                if (mSpeechManager.getSpeechEngineState()
                        .equals(SpeechManager.SpeechEngineState.ACTIVE)) {
                    mSpeechManager.pause();
                    stopCountdown();
                } else {
                    mSpeechManager.play();
                    startCountdown();
                }

                onPlayPauseClicked();
            }
        });
        mNextParagraphButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton b) {
                mSpeechManager.nextBlock();
            }
        });
        mPrevParagraphButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton b) {
                mSpeechManager.previousBlock();
            }
        });
        // Disables both article buttons until the next updateButtons, so repeated presses do
        // nothing while the subclass switches articles.
        mNextArticleButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton b) {
                updateNextArticleButton(false);
                updatePreviousArticleButton(false);

                onNextArticleClicked();
            }
        });
        mPrevArticleButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton b) {
                handleOnPreviousArticleClicked();
            }
        });
    }

    /**
     * Releases and stops the speech manager, then clears the field. This is why onStop checks the
     * field for null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        stopCountdown();
        if (mSpeechManager != null) {
            mSpeechManager.release();
            mSpeechManager.stopPlayback();
            mSpeechManager = null;
        }
    }

    /**
     * Hook called before the readout is rewound. By default it only logs.
     */
    protected void onJumpingToBeginning() {
        sLogger.debug("onJumpingToBeginning", new Object[0]);
    }

    protected void onNextArticleClicked() {
        sLogger.debug("onNextArticleClicked", new Object[0]);
    }

    protected void onPlayPauseClicked() {
        sLogger.debug("onPlayPauseClicked", new Object[0]);
    }

    protected void onPreviousArticleClicked() {
        sLogger.debug("onPreviousArticleClicked", new Object[0]);
    }

    /**
     * Hook called when speech stops while the activity is started, for example so a subclass can
     * move to the next article.
     */
    protected void onReadoutFinished() {
        sLogger.debug("onReadoutFinished", new Object[0]);
    }

    /**
     * Hides the status widgets until playback becomes active or paused, and registers the event
     * listener.
     */
    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);

        mWasActiveWorkaround = false;
        updateStatusVisibility(false);
        mIsStarted = true;
        mSpeechManager.setTtsEventListener(mOnTtsStartedListener);
        mPrevArticleButton.setNumericValue(59005);
    }

    @Override
    public void onStop() {
        super.onStop();

        mIsStarted = false;
        stopCountdown();
        if (mSpeechManager != null) {
            mSpeechManager.stopPlayback();
        }
    }

    /**
     * For example, index 0 of 3 marks only the first article, and index 0 of 1 marks both first
     * and last. Each call restarts the full countdown for the new text.
     */
    protected final void setReadoutValues(String readoutText, int currentArticleIndex,
            int articleCount) {
        mIsReadingFirstArticle = (currentArticleIndex == 0);
        mIsReadingLastArticle = currentArticleIndex == articleCount - 1;

        mSpeechManager.setSecondaryText(getCarApplication().getApplicationName());
        mSpeechManager.setReadoutText(readoutText);
        resetCountdown();
        startCountdown();
    }

}
