/*
 * Shows the logged-in user's Twitter timeline as a car list of author name and tweet text rows,
 * with author images, an update time button that triggers a reload, and one error label per
 * failure kind. onCreate binds the widgets and registers the image listener, onStart registers for
 * NEWS update progress, and onResume either starts the periodic update and fills the list or logs
 * out. Update callbacks are posted to the car thread, where they toggle the waiting animation and
 * error labels and, on success, call updateView. updateView rebuilds the adapter rows and
 * mStatusList together, only when the timeline changed, so a clicked row index also indexes
 * mStatusList when the detail activity is opened.
 */
package com.sysalio.connected.twitter.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.imageprovider.UserImageProvider;
import com.sysalio.connected.socialsettings.model.SocialUser;
import com.sysalio.connected.twitter.R;
import com.sysalio.connected.twitter.business.TwitterManager;
import com.sysalio.connected.twitter.hmi.RHMIHelper;
import com.sysalio.connected.twitter.hmi.adapter.ImageTextCarListAdapter;
import com.sysalio.connected.twitter.hmi.data.TweetText;
import com.sysalio.connected.twitter.hmi.data.TwitterUser;
import com.sysalio.connected.twitter.hmi.util.TwitterErrorHandler;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarSeparator;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The car activity to display the list with the tweets.
 */
public class TwitterNewsCarActivity extends CarActivity {

    static final Logger sLogger = Logger.getLogger("connected.twitter");

    /**
     * Created on the first updateView call and reused afterwards; onStop uses its null state to
     * tell whether updateView has run yet.
     */
    private ImageTextCarListAdapter mAdapterCarList;

    private CarButton mCarButtonLastUpdateTime;

    /**
     * Shown by the update listener for the airplane mode result, together with hiding the list.
     */
    CarLabel mCarLabelErrorAirplaneMode;

    private CarLabel mCarLabelErrorInfoNoTweets;

    CarLabel mCarLabelErrorConnection;

    private CarLabel mCarLabelErrorNoConfirmation;

    private CarLabel mCarLabelErrorNoCredentials;

    CarLabel mCarLabelErrorServer;

    /**
     * Rows come from mAdapterCarList; clicking a row opens the detail activity for the matching
     * tweet.
     */
    CarList mNewsCarList;

    private CarSeparator mSeparator;

    private CarLabel mWaitingLabel;

    /**
     * Tweets that have a row, in row order; null until the first change check creates it.
     */
    List<TweetText> mStatusList;

    /**
     * @return true when the twitter timeline has changed.
     */
    private boolean checkChangeTweetList() {
        // Tweets are compared by reference, not by equals, so a timeline rebuilt with new but
        // equal objects still counts as changed.
        boolean isChanged = false;
        // Creating an empty list here makes the very first call report a change whenever the
        // timeline is non-empty.
        if (mStatusList == null) {
            mStatusList = new ArrayList<TweetText>();
        }
        List<TweetText> newTweetList = TwitterManager.INSTANCE.getLoggedInUserTimeline();
        // Tweets whose user is not cached are left out of mStatusList, so while any such tweet
        // exists the sizes differ and every call reports a change. Example: a timeline of 5 tweets
        // with 1 uncached user gives 4 stored tweets, 4 != 5, so the list is rebuilt again.
        if (mStatusList.size() != newTweetList.size()) {
            // length change
            isChanged = true;
        } else {
            // compare content
            for (int i = 0; i < newTweetList.size(); i++) {
                // Sizes are equal in this branch, so this check always holds.
                if (i < mStatusList.size()) {
                    if (mStatusList.get(i) != newTweetList.get(i)) {
                        isChanged = true;
                        break;
                    }
                }
            }
        }

        return isChanged;
    }

    /**
     * Hides the list, shows the no credentials error and logs out.
     */
    final void handleNoCredentialsError() {
        // List, update time button and separator are hidden so only the no credentials label
        // remains.
        mNewsCarList.setVisible(false);
        // hide error labels
        hideErrorLables();
        //update time
        mSeparator.setVisible(false);
        mCarButtonLastUpdateTime.setVisible(false);

        mCarLabelErrorNoCredentials.setVisible(true);

        // clean up credentials
        TwitterManager.INSTANCE.deleteLoginData();
        // Logged-out state is published after the login data is deleted, so listeners of this
        // status see no stored credentials.
        TwitterManager.INSTANCE.notifyAppStatusChanged("LOGGED_OUT");

        // remove Updatelistener
        TwitterManager.INSTANCE.removeUpdateProgressListener(TwitterManager.RequestType.NEWS,
                mTwitterUpdateListener);
    }

    /**
     * Hides all error labels.
     */
    final void hideErrorLables() {
        // Only labels are touched; list visibility and the waiting animation are left to the
        // callers.
        mCarLabelErrorNoConfirmation.setVisible(false);
        mCarLabelErrorInfoNoTweets.setVisible(false);
        mCarLabelErrorAirplaneMode.setVisible(false);
        mCarLabelErrorConnection.setVisible(false);
        mCarLabelErrorServer.setVisible(false);
        mCarLabelErrorNoCredentials.setVisible(false);
    }

    @Override
    public int getStateId() {
        return R.id.Twitter_State_NewsList;
    }

    /**
     * @param updateDate the date when the data has been reloaded; when null, the last update date
     *                   of the timeline is used, and the text is left as it is while the timeline
     *                   has none.
     */
    private void refreshUpdateTime(Date updateDate) {
        // A caller that passes a date, such as updateView for an empty timeline, overrides the
        // timeline's own date.
        Date myUpdateDate = updateDate;
        if (updateDate == null) {
            myUpdateDate = TwitterManager.INSTANCE.getLoggedInUserTimeLineUpdateDate();
        }
        // No timeline has been saved yet (none loaded, or an empty one), so there is no time to show.
        if (myUpdateDate == null) {
            return;
        }
        String updateTimeText = LocalizationManager.formatDateTime(getCarApplication().getAndroidContext(),
                myUpdateDate);
        // The formatted date is passed as the single argument for the button text.
        mCarButtonLastUpdateTime.setText(0xB4, new Object[]{updateTimeText});
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // info text view
        mWaitingLabel = ((CarLabel) findWidgetById(R.id.hmi_Twitter_News_Waiting_Label));
        mSeparator = (CarSeparator) findWidgetById(R.id.Twitter_News_Separator);

        mCarButtonLastUpdateTime = ((CarButton) findWidgetById(R.id.hmi_Twitter_News_Button_Loading));

        mCarLabelErrorNoConfirmation =
                (CarLabel) findWidgetById(R.id.hmi_Twitter_News_Label_ErrorNoConfirmation);
        mCarLabelErrorInfoNoTweets =
                (CarLabel) findWidgetById(R.id.hmi_Twitter_News_Waiting_InfoNoTweets);

        mCarLabelErrorConnection = (CarLabel) findWidgetById(R.id.hmi_Twitter_News_Label_ErrorNoConnectionTwo);
        mCarLabelErrorAirplaneMode = (CarLabel) findWidgetById(R.id.hmi_Twitter_News_Label_AirplaneMode);
        mCarLabelErrorServer = (CarLabel) findWidgetById(R.id.hmi_Twitter_News_Label_ErrorServiceUnavailable);
        mCarLabelErrorNoCredentials = (CarLabel) findWidgetById(R.id.hmi_Twitter_News_Label_ErrorWrongConfirmation);

        mNewsCarList = (CarList) findWidgetById(R.id.hmi_Twitter_News_List_Messages);
        // Stores the clicked index and the shown tweet list in TwitterManager before starting the
        // detail activity with the tweet's online id.
        mNewsCarList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick3(CarList carWidget, int itemInfoIndex) {
                Bundle bundle = new Bundle();
                TwitterManager.INSTANCE.setCurrentlySelectedListIndex(itemInfoIndex);
                TwitterManager.INSTANCE.setCurrentlySelectedTweetList(mStatusList);
                // itemInfoIndex is a row in the adapter; mStatusList holds only tweets that have a
                // row, so it indexes the same tweet.
                bundle.putLong("tweetId", mStatusList
                        .get(itemInfoIndex).getOnlineId());
                startCarActivity(TwitterDetailCarActivity.class, bundle);
            }
        });

        // The listener is added on every onCreate and removed in onDestroy.
        TwitterManager.INSTANCE.getUserImageProvider().addListener(mUserImageProviderListener);

        //add listener for refresh button click
        mCarButtonLastUpdateTime.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton widget) {
                // A click on the update time button starts the periodical update with the same
                // flag used by onResume.
                TwitterManager.INSTANCE.startPeriodicalUpdate(true);
            }
        });

    }

    /**
     * Registered in onStart and removed in onStop or on a credentials error; callbacks may arrive
     * off the car thread, so all widget work is posted to it.
     */
    private final TwitterManager.TwitterUpdateListener mTwitterUpdateListener =
            new TwitterManager.TwitterUpdateListener() {

                @Override
                public void onUpdateStarted() {
                    sLogger.debug("mTwitterUpdateListener.onUpdateStart()");
                    getCarApplication().runOnCarThread(new Runnable() {

                        @Override
                        public void run() {
                            hideErrorLables();
                            // Error labels are cleared first so an earlier failure is not shown
                            // during the new load.
                            startUpdateAnimation();
                        }
                    });
                }

                @Override
                public void onUpdateFinished(final TwitterErrorHandler.RequestResultStatus status) {
                    sLogger.debug("mTwitterUpdateListener.onUpdateResult(%s)", status);
                    getCarApplication().runOnCarThread(new Runnable() {

                        @Override
                        public void run() {

                            // The animation is stopped for every status, so the update time button
                            // becomes visible again even after a failure.
                            stopUpdateAnimation();

                            switch (status) {
                                case SUCCESS:
                                    updateView();
                                    break;

                                case ERROR_NO_CONNECTION:
                                    // The list is left visible here, so tweets from the last
                                    // successful load stay on screen under the connection error.
                                    mCarLabelErrorConnection.setVisible(true);
                                    break;

                                case ERROR_AIRPLANE_MODE_ON:
                                    hideErrorLables();
                                    mNewsCarList.setVisible(false);
                                    mCarLabelErrorAirplaneMode.setVisible(true);
                                    break;

                                case ERROR_NO_CREDENTIALS:
                                    handleNoCredentialsError();
                                    break;

                                default:
                                    // Any status not handled above, including server errors, shows
                                    // the service unavailable label.
                                    mCarLabelErrorServer.setVisible(true);
                                    break;
                            }
                        }
                    });
                }
            };

    private final UserImageProvider.UserImageProviderListener mUserImageProviderListener =
            new UserImageProvider.UserImageProviderListener() {

                @Override
                public void onImageAvailable(SocialUser user) {
                    // Only the cached user is updated; the list rows are not rebuilt here.
                    TwitterManager.INSTANCE.updateUserInCache((TwitterUser) user);
                }

                @Override
                public void onImageError(SocialUser user, int errorCode) {
                    // do nothing
                }
            };

    @Override
    public void onDestroy() {
        // Removed here to balance the add in onCreate, before the base class tears down.
        TwitterManager.INSTANCE.getUserImageProvider().removeListener(mUserImageProviderListener);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Periodical updates run only while the screen is resumed; onResume starts them again.
        TwitterManager.INSTANCE.pausePeriodicalUpdate();
    }

    @Override
    public void onResume() {
        super.onResume();

        // When authentication is required the screen logs out instead of loading.
        if (!TwitterManager.INSTANCE.isTwitterAuthenticationRequired()) {
            TwitterManager.INSTANCE.startPeriodicalUpdate(true);
            // Shows cached data right away; stopUpdateAnimation then hides the waiting label and
            // shows the update time button.
            updateView();
            stopUpdateAnimation();
            // Restores the row last picked on this screen, for example when coming back from the
            // detail activity.
            Integer selected = TwitterManager.INSTANCE.getCurrentlySelectedListIndex();
            if (selected != null) {
                mNewsCarList.setSelection2(selected);
            }
        } else {
            // authentication required: log out
            handleNoCredentialsError();
        }
    }

    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);
        // Registered on start, so progress callbacks can reach this screen before onResume runs.
        TwitterManager.INSTANCE.addUpdateProgressListener(TwitterManager.RequestType.NEWS,
                mTwitterUpdateListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The listener is removed only once updateView has created the adapter.
        if (mAdapterCarList != null) {
            TwitterManager.INSTANCE.removeUpdateProgressListener(TwitterManager.RequestType.NEWS,
                    mTwitterUpdateListener);
        }
    }

    /**
     * Hides the update time button and starts the waiting animation.
     */
    final void startUpdateAnimation() {
        sLogger.debug("start animation");
        // The update time button and the waiting label occupy the same role, so exactly one of
        // them is shown.
        mCarButtonLastUpdateTime.setVisible(false);
        
        mWaitingLabel.setVisible(true);
        mWaitingLabel.showWaitingAnimation();
    }

    /**
     * Stops the waiting animation and shows the update time button again.
     */
    final void stopUpdateAnimation() {
        sLogger.debug("stop animation");
        mWaitingLabel.hideWaitingAnimation();
        mWaitingLabel.setVisible(false);
        mCarButtonLastUpdateTime.setVisible(true);
    }

    /**
     * Updates the view with data from TwitterManager.
     */
    final void updateView() {
        sLogger.debug("News update view");
        // The update time text is refreshed even when the tweet list is unchanged.
        refreshUpdateTime(null);

        if (mAdapterCarList == null) {
            mAdapterCarList = new ImageTextCarListAdapter();
            mNewsCarList.setAdapter(mAdapterCarList);
        }

        mNewsCarList.setVisible(true);
        // When the timeline is unchanged the existing rows and mStatusList are kept as they are.
        if (checkChangeTweetList()) {
            mAdapterCarList.clear();
            // A new list is created instead of clearing the old one, so the list handed to
            // TwitterManager on an earlier click is left unchanged.
            mStatusList = new ArrayList<TweetText>();
            boolean requestImages = false;
            // Row position stored in each pair; it counts only added rows. Example: timeline
            // tweets A, B, C with B's user uncached give A position 0 and C position 1.
            Integer counter = 0;
            for (TweetText newsItem : TwitterManager.INSTANCE.getLoggedInUserTimeline()) {
                TwitterUser userPojo =
                        TwitterManager.INSTANCE.getUserFromCacheByUserId(newsItem
                                .getUserId());

                // Tweets whose user is not in the cache get no adapter row and are left out of
                // mStatusList, so list positions and mStatusList indexes stay the same.
                if (userPojo != null) {
                    mStatusList.add(newsItem);
                    // Add the image if it's available.
                    byte[] image = userPojo.getImage();
                    if (image == null) {
                        // A single missing image is enough to start image loading for the adapter
                        // once all rows are added.
                        requestImages = true;
                    }

                    String displayText;
                    // Retweets get an "RT " prefix before the author name on the first line of the
                    // row.
                    if (newsItem.isRetweet()) {
                        displayText =
                                RHMIHelper.joinWithLineSeparator("RT " + userPojo.getName(),
                                        newsItem.getPlainText());
                    } else {
                        displayText =
                                RHMIHelper.joinWithLineSeparator(userPojo.getName(), newsItem.getPlainText());
                    }

                    ImageTextCarListAdapter.ImageTextPair imageTextPair =
                            new ImageTextCarListAdapter.ImageTextPair(
                                    image,
                                    displayText,
                                    counter,
                                    userPojo);
                    mAdapterCarList.add(imageTextPair);
                    counter++;
                }
            }
            // Rows are published in one notification after the loop rather than one per row.
            mAdapterCarList.notifyDataSetChanged();
            if (requestImages) {
                // if no image for a user was found, request the images from the image provider
                mAdapterCarList.startGettingImages(getCarApplication(),
                        TwitterManager.INSTANCE.getUserImageProvider());
            }

            // An empty result on a logged-in session shows the no tweets label and stamps the
            // current time, since the timeline supplies none.
            if (mStatusList.isEmpty() && !TwitterManager.INSTANCE.isTwitterAuthenticationRequired()) {
                refreshUpdateTime(new Date());
                mCarLabelErrorInfoNoTweets.setVisible(true);
            }
        }
    }
}
