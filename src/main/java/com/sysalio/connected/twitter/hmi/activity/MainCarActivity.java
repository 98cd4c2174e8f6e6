/*
 * Main car screen of the Twitter HMI: it shows a greeting with the logged-in user's picture, at
 * most two of the newest timeline tweets and a toolbar. onCreate looks up the widgets and
 * registers a NEWS update listener and a user image listener, and onDestroy removes both. Their
 * callbacks move UI work onto the car thread. onStart sets up the widgets for the authentication
 * state and loads the author and the cached timeline. onResume and onPause start and pause the
 * periodic update, and each successful update runs updateView. mSuppressNewIcon and
 * mIsHmiStateFirstTimeLoaded are shared by these paths and decide when tweets get the "new"
 * marker.
 */
package com.sysalio.connected.twitter.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.imageprovider.UserImageProvider.UserImageProviderListener;
import com.sysalio.connected.socialsettings.model.SocialUser;
import com.sysalio.connected.twitter.DynTexts;
import com.sysalio.connected.twitter.business.ITwitterManager;
import com.sysalio.connected.twitter.business.TwitterManager;
import com.sysalio.connected.twitter.business.TwitterManager.RequestType;
import com.sysalio.connected.twitter.business.TwitterManager.TwitterUpdateListener;
import com.sysalio.connected.twitter.hmi.RHMIHelper;
import com.sysalio.connected.twitter.hmi.adapter.ImageIdTextCarListAdapter;
import com.sysalio.connected.twitter.hmi.adapter.ImageIdTextCarListAdapter.ImageIdTextPair;
import com.sysalio.connected.twitter.hmi.adapter.TextImageCarListAdapter;
import com.sysalio.connected.twitter.hmi.adapter.TextImagePair;
import com.sysalio.connected.twitter.hmi.data.TweetText;
import com.sysalio.connected.twitter.hmi.data.TwitterUser;
import com.sysalio.connected.twitter.hmi.util.TwitterErrorHandler.RequestResultStatus;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarButton.OnClickListener;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarSeparator;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Main car activity showing the user greeting and the latest updates
 */
public class MainCarActivity extends CarActivity {

    /** CarToolbarButton widget for login error info */
    CarToolbarButton mCarButtonLoginErrorInfo;
    /** CarLabel widget */
    CarLabel mCarLabelErrorConnection;
    /** CarLabel widget */
    CarLabel mCarLabelErrorAirplaneMode;
    /** CarLabel widget */
    CarLabel mCarLabelErrorServer;
    /** CarLabel widget */
    CarLabel mCarLabelErrorInfoNoTweets;
    /** CarLabel widget */
    CarLabel mCarLabelErrorNoLoginConfirmation;
    /** CarToolbarButton widget */
    CarToolbarButton mFavoritesButton;
    /** CarToolbarButton widget */
    CarToolbarButton mNewsButton;
    /** CarToolbarButton widget */
    CarToolbarButton mSendTweetButton;
    /** CarToolbarButton widget */
    CarToolbarButton mTrendsButton;
    /** CarToolbarButton widget */
    CarToolbarButton mReadOutButton;
    /** List of the latest updates shown */
    List<TweetText> mLatestUpdates;
    /** Boolean if this activity currently has the focus */
    boolean mImFocused;
    /** True until the first successful timeline load while this activity has the focus
     */
    boolean mIsHmiStateFirstTimeLoaded = true;
    /** Flag that determines whether the "New" Icon shall be hidden in the next {@link CarListAdapter} update. Will be set
     * to false after a successful update while this activity has the focus
     */
    boolean mSuppressNewIcon = true;

    /** Current {@link ITwitterManager} implementation */
    private ITwitterManager mTwitterManager;
    /** {@link CarListAdapter} for user image view */
    private TextImageCarListAdapter mCarListAdapterUserGreeting;
    /**
     * Shared logger; its debug calls take a format string with %s placeholders and an argument
     * array.
     */
    static final Logger sLogger = Logger.getLogger("connected.twitter");
    /** {@link CarList} widget for latest updates */
    private CarList mCarListLatestUpdates;
    /** {@link CarLabel} widget for latest updates */
    private CarLabel mCarLabelLatestUpdates;
    /** {@link CarList} widget for the user greeting */
    private CarList mCarListUserGreeting;
    /** {@link CarSeparator} used between user image and latest updates widget */
    private CarSeparator mCarSeparator;
    /** {@link ImageIdTextCarListAdapter} to display latest updates */
    private ImageIdTextCarListAdapter mLatestUpdatesAdapter;
    /** Empty {@link CarToolbarButton} */
    private CarToolbarButton mEmptyButton;
    /** Empty {@link CarToolbarButton} at the bottom */
    private CarToolbarButton mEmptyBottomButton;
    /** {@link CarLabel} to show waiting indicator */
    private CarLabel mCarLableWaiting;
    /** Is vehicle tts available? */
    private boolean mVehicleHasTts;
    /**
     * Makes sure the waiting animation is started only on the first onStart of this instance.
     */
    private boolean mFirstStart = true;

    /**
     * Listener for updated in the progress of requests. UI updates happen on
     * car thread
     */
    private final TwitterUpdateListener mTwitterUpdateListener = new TwitterUpdateListener() {

        // Runs when a NEWS request begins and clears all error labels, so a stale error does not
        // stay visible while the request is in progress.
        @Override
        public void onUpdateStarted() {
            sLogger.debug("mTwitterUpdateListener.onUpdateStart()", new Object[0]);
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    hideErrorLables();

                }
            });
        }

        // Stops the waiting animation first, then changes the screen according to the request
        // result.
        @Override
        public void onUpdateFinished(final RequestResultStatus status) {
            sLogger.debug("mTwitterUpdateListener.onUpdateResult(%s)", status);
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    stopWaitingAnimation();
                    switch (status) {
                    // Missing credentials lock the screen down in the same way as updateWidgets
                    // does for required authentication. It also pauses periodic updates, deletes
                    // the stored login data and reports LOGGED_OUT. Selecting widget 508 puts the
                    // focus on mCarButtonLoginErrorInfo, which onCreate looked up with that id.
                    case ERROR_NO_CREDENTIALS:
                        resetVisibleOnRhmiData();
                        mCarLabelErrorNoLoginConfirmation.setVisible(true);
                        disableToolbarButton(mReadOutButton);
                        disableToolbarButton(mSendTweetButton);
                        disableToolbarButton(mNewsButton);
                        disableToolbarButton(mFavoritesButton);
                        disableToolbarButton(mTrendsButton);
                        mCarButtonLoginErrorInfo.setImageId(55058);
                        mCarButtonLoginErrorInfo.setEnabled(true);
                        mCarButtonLoginErrorInfo.setSelectable(true);
                        mCarLabelErrorNoLoginConfirmation.setVisible(true);
                        mCarButtonLoginErrorInfo.setVisible(true);
                        selectWidget(508);
                        TwitterManager.INSTANCE.pausePeriodicalUpdate();
                        TwitterManager.INSTANCE.deleteLoginData();
                        TwitterManager.INSTANCE.notifyAppStatusChanged("LOGGED_OUT");
                        break;
                    // updateView rebuilds the list. The two flags change only while focused, so an
                    // update that arrives while another screen is open keeps "new" markers
                    // suppressed and keeps the first-load start mode for onResume.
                    case SUCCESS:
                        hideErrorLables();
                        updateView();
                        if(mImFocused){
                            mSuppressNewIcon = false;
                            mIsHmiStateFirstTimeLoaded = false;
                        }
                        // hideErrorLables ran just before this, so the no-tweets label is the only
                        // error visible when the timeline gives nothing to show.
                        if(mLatestUpdates.isEmpty()){
                            mCarLabelErrorInfoNoTweets.setVisible(true);
                        }
                        break;
                    // showErrorLabel has no effect when tweets are already displayed, so a
                    // connection error leaves the shown list in place.
                    case ERROR_NO_CONNECTION:
                        showErrorLabel(mCarLabelErrorConnection);
                        break;
                    // The airplane case hides every label itself, because showErrorLabel clears
                    // the labels only when the adapter is empty.
                    case ERROR_AIRPLANE_MODE_ON:
                        hideErrorLables();
                        showErrorLabel(mCarLabelErrorAirplaneMode);
                        break;
                    // Every status not handled above is shown as a server error.
                    default:
                        showErrorLabel(mCarLabelErrorServer);
                        break;
                    }
                }

            });
        }
    };
    /**
     * onImageAvailable casts every SocialUser it receives to TwitterUser. It only acts for the
     * main user, whom it updates in the cache before building the greeting from the new image.
     */
    private final UserImageProviderListener mUserImageProviderListener = new UserImageProviderListener() {

        @Override
        public void onImageAvailable(final SocialUser user) {
            // do UI stuff on car thread
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    TwitterUser twitterUser = (TwitterUser) user;

                    if (twitterUser.isMainUser()) {
                        TwitterManager.INSTANCE.updateUserInCache((TwitterUser) user);
                        loadUserProfilePicture(twitterUser);
                    }
                }
            });
        }

        // Image errors are ignored, so the greeting stays unset when no image can be loaded.
        @Override
        public void onImageError(SocialUser user, int reason) {
        }
    };

    /**
     * Create pair of image and related text.
     *
     * @param item
     *            {@link TweetText}
     * @param image
     *            Image id
     * @return {@link ImageIdTextPair}, or null if the user is not in the cache
     */
    private ImageIdTextPair createImageTextTweetPairWithImage(TweetText item, int image) {
        // Looks up the author through mTwitterManager, the only place that field is used. It
        // returns null when the author is not cached, and refreshLatestUpdatesAdapter then skips
        // the tweet. A plain tweet by "Ann" saying "Hi" becomes "Ann" and "Hi" joined by a line
        // separator.
        ImageIdTextPair imageTextTweetPair = null;
        TwitterUser twitterUser = mTwitterManager.getUserFromCacheByUserId(item.getUserId());
        if (twitterUser != null) {
            String text;
            if (item.isRetweet()) {
                // For a retweet, the first line is the cached user's Twitter name and the second
                // line is the retweeter's user name, a colon and the text.
                text = RHMIHelper.joinWithLineSeparator(twitterUser.getTwitterName(), item.getRetweeterUserName() + ": " + item.getPlainText());
            } else {
                sLogger.debug("user name: %s, text: %s", twitterUser.getName(), item.getPlainText());
                text = RHMIHelper.joinWithLineSeparator(twitterUser.getName(), item.getPlainText());
                sLogger.debug("line separated text. %s", text);
            }


            imageTextTweetPair = new ImageIdTextPair(image, text);
        }
        return imageTextTweetPair;
    }

    /**
     * Disable and hide tool bar button
     *
     * @param button
     *            {@link CarToolbarButton}
     */
    final void disableToolbarButton(CarToolbarButton button) {
        // Image id -1 is the same value used to blank the empty toolbar buttons and the login
        // error button.
        button.setImageId(-1);
        button.setEnabled(false);
        button.setSelectable(false);

    }

    private void enableReadOutButton() {
        // This only ever enables the button. It needs TTS and at least one held tweet; onCreate
        // and updateWidgets are where it is disabled.
        if (mVehicleHasTts && mLatestUpdates != null && mLatestUpdates.size()>0) {
            mReadOutButton.setEnabled(true);
        }
    }

    /**
     * <p>
     * Hides all error Labels
     * </p>
     */
    final void hideErrorLables() {
        // Covers all five error labels, including the login one, so callers can show exactly one
        // label afterwards.
        mCarLabelErrorNoLoginConfirmation.setVisible(false);
        mCarLabelErrorInfoNoTweets.setVisible(false);
        mCarLabelErrorAirplaneMode.setVisible(false);
        mCarLabelErrorConnection.setVisible(false);
        mCarLabelErrorServer.setVisible(false);

    }

    private boolean isFirstNew(TweetText firstDisplayedTweet, List<TweetText> twitterTimeline){
     // True when nothing was shown before, when the newest tweet differs from the first one shown,
     // or when it is the same tweet and is still flagged new. The timeline list must be non-empty;
     // its only caller checks that. Example: previously [A], now [A] with A not new gives false.
     return firstDisplayedTweet==null ||
            !firstDisplayedTweet.equals(twitterTimeline.get(0)) ||
            (firstDisplayedTweet.equals(twitterTimeline.get(0)) && firstDisplayedTweet.isNew());
    }

    private boolean isSecondNew(TweetText firstTweet, TweetText secondDisplayedTweet, List<TweetText> twitterTimeline){
        // firstTweet is the first tweet shown before and the list holds at least two tweets. A
        // second tweet was only kept when there was a first, so firstTweet is non-null whenever
        // secondDisplayedTweet is. Example: previously [A,B], now [C,D] gives true, because A is
        // at neither position. Now [C,A] gives true only if A or B is still flagged new.
        return
                (secondDisplayedTweet==null) ||
                        (
                                (!firstTweet.equals(twitterTimeline.get(0)) &&
                                        !firstTweet.equals(twitterTimeline.get(1)))
                                || ((!firstTweet.equals(twitterTimeline.get(0)) &&
                                firstTweet.equals(twitterTimeline.get(1)))&&firstTweet.isNew())
                                || (  secondDisplayedTweet!=null && (secondDisplayedTweet.isNew()))
                        );

    }

    /**
     * Load user profile and name
     */
    private void loadAuthorInfo() {
        sLogger.debug("load author data", new Object[0]);
        // With no logged-in user, neither the greeting nor the separator is shown.
        TwitterUser user = TwitterManager.INSTANCE.getLoggedinUser();
        if (user != null) {
            loadUserProfilePicture(user);
            mCarSeparator.setVisible(true);
        }
    }

    /**
     * Load the cached user timeline if the current timeline is empty.
     */
    private void loadData() {
        // A cache load is requested only when the manager's timeline list is empty, so an already
        // filled timeline is not replaced.
        List<TweetText> tweetTextList = TwitterManager.INSTANCE.getLoggedInUserTimeline();
        if (tweetTextList.size() == 0) {
            sLogger.debug("load Data() timeline.size() ==0, starting load timeline from cache.", new Object[0]);
            TwitterManager.INSTANCE.loadCachedUserTimeline();
        }
    }

    /**
     * Call user image provider to get image
     *
     * @param twitterUser
     *            {@link TwitterUser}
     */
    final void loadUserProfilePicture(TwitterUser twitterUser) {
        // try to get image for user
        byte[] image = twitterUser.getImage();
        // Without a cached image, the image is requested asynchronously. For the main user, the
        // listener's onImageAvailable calls this method again.
        if (image == null) {
            TwitterManager.INSTANCE.getUserImageProvider().requestImage(getCarApplication().getAndroidContext(), twitterUser,
                    mUserImageProviderListener);
        } else {
            // Localized text 172 has its "%0" placeholder replaced by the user's name and is
            // joined with an empty second line.
            String welcomeText = DynTexts.getLocalizedText(172,
                    LocalizationManager.getLocale(getCarApplication().getAndroidContext()));
            TextImagePair user = new TextImagePair(RHMIHelper.joinWithLineSeparator(
                    welcomeText.replace("%0", twitterUser.getName()), ""), image);
            // Only set the list at the beginning
            if (mCarListAdapterUserGreeting == null) {
                // The greeting adapter is created and filled only once. Later calls, even for
                // another user, leave the existing greeting unchanged.
                mCarListAdapterUserGreeting = new TextImageCarListAdapter();
                mCarListAdapterUserGreeting.add(user);
                mCarListUserGreeting.setVisible(true);
                mCarListUserGreeting.setAdapter(mCarListAdapterUserGreeting);
            }

        }
    }

    /**
     * Refill the latest updates adapter mLatestUpdatesAdapter from the mLatestUpdates List.
     */
    private void refreshLatestUpdatesAdapter() {

        // Fills the adapter from mLatestUpdates and picks each item's icon depending on
        // mSuppressNewIcon and the tweet's new flag.
        sLogger.debug("refreshLatestUpdatesAdapter() - mSuppressNewIcon: %s",mSuppressNewIcon);

        if (mLatestUpdatesAdapter == null) {
            mLatestUpdatesAdapter = new ImageIdTextCarListAdapter();
        }

        // The adapter is reused across refreshes, so it is emptied before refilling to avoid
        // duplicates.
        mLatestUpdatesAdapter.clear();
        int counter = 0;
        // The count limit allows up to four rows, but loadLatestUpdatesList puts at most two
        // tweets in mLatestUpdates. The counter advances even when a tweet is skipped, so the loop
        // always ends.
        while(mLatestUpdatesAdapter.getCount()<=3  && mLatestUpdates.size()>counter) {
            TweetText item = mLatestUpdates.get(counter);
            sLogger.debug("refreshLatestUpdatesAdapter() - item = %s", item.toString());
            // Example: with suppression off and a tweet flagged new, the row and the news button
            // both get 55049; every other row keeps 55050. The button icon goes back to 55050 only
            // in updateButtons.
            int icon = 55050;
            if (!mSuppressNewIcon && item.isNew()) {
                // Show "New" icon on the news button and on the item
                mNewsButton.setImageId(55049);
                icon = 55049;
            }
            ImageIdTextPair itemImageTextPair = createImageTextTweetPairWithImage(item, icon);
            if (itemImageTextPair != null) {
                mLatestUpdatesAdapter.add(itemImageTextPair);
            }
            counter++;
        }

        // The list is made visible even if every author was missing from the cache and the adapter
        // is empty.
        mCarListLatestUpdates.setVisible(true);

        mCarListLatestUpdates.setAdapter(mLatestUpdatesAdapter);


    }

    /**
     * Empty status set in all the latest updates items, so the "new" status of all the
     * tweet items has been "read"
     */
    private void resetLatestList() {
        sLogger.debug("resetLatestList() , mLatestUpdates != null : %s",
                (mLatestUpdates != null));
        if (mLatestUpdates != null) {
            // These are the same objects taken from the manager's timeline in
            // loadLatestUpdatesList, so their flags are cleared there too.
            for (TweetText news : mLatestUpdates) {
                news.setNew(false);
            }
        }
    }

    /**
     * Reset the contents of the ui components for start
     */
    final void resetVisibleOnRhmiData() {
        // Hides the greeting and separator but keeps the greeting adapter, so
        // loadUserProfilePicture will not rebuild it.
        mCarListUserGreeting.setVisible(false);
        mCarSeparator.setVisible(false);
        resetVisibleOnRhmiDataOnError();

    }

    /**
     * Hide the latest updates, empty their list and hide all error labels
     */
    private void resetVisibleOnRhmiDataOnError() {
        mCarLabelLatestUpdates.setVisible(false);
        mCarListLatestUpdates.setVisible(false);
        // Replaces the list with a new empty one, but the adapter keeps its rows until the next
        // refresh.
        mLatestUpdates = new ArrayList<TweetText>();
        hideErrorLables();

    }

    /**
     * Show an error in specified label if no updates are displayed. All other error labels will be hidden
     *
     * @param labelToShow
     *            {@link CarLabel}
     */
    final void showErrorLabel(CarLabel labelToShow) {
        // An error label appears only when nothing is displayed. In that case the updates are
        // hidden and emptied first, and every error label is cleared before this one is shown.
        if (mLatestUpdatesAdapter == null || mLatestUpdatesAdapter.isEmpty()) {
            resetVisibleOnRhmiDataOnError();
            labelToShow.setVisible(true);
        }

    }

    private void startWaitingAnimation() {

        // Shown on the first onStart and hidden by stopWaitingAnimation when a request finishes or
        // tweets are already present.
        mCarLableWaiting.setVisible(true);
        mCarLableWaiting.showWaitingAnimation();
    }

    /**
     * Stop waiting animation
     */
    final void stopWaitingAnimation() {
        mCarLableWaiting.setVisible(false);
        mCarLableWaiting.hideWaitingAnimation();
    }

    /**
     * Update buttons
     */
    private void updateButtons() {
        // When suppressed, this resets the news icon and clears the new flags before
        // loadLatestUpdatesList compares, so isFirstNew and isSecondNew see the old tweets as
        // read.
        if (mSuppressNewIcon) {
            sLogger.debug("updateButtons() mNewsTimelineDisplayed: %s", mSuppressNewIcon);
            mNewsButton.setImageId(55050);
            resetLatestList();
        }
    }

    /**
     * Update view
     */
    final void updateView() {
        // The order matters. Flags are cleared first, then the list is rebuilt, and only then can
        // the read-out button check that tweets exist.
        updateButtons();
        loadLatestUpdatesList();
        enableReadOutButton();
        sLogger.debug("update view finished with size: %s", mLatestUpdates.size());

    }

    /**
     * Update Widgets of View
     */
    private void updateWidgets() {

        // When no authentication is needed, read-out starts disabled until enableReadOutButton
        // finds tweets, and the login error button is blanked. Otherwise the screen is locked down
        // the same way as for ERROR_NO_CREDENTIALS, but login data is not deleted and updates are
        // not paused.
        mCarLabelLatestUpdates.setVisible(true);
        if (!TwitterManager.INSTANCE.isTwitterAuthenticationRequired()) {
            mReadOutButton.setEnabled(false);
            mCarButtonLoginErrorInfo.setImageId(-1);
            mCarButtonLoginErrorInfo.setEnabled(false);
            mCarButtonLoginErrorInfo.setSelectable(false);

        } else {
            disableToolbarButton(mReadOutButton);
            disableToolbarButton(mSendTweetButton);
            disableToolbarButton(mNewsButton);
            disableToolbarButton(mFavoritesButton);
            disableToolbarButton(mTrendsButton);
            mCarButtonLoginErrorInfo.setImageId(55058);
            mCarButtonLoginErrorInfo.setEnabled(true);
            mCarButtonLoginErrorInfo.setSelectable(true);
            resetVisibleOnRhmiData();
            mCarLabelErrorNoLoginConfirmation.setVisible(true);
            mCarButtonLoginErrorInfo.setVisible(true);
            selectWidget(508);
        }
        // The two empty buttons are blanked in both cases.
        mEmptyButton.setImageId(-1);
        mEmptyButton.setEnabled(false);
        mEmptyBottomButton.setImageId(-1);
        mEmptyBottomButton.setEnabled(false);
    }

    List<TweetText> getLatestUpdates() {
        return mLatestUpdates;
    }

    @Override
    public int getStateId() {
        return 352;
    }

    /**
     * Remembers the first two tweets shown before, then takes at most two tweets from the
     * manager's timeline, marks them as displayed on the main state and stores them in
     * mLatestUpdates. Markers are set only while suppression is off. Example: shown [A,B],
     * timeline [C,A,...] marks C new and marks A new if A or B is still flagged new.
     */
    void loadLatestUpdatesList() {
        TweetText firstDisplayedTweet= null;
        TweetText secondDisplayedTweet=null;

        if (mLatestUpdates == null) {
            mLatestUpdates = new ArrayList<>();
        }
        if (!mLatestUpdates.isEmpty()) {
            firstDisplayedTweet = mLatestUpdates.get(0);
            sLogger.debug("loadLatestUpdatesList - firstDisplayedItem = %s",
                    firstDisplayedTweet.toString());

        }
        if(mLatestUpdates.size()>1){
            secondDisplayedTweet = mLatestUpdates.get(1);
            sLogger.debug("loadLatestUpdatesList - secondDisplayedTweet= %s",
                    secondDisplayedTweet.toString());
        }

        List<TweetText> twitterTimeline = TwitterManager.INSTANCE
                .getLoggedInUserTimeline();
        List<TweetText> tempList = new ArrayList<>();

        int counter = 0;
        // counter<=1 limits the copy to the first two timeline tweets.
        while(counter<twitterTimeline.size() && counter<=1){
            TweetText item = twitterTimeline.get(counter);
            item.setTweetDisplayedOnMainState(true);
            tempList.add(item);
            counter++;
        }

        // The same list instance is cleared, while firstDisplayedTweet and secondDisplayedTweet
        // still hold the previous entries for the comparisons below.
        mLatestUpdates.clear();
        if(!tempList.isEmpty()) {

            TweetText tweetToDisplay = tempList.get(0);
            if (!mSuppressNewIcon && isFirstNew(firstDisplayedTweet, tempList)) {
                // Highlight in case (old_list_first != new_list_first) || (old_list_first == new_list_first && item.isNew())
                tweetToDisplay.setNew(true);
            }
            mLatestUpdates.add(tweetToDisplay);

            if(tempList.size()>1) {
                tweetToDisplay = tempList.get(1);
                if (!mSuppressNewIcon && isSecondNew(firstDisplayedTweet, secondDisplayedTweet,tempList)) {
                    // The new flag is only ever set here; clearing happens in resetLatestList via
                    // updateButtons.
                    tweetToDisplay.setNew(true);
                }
                mLatestUpdates.add(tweetToDisplay);
            }
        }

        refreshLatestUpdatesAdapter();
    }

    @Override
    public void onCreate() {
        // Widgets are looked up before the listeners are registered at the end, so the callbacks,
        // which use these fields, find them assigned.
        super.onCreate();
        // set default TwitterManager
        mTwitterManager = TwitterManager.INSTANCE;
        mIsHmiStateFirstTimeLoaded = true;

        // initialize views
        mCarLableWaiting = (CarLabel) findWidgetById(510);

        mCarListUserGreeting = (CarList) findWidgetById(353);
        mCarSeparator = (CarSeparator) findWidgetById(367);
        mCarListLatestUpdates = (CarList) findWidgetById(357);
        mCarLabelLatestUpdates = (CarLabel) findWidgetById(355);
        mCarLabelErrorNoLoginConfirmation = (CarLabel) findWidgetById(314);
        mCarLabelErrorInfoNoTweets = (CarLabel) findWidgetById(435);
        mCarLabelErrorConnection = (CarLabel) findWidgetById(429);
        mCarLabelErrorAirplaneMode = (CarLabel) findWidgetById(428);
        mCarLabelErrorServer = (CarLabel) findWidgetById(430);
        mSendTweetButton = (CarToolbarButton) findWidgetById(361);
        mSendTweetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(CarButton button) {

                startCarActivity(null, new Bundle());
            }
        });
        mReadOutButton = ((CarToolbarButton) findWidgetById(360));
        // Read-out is wired only when the vehicle reports TTS; otherwise the button is hidden and
        // never enabled, since enableReadOutButton also checks mVehicleHasTts.
        mReadOutButton.setEnabled(false);

        mVehicleHasTts = ((CapabilityManager) getCarApplication().getService(
                "CAR_CAPABILITIES_SERVICE")).isTts();

        if (mVehicleHasTts) {
            mReadOutButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(CarButton button) {
                    sLogger.debug("from main screen cklick button readot", new Object[0]);
                    // Opening read-out suppresses new markers for the next update and passes the
                    // whole timeline to TTS, starting at tweet index 0 and state index 4.
                    mSuppressNewIcon = true;
                    Bundle bundle = new Bundle();
                    // Index of the state to start. 0 has to be the first
                    // element of the state tree.
                    bundle.putInt("startId", 4);
                    TwitterManager.INSTANCE.setCurrentlySelectedTtsTweetList(TwitterManager.INSTANCE
                            .getLoggedInUserTimeline());
                    TwitterManager.INSTANCE.setCurrentlySelectedTtsTweetIndex(0);
                    startCarActivity(TweetReadOutCarActivity.class, bundle);
                }
            });
            // it is active only if there are some results from timeline
            mReadOutButton.setEnabled(false);
        } else {
            mReadOutButton.setVisible(false);
        }

        mNewsButton = (CarToolbarButton) findWidgetById(362);
        mNewsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                // Opening the news list suppresses new markers and resets the selected list index.
                // The favorites button resets the index but leaves suppression unchanged.
                mSuppressNewIcon = true;
                TwitterManager.INSTANCE.setCurrentlySelectedListIndex(0);
                startCarActivity(null, new Bundle());
            }
        });

        mFavoritesButton = (CarToolbarButton) findWidgetById(363);
        mFavoritesButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                TwitterManager.INSTANCE.setCurrentlySelectedListIndex(0);
                startCarActivity(null, new Bundle());
            }
        });

        mTrendsButton = (CarToolbarButton) findWidgetById(364);
        mTrendsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                startCarActivity(null, new Bundle());
            }
        });
        mEmptyButton = (CarToolbarButton) findWidgetById(359);
        mCarButtonLoginErrorInfo = (CarToolbarButton) findWidgetById(508);
        mEmptyBottomButton = (CarToolbarButton) findWidgetById(509);

        // Both listeners are registered here; onDestroy removes them.
        TwitterManager.INSTANCE.addUpdateProgressListener(RequestType.NEWS, mTwitterUpdateListener);
        TwitterManager.INSTANCE.getUserImageProvider().addListener(mUserImageProviderListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the list the manager returns for the timeline and removes exactly the two
        // listeners registered in onCreate.
        TwitterManager.INSTANCE.getLoggedInUserTimeline().clear();
        TwitterManager.INSTANCE.removeUpdateProgressListener(RequestType.NEWS, mTwitterUpdateListener);
        TwitterManager.INSTANCE.getUserImageProvider().removeListener(mUserImageProviderListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // While unfocused, successful updates do not clear mSuppressNewIcon or
        // mIsHmiStateFirstTimeLoaded.
        mImFocused = false;
        TwitterManager.INSTANCE.pausePeriodicalUpdate();
    }


    @Override
    public void onResume() {
        super.onResume();
        mImFocused = true;

        // Passes true until a successful update has arrived while this screen was focused, and
        // false afterwards.
        if(mIsHmiStateFirstTimeLoaded) {
            TwitterManager.INSTANCE.startPeriodicalUpdate(true);
        } else{
            TwitterManager.INSTANCE.startPeriodicalUpdate(false);
        }
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);

        // updateWidgets runs first so the authentication lockdown applies even when the loading
        // steps are skipped.
        updateWidgets();
        if (!TwitterManager.INSTANCE.isTwitterAuthenticationRequired()) {
            hideErrorLables();
            loadAuthorInfo();
            if (mFirstStart) {
                startWaitingAnimation();
                mFirstStart = false;
            }
            loadData();
            updateView();
            // When tweets are already held, the animation stops at once; otherwise
            // onUpdateFinished stops it.
            if (mLatestUpdates != null && !mLatestUpdates.isEmpty()) {
                stopWaitingAnimation();
            }

        }
    }

    /**
     * Replaces the latest updates list widget that onCreate looked up with id 357.
     */
    void setCarListLatestUpdates(CarList carListLatestUpdates) {
        mCarListLatestUpdates = carListLatestUpdates;
    }
    /**
     * Affects only the author lookup in createImageTextTweetPairWithImage; every other call uses
     * TwitterManager.INSTANCE directly.
     */
    public void setTwitterManager(ITwitterManager twitterManager) {
        mTwitterManager = twitterManager;
    }
}
