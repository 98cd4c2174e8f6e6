package com.sysalio.connected.twitter.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.imageprovider.UserImageProvider.UserImageProviderListener;
import com.sysalio.connected.socialsettings.model.SocialUser;
import com.sysalio.connected.twitter.business.TwitterManager;
import com.sysalio.connected.twitter.business.TwitterManager.RequestType;
import com.sysalio.connected.twitter.business.TwitterManager.TwitterUpdateListener;
import com.sysalio.connected.twitter.hmi.RHMIHelper;
import com.sysalio.connected.twitter.hmi.adapter.ImageTextCarListAdapter;
import com.sysalio.connected.twitter.hmi.adapter.ImageTextCarListAdapter.ImageTextPair;
import com.sysalio.connected.twitter.hmi.adapter.TextCarListAdapter;
import com.sysalio.connected.twitter.hmi.data.TweetText;
import com.sysalio.connected.twitter.hmi.data.TwitterUser;
import com.sysalio.connected.twitter.hmi.util.TwitterErrorHandler.RequestResultStatus;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarButton.OnClickListener;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.util.hmi.ToolbarButtonHelper;
import com.sysalio.connected.util.localization.DateTimeHelper;

import java.util.List;

/**
 * Shows all details for one tweet.
 * 
 */
public abstract class TweetDetailCarActivity extends CarActivity {
    /**
     * logging.
     */
    static final Logger sLogger = Logger.getLogger("connected.twitter");

    /** Store if initialization of of TweetListIndex was done in onStart. */
    private boolean mOnStartInitialized = false;

    /** carButtonFavorites. */
    CarToolbarButton mCarButtonFavorites;

    /** carButtonNext. */
    private CarToolbarButton mCarButtonNext;

    /** carButtonPrev. */
    private CarToolbarButton mCarButtonPrev;

    /** carButtonRetweet. */
    private CarToolbarButton mCarButtonRetweet;

    /** carLabelErrorAirplaneMode. */
    private CarLabel mCarLabelErrorAirplaneMode;

    /** carLabelErrorConnection. */
    private CarLabel mCarLabelErrorConnection;

    /** carLabelErrorServer. */
    private CarLabel mCarLabelErrorServer;

    /** carListAdapterAuthorInfo. */
    private ImageTextCarListAdapter mCarListAdapterAuthorInfo;

    /** carListAdapterCreationTime. */
    private TextCarListAdapter mCarListAdapterCreationTime;

    /** carListAdapterText. */
    private TextCarListAdapter mCarListAdapterText;

    /** carListAuthorInfo. */
    private CarList mCarListAuthorInfo;

    /** carListCreationTime. */
    private CarList mCarListCreationTime;

    /** carListText. */
    private CarList mCarListText;

    /** tweetList. */
    List<TweetText> mTweetList;

    /** tweetListIndex. */
    protected Integer mTweetListIndex;

    /** tweetText. */
    protected TweetText mTweetText;

    /**
     * Listener to call onImageAvailable when a new image is available in the
     * cache.
     */
    private final UserImageProviderListener
            mImageProviderListener = new UserImageProviderListener() {
                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onImageAvailable(final SocialUser userImage) {

                    // Image callbacks can arrive when no car application is attached. The update
                    // is then dropped rather than posted.
                    if (getCarApplication() != null) {

                        // The widget update is posted to the car thread instead of running on the
                        // calling thread.
                        getCarApplication().runOnCarThread(new Runnable() {
                            @Override
                            public void run() {
                                // This call runs updateAuthorInfo again, which now finds the image
                                // in the cache and replaces the placeholder entry.
                                updateAuthorInfo();
                            }
                        });
                    }
                }

                /** {@inheritDoc} */
                @Override
                public void onImageError(final SocialUser userImage, final int errorCode) {
                    // Only error code 10 is logged. Other errors are ignored here.
                    if (errorCode == 10) {
                        TweetDetailCarActivity.sLogger
                                .debug("Dowwnoad error for userImage: %s", userImage);
                    }
                }
            };

    /**
     * Listener for the progress of marking favorites.
     */
    private final TwitterUpdateListener mTwitterUpdateListener = new TwitterUpdateListener()
    {
        /**
         * {@inheritDoc}
         */
        @Override
        public void onUpdateStarted() {
            // Progress callbacks are moved to the car thread before they touch the error labels.
            getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    hideErrorMessages();
                }
            });
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onUpdateFinished(final RequestResultStatus status) {
            getCarApplication().runOnCarThread(new Runnable() {
                @Override
                public void run() {
                    switch (status) {
                    case SUCCESS:
                        // On success the button is redrawn from mTweetText.isFavorit(), so the
                        // tweet object must already reflect the new state.
                        setFavoriteButton();
                        break;

                    default:
                        // On any non-success status, the button is made usable again but its image
                        // and value are left as they were, since the favorite state did not
                        // change.
                        mCarButtonFavorites.setEnabled(true);

                        break;
                    }
                }
            });
        }
    };

    /**
     * get the id of the the authorinfo list depending on the current state of
     * the detailed content.
     * 
     * @return the id of the corfresponding list
     */
    protected abstract int getAuthorInfoListId();

    /**
     * get the list id of the creation time list depending on the current state
     * of the detailed content.
     * 
     * @return the id of the list
     */
    protected abstract int getCreationTimeListId();

    /**
     * get the list index of the detailed content.
     * 
     * @return the index of the currently selected element in the tweetlist
     */
    protected abstract Integer getDetailListIndex();

    /**
     * get the id of the error label depending on the current state of the
     * detailed content.
     * 
     * @return the id of the correesponding label
     */
    protected abstract int getErrorAirplaneModeLabelId();

    /**
     * get the id of the error label depending on the current state of the
     * detailed content.
     * 
     * @return the id of the correesponding label
     */
    protected abstract int getErrorConnectionLabelId();

    /**
     * get the id of the error label depending on the current state of the
     * detailed content.
     * 
     * @return the id of the correesponding label
     */
    protected abstract int getErrorServerLabelId();

    /**
     * get the id of the favorites button depending on the current state of the
     * detailed content.
     * 
     * @return the id of the corfresponding button
     */
    protected abstract int getFavoritesButtonId();

    /**
     * get the id of the next button depending on the current state of the
     * detailed content.
     * 
     * @return the id of the corfresponding button
     */
    protected abstract int getNextButtonId();

    /**
     * get the id of the previous button depending on the current state of the
     * detailed content.
     * 
     * @return the id of the corfresponding button
     */
    protected abstract int getPrevButtonId();

    /**
     * get the id of the readout button depending on the current state of the
     * detailed content.
     * 
     * @return the id of the corfresponding button
     */
    protected abstract int getReadoutButtonId();

    /**
     * get the id of the retweet button depending on the current state of the
     * detailed content.
     * 
     * @return the id of the corfresponding button
     */
    protected abstract int getRetweetButtonId();

    /**
     * get the id of the starter fir the TTS readout depending on the current
     * state of the detailed content.
     * 
     * @return the id of the corfresponding button
     */
    protected abstract int getStarterId();

    /**
     * get the id of the the textlist depending on the current state of the
     * detailed content.
     * 
     * @return the id of the corfresponding list
     */
    protected abstract int getTextListId();

    /**
     * get the list depending on the current state of the detailed content.
     * 
     * @return the list to be shown
     */
    protected abstract List<TweetText> initializeTweetList();

    /**
     * Hide all Labels with an error message.
     */
    final void hideErrorMessages() {
        mCarLabelErrorConnection.setVisible(false);
        mCarLabelErrorAirplaneMode.setVisible(false);
        mCarLabelErrorServer.setVisible(false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // All widget ids come from the subclass, so one implementation can serve several detail
        // screens.
        mCarListAuthorInfo = (CarList)findWidgetById(getAuthorInfoListId());
        mCarListCreationTime = (CarList)findWidgetById(getCreationTimeListId());
        mCarListText = (CarList)findWidgetById(getTextListId());

        mCarButtonFavorites =
                (CarToolbarButton)findWidgetById(getFavoritesButtonId());
        // The favorites button starts out enabled. Afterwards it is only disabled while a request
        // runs.
        mCarButtonFavorites.setEnabled(true);
        mCarButtonFavorites.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final CarButton button) {
                // The button stays disabled while the request runs. onUpdateFinished enables it
                // again on every outcome, which stops repeated taps from toggling the favorite
                // several times.
                mCarButtonFavorites.setEnabled(false);
                TwitterManager.INSTANCE.markUnmarkFavorit(mTweetText);
            }
        });

        mCarButtonNext = (CarToolbarButton)findWidgetById(getNextButtonId());
        mCarButtonNext.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final CarButton button) {
                prevNext(false);
            }
        });

        mCarButtonPrev = (CarToolbarButton)findWidgetById(getPrevButtonId());
        mCarButtonPrev.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final CarButton button) {
                prevNext(true);
            }
        });

        mCarButtonRetweet =
                (CarToolbarButton)findWidgetById(getRetweetButtonId());

        mCarButtonRetweet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final CarButton button) {

                String tweetText = mTweetText.getPlainText();
                long statusId = mTweetText.getOnlineId();

                Bundle extras = new Bundle();
                // The retweet screen receives the plain text and the online status id of the
                // current tweet.
                extras.putString("com.sysalio.connected.twitter.TWEET_TEXT", tweetText);
                extras.putInt("startId", 1);

                extras.putLong("statusId", statusId);
                startCarActivity(null, extras);
            }
        });

        CarToolbarButton carButtonReadout =
                (CarToolbarButton)findWidgetById(getReadoutButtonId());

        // The readout button is wired only when the car reports readout support. Otherwise it is
        // reset to its default state.
        if (((CapabilityManager)getCarApplication().getService(
                "CAR_CAPABILITIES_SERVICE")).isTts()) {
            carButtonReadout.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(final CarButton b) {

                    // The readout activity takes its list and position from the manager, so both
                    // must be stored before it is started.
                    TwitterManager.INSTANCE.setCurrentlySelectedTtsTweetList(mTweetList);
                    TwitterManager.INSTANCE.setCurrentlySelectedTtsTweetIndex(mTweetListIndex);
                    Bundle bundle = new Bundle();
                    bundle.putInt("startId", getStarterId());
                    startCarActivity(null, bundle);
                }
            });
        } else {

            ToolbarButtonHelper.resetToolbarButton(carButtonReadout);
        }

        mCarLabelErrorAirplaneMode =
                (CarLabel)findWidgetById(getErrorAirplaneModeLabelId());
        mCarLabelErrorConnection =
                (CarLabel)findWidgetById(getErrorConnectionLabelId());
        mCarLabelErrorServer =
                (CarLabel)findWidgetById(getErrorServerLabelId());

        // Only favorite marking requests are observed here, so the error labels react just to
        // those.
        TwitterManager.INSTANCE.addUpdateProgressListener(RequestType.MARK_FAVORITES,
                        mTwitterUpdateListener);

        mCarListAdapterText = new TextCarListAdapter();
        // Exactly one placeholder item is added so that updateTweetText can always write to index
        // 0.
        mCarListAdapterText.add("");
        mCarListText.setAdapter(mCarListAdapterText);
        mCarListText.setVisible(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        TwitterManager.INSTANCE.removeUpdateProgressListener(RequestType.MARK_FAVORITES,
                        mTwitterUpdateListener);
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();
        // The current position is handed to the subclass so that a later resume can restore it
        // through getDetailListIndex.
        this.setCurrentTweetListIndex(mTweetListIndex);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        // the index was not initialized in onStart
        if (!mOnStartInitialized) {
            // When onStart received no tweetId, the index comes from the subclass, which receives
            // the value stored through setCurrentTweetListIndex on pause.
            mTweetListIndex = getDetailListIndex();
        }
        mOnStartInitialized = false;

        sLogger.debug("## on resume mTweetList" + getDetailListIndex());
        // The list is rebuilt on every resume, before updateView reads from it, so tweets added
        // while paused are included.
        mTweetList = initializeTweetList();
        // Errors from an earlier session are cleared before the view is redrawn.
        hideErrorMessages();
        updateView();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart(final Bundle extras) {
        super.onStart(extras);
        if (extras != null) {
            // A tweetId extra takes priority. It is mapped to a list position by the manager, and
            // onResume then leaves that index alone.
            if (extras.containsKey("tweetId")) {
                long mTweetId = extras.getLong("tweetId");
                mTweetListIndex = TwitterManager.INSTANCE.getIndexOfTweetById(mTweetId);
                mOnStartInitialized = true;
            }
        }
    }

    /**
     * Determine whether index for next tweet must move to the next tweet in the
     * list or to the previous tweet before calling updateView.
     * 
     * @param minus do minus one
     */
    final void prevNext(final boolean minus) {

        // Without a list there is nothing to move through, so the tap is ignored.
        if (mTweetList != null) {
            // Passing true moves to the previous tweet and false to the next. The list size is
            // given so that the move can be bounded.
            mTweetListIndex = RHMIHelper.moveIndex(minus, mTweetListIndex,
                    mTweetList.size());
            updateView();
        }
    }

    /**
     * Set favorite button in order to display if a message is favorit or not.
     */
    final void setFavoriteButton() {

        if (mTweetText.isFavorit()) {
            mCarButtonFavorites.setImageId(55031);
            mCarButtonFavorites.setNumericValue(114);
        } else {
            mCarButtonFavorites.setImageId(55034);
            mCarButtonFavorites.setNumericValue(68);
        }
        mCarButtonFavorites.setEnabled(true);
    }

    /**
     * Set the prev and next button.
     */
    private void setPrevNextButtons() {

        // Next is only possible while another tweet follows. For example, with a size of 5, index
        // 3 enables it and index 4 disables it. A null list always disables it.
        mCarButtonNext.setEnabled(mTweetList == null ? false
                : mTweetListIndex < mTweetList.size() - 1);
        mCarButtonNext.setSelectable(mTweetList == null ? false
                : mTweetListIndex < mTweetList.size() - 1);
        // Prev is only possible above the first element, index 0.
        mCarButtonPrev.setEnabled(mTweetListIndex > 0);
        mCarButtonPrev.setSelectable(mTweetListIndex > 0);
    }

    /**
     * set the retweet button enabled / or not.
     */
    private void setRetweetButton() {
        sLogger.debug("### User " + mTweetText.getUserId() + "_"
                + TwitterManager.INSTANCE.getLoggedinUser().getId());
        // Retweeting is offered only for tweets that are neither written by the logged-in user nor
        // already retweeted by them.
        boolean isSelfRetweet = (mTweetText.getUserId().equals(
                TwitterManager.INSTANCE.getLoggedinUser().getId())) ? true : false;

        if ((!mTweetText.isRetweetedByMe()) && (!isSelfRetweet)) {
            mCarButtonRetweet.setEnabled(true);
        } else {
            mCarButtonRetweet.setEnabled(false);
        }

    }

    /**
     * Display a String on the left Side of the detailView and a picture of the
     * Author.
     * 
     */
    final void updateAuthorInfo() {
        TwitterUser user = TwitterManager.INSTANCE.getUserFromCacheByUserId(
                mTweetText.getUserId(), true);

        if (user != null) {
            sLogger.debug("updateAuthorInfo ");
            byte[] userImage = user.getImage();
            // While no image is cached, the pair below is built with a null image. The listener
            // triggers a redraw once the download completes.
            if (userImage == null) {
                // request for download
                TwitterManager.INSTANCE.getUserImageProvider().requestImage(
                        getCarApplication()
                        .getAndroidContext(),
                        user, mImageProviderListener);
            }

            String label;
            // For a retweet, the second line shows the retweeter's name instead of the author's
            // full name.
            if (mTweetText.isRetweet()) {
                label = RHMIHelper.joinWithLineSeparator(
                        user.getTwitterName(), mTweetText.getRetweeterUserName());
            } else {
                label = RHMIHelper.joinWithLineSeparator(
                        user.getTwitterName(), user.getName());
            }
            ImageTextPair p = new ImageTextPair(userImage, label, null, user);
            // The author adapter is created on the first update only. Later calls just replace
            // item 0, which therefore always exists once the adapter is set.
            if (mCarListAdapterAuthorInfo == null) {
                mCarListAdapterAuthorInfo = new ImageTextCarListAdapter();
                mCarListAdapterAuthorInfo.add(p);
                mCarListAuthorInfo.setAdapter(mCarListAdapterAuthorInfo);
            } else {
                // The slot is blanked with EMPTY before the new pair is written, so the second
                // write always differs from what the slot holds, even when the same author is
                // shown again.
                mCarListAdapterAuthorInfo.set(0, ImageTextPair.EMPTY);
                mCarListAdapterAuthorInfo.set(0, p);
            }

        }
    }

    /**
     * Displays the creation time of the current tweet.
     */
    private void updateTweetCreationTime() {
        String creationTime = DateTimeHelper.formatDateWithTime(getCarApplication()
                .getAndroidContext(), mTweetText.getCreatedAt());

        sLogger.debug("TweetDetail creation time %s", creationTime);
        // The helper may return a new adapter, so the result is stored back for reuse on the next
        // call.
        mCarListAdapterCreationTime =
                RHMIHelper.initStringAdapterWithValue(mCarListAdapterCreationTime,
                        mCarListCreationTime, creationTime, false);
    }

    /**
     * Displays the text of the current tweet in the text field.
     */
    private void updateTweetText() {
        // clear the item first, then set the new text
        String tweetText = mTweetText.getText();
        // Slot 0 exists because onCreate adds a placeholder item to this adapter.
        mCarListAdapterText.set(0, "");
        mCarListAdapterText.set(0, tweetText);

    }

    /**
     * Update the Conent of the view.
     */
    private void updateView() {
        // mTweetListIndex is unboxed here, so it must already be set by onStart or onResume. An
        // index at or past the end (for example index 3 in a list of 3) skips the whole update,
        // and the view keeps showing the previous tweet.
        if ((mTweetList != null) && (mTweetList.size() > mTweetListIndex)) {
            mTweetText = mTweetList.get(mTweetListIndex);

            if (mTweetText != null) {

                // The buttons are updated before the lists. All of these steps read mTweetText,
                // which was assigned just above.
                setRetweetButton();
                setFavoriteButton();

                setPrevNextButtons();

                updateAuthorInfo();

                updateTweetCreationTime();

                updateTweetText();
            }
        }

    }

    /**
     * Store the index of the currently selected tweet.
     * 
     * @param index the index of the tweet
     */
    protected abstract void
            setCurrentTweetListIndex(int index);
}
