/*
 * Shows the selected user's timeline on a car screen: a one-row author list with name and scaled
 * avatar, a list of tweet texts, a waiting label and one label per error kind. onCreate looks up
 * the widgets and registers a timeline update listener and a user-image listener with the
 * TwitterManager singleton. onStart, given a non-null bundle and no pending authentication, clears
 * errors and the stored selection, fills the author row and asks the manager to fetch the
 * timeline. The listener callbacks do their widget work on the car thread: start hides errors and
 * the list and shows waiting, finish fills the list or shows the matching error and then hides
 * waiting. A credentials failure, from onResume or from a result, hides the content, deletes the
 * login data, reports LOGGED_OUT and unregisters the timeline listener.
 */
package com.sysalio.connected.twitter.hmi.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.imageprovider.UserImageProvider;
import com.sysalio.connected.socialsettings.model.SocialUser;
import com.sysalio.connected.twitter.R;
import com.sysalio.connected.twitter.business.TwitterManager;
import com.sysalio.connected.twitter.hmi.adapter.ImageTextCarListAdapter;
import com.sysalio.connected.twitter.hmi.adapter.TextCarListAdapter;
import com.sysalio.connected.twitter.hmi.data.TweetText;
import com.sysalio.connected.twitter.hmi.data.TwitterUser;
import com.sysalio.connected.twitter.hmi.util.TwitterErrorHandler;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarSeparator;
import com.sysalio.connected.util.conversion.ImageHelper;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class TwitterTimelineCarActivity extends CarActivity {

    /**
     * Stays null until the first successful non-empty result, then is reused, so the list keeps
     * one adapter across refreshes.
     */
    TextCarListAdapter mAdapterCarList;

    /**
     * Holds at most one row, the selected user; later updateAuthorInfo calls replace row 0 instead
     * of appending.
     */
    private ImageTextCarListAdapter mAdapterCarListAuthorInfo;

    /**
     * Visible with its animation from onUpdateStarted until the end of onUpdateFinished.
     */
    private CarLabel mWaitingLabel;

    private CarList mCarListAuthorInfo;

    private CarSeparator mSeparator;

    CarList mTimelineCarList;

    private CarLabel mCarLabelErrorInfoNoTweets;

    CarLabel mCarLabelErrorAirplaneMode;

    CarLabel mCarLabelErrorConnection;

    CarLabel mCarLabelErrorServer;

    private CarLabel mCarLabelErrorNoCredentials;

    static final Logger sLogger = Logger.getLogger("connected.twitter");

    public TwitterTimelineCarActivity() {
        super();
    }

    @Override
    public int getStateId() {
        // The layout resource id is returned as this activity's state id.
        return R.layout.twitter_timeline_view;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // All widgets are looked up before the listeners are registered, because the callbacks,
        // onResume and onStart use them without null checks.
        mTimelineCarList = (CarList)findWidgetById(R.id.twitter_timeline_clv);
        mTimelineCarList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick3(CarList clv, int index) {
                // The bundle stays empty; the chosen row travels through the manager rather than
                // the bundle.
                Bundle tData = new Bundle();
                sLogger.debug("ttca: timeline index %d", index);
                // Storing the index in the manager lets onResume restore the highlight when this
                // screen is shown again.
                TwitterManager.INSTANCE.setCurrentlySelectedTimelineIndex(Integer.valueOf(index));

                startCarActivity(null, tData);
            }
        });

        mCarListAuthorInfo = (CarList)findWidgetById(R.id.twitter_timeline_logged_clv);
        mWaitingLabel = (CarLabel)findWidgetById(R.id.twitter_timeline_waiting_ind);
        mSeparator = (CarSeparator)findWidgetById(R.id.twitter_timeline_separator);
        mCarLabelErrorInfoNoTweets = (CarLabel)findWidgetById(R.id.error_info_no_tweets);
        mCarLabelErrorAirplaneMode = (CarLabel)findWidgetById(R.id.error_info_airplane_mode);
        mCarLabelErrorConnection = (CarLabel)findWidgetById(R.id.error_info_no_connection);
        mCarLabelErrorServer = (CarLabel)findWidgetById(R.id.error_server_empty_timeline);
        mCarLabelErrorNoCredentials = (CarLabel)findWidgetById(R.id.error_no_credentials);

        // Registered once in onCreate. handleNoCredentialsError and onDestroy remove it, so the
        // timeline only stops getting updates once the login data is deleted.
        TwitterManager.INSTANCE
                .addUpdateProgressListener(TwitterManager.RequestType.SELECTED_USER_TIMELINE, mTwitterUpdateListener);

        // Removed again in onDestroy; the author row itself is not redrawn by this listener.
        TwitterManager.INSTANCE.getUserImageProvider().addListener(this.mUserImageProviderListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!TwitterManager.INSTANCE.isTwitterAuthenticationRequired()) {
            // restore the previously selected timeline entry
            Integer currentlySelectedTimeline = TwitterManager.INSTANCE.getCurrentlySelectedTimelineIndex();
            // The bound check skips a stale index: a stored 5 with 5 items (indexes 0 to 4) fails
            // 5 < 5, so nothing is selected; a null from onStart's reset also skips.
            if (currentlySelectedTimeline != null && mTimelineCarList != null
                    && currentlySelectedTimeline < mTimelineCarList.getItemCount()) {
                mTimelineCarList.setSelection2(currentlySelectedTimeline);
            }
        } else {
            // authentication is required, so the login data is treated as missing
            handleNoCredentialsError();
        }
    }

    @Override
    public void onDestroy() {
        // Both listeners are removed before super.onDestroy; the timeline one may already have
        // been removed by handleNoCredentialsError.
        TwitterManager.INSTANCE.removeUpdateProgressListener(
                TwitterManager.RequestType.SELECTED_USER_TIMELINE, mTwitterUpdateListener);
        TwitterManager.INSTANCE.getUserImageProvider().removeListener(this.mUserImageProviderListener);
        super.onDestroy();
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);

        // With a null bundle nothing is reloaded and the screen keeps whatever it already shows.
        if (savedInstanceState != null
                && !TwitterManager.INSTANCE.isTwitterAuthenticationRequired()) {
            hideErrorMessages();
            // The old selection is cleared because a newly fetched timeline may have different
            // rows.
            TwitterManager.INSTANCE.setCurrentlySelectedTimelineIndex(null);
            // The author row is filled before the request, so it is shown while the timeline
            // loads.
            this.updateAuthorInfo();
            TwitterManager.INSTANCE.retrieveSelectedUserTimeline();
        }
    }

    final void showWaiting(boolean isWaiting) {
        if (isWaiting) {
            mWaitingLabel.showWaitingAnimation();
            mWaitingLabel.setVisible(true);
        }
        else {
            mWaitingLabel.hideWaitingAnimation();
            mWaitingLabel.setVisible(false);
        }
    }

    /**
     * onUpdateStarted calls this, so each result begins with no error label visible even in cases
     * that only set their own label.
     */
    final void hideErrorMessages() {
        mCarLabelErrorInfoNoTweets.setVisible(false);
        mCarLabelErrorAirplaneMode.setVisible(false);
        mCarLabelErrorConnection.setVisible(false);
        mCarLabelErrorServer.setVisible(false);
        mCarLabelErrorNoCredentials.setVisible(false);
    }

    /**
     * Registration happens only in onCreate, so after this removal later timeline results no
     * longer reach this screen, even after a new login, until it is created again.
     */
    final void handleNoCredentialsError() {
        mTimelineCarList.setVisible(false);
        this.hideErrorMessages();
        mSeparator.setVisible(false);
        mCarListAuthorInfo.setVisible(false);
        mCarLabelErrorNoCredentials.setVisible(true);
        TwitterManager.INSTANCE.deleteLoginData();
        TwitterManager.INSTANCE.notifyAppStatusChanged("LOGGED_OUT");
        TwitterManager.INSTANCE.removeUpdateProgressListener(
                TwitterManager.RequestType.SELECTED_USER_TIMELINE,
                mTwitterUpdateListener
        );
    }

    /**
     * Callbacks only log on the calling thread; every widget change is posted with runOnCarThread.
     */
    private final TwitterManager.TwitterUpdateListener mTwitterUpdateListener = new TwitterManager.TwitterUpdateListener() {

        @Override
        public void onUpdateStarted() {
            sLogger.debug("mTwitterUpdateListener.onUpdateStart()");

            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    hideErrorMessages();
                    mTimelineCarList.setVisible(false);
                    showWaiting(true);
                }
            });
        }

        @Override
        public void onUpdateFinished(final TwitterErrorHandler.RequestResultStatus status) {
            sLogger.debug("mTwitterUpdateListener.onUpdateResult(%s)", status);

            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    switch (status) {
                        case SUCCESS:
                            List<TweetText> timeline = TwitterManager.INSTANCE
                                    .getSelectedUserTimeline();
                            // A successful but null or empty timeline leaves the list hidden from
                            // onUpdateStarted and shows no error label.
                            if ((timeline != null) && (timeline.size() > 0)) {
                                if (mAdapterCarList == null) {
                                    mAdapterCarList = new TextCarListAdapter();
                                    mTimelineCarList.setAdapter(mAdapterCarList);
                                }
                                else {
                                    mAdapterCarList.clear();
                                }

                                // One row per tweet, in the manager's order, showing only its
                                // plain text.
                                for (TweetText tweet : timeline) {
                                    String text = tweet.getPlainText();
                                    mAdapterCarList.add(text);
                                }

                                mAdapterCarList.notifyDataSetChanged();
                                mTimelineCarList.setVisible(true);
                            }
                            break;

                        // The error cases do not hide the list themselves; they rely on
                        // onUpdateStarted having hidden it.
                        case ERROR_SERVER:
                            mCarLabelErrorServer.setVisible(true);
                            break;

                        case ERROR_NO_CONNECTION:
                            mCarLabelErrorConnection.setVisible(true);
                            break;

                        case ERROR_AIRPLANE_MODE_ON:
                            hideErrorMessages();
                            mCarLabelErrorAirplaneMode.setVisible(true);
                            break;

                        case ERROR_NO_CREDENTIALS:
                            handleNoCredentialsError();
                            break;

                        default:
                            sLogger.error("Something went wrong, unknown status: %s", status);
                            break;
                    }

                    // Runs after every case, including the credentials and unknown-status paths,
                    // so the waiting label never stays up.
                    showWaiting(false);
                }
            });
        }
    };

    private final UserImageProvider.UserImageProviderListener mUserImageProviderListener = new UserImageProvider.UserImageProviderListener() {

        @Override
        public void onImageError(SocialUser user, int errorCode) {
            // image errors are ignored
        }

        @Override
        public void onImageAvailable(SocialUser user) {
            // The provider's user is cast to TwitterUser so the manager's cache entry gets the
            // newly available image.
            TwitterManager.INSTANCE.updateUserInCache((TwitterUser)user);
        }
    };

    /**
     * Without a selected user the adapter is still attached but the row is left unchanged and not
     * made visible.
     */
    private void updateAuthorInfo() {
        sLogger.debug("updateAuthorInfo timeline");

        if (mAdapterCarListAuthorInfo == null) {
            mAdapterCarListAuthorInfo = new ImageTextCarListAdapter();
            mCarListAuthorInfo.setAdapter(mAdapterCarListAuthorInfo);
        }

        TwitterUser lLoggedUser = TwitterManager.INSTANCE.getSelectedUser();
        if (lLoggedUser != null) {
            sLogger.debug("updateAuthorInfo timeline user not null");
            byte[] userArray = null;
            byte[] image = lLoggedUser.getImage();
            if (image != null) {
                // The stored avatar bytes are decoded, scaled to fit 50 by 50 and re-encoded as
                // PNG, which is lossless so the quality value 100 is ignored; a null image gives a
                // row with null image bytes.
                Bitmap originBitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                Bitmap resizedBitmap = ImageHelper.scaleToFit(originBitmap, 50, 50);
                // your Stream that will hold the result
                ByteArrayOutputStream streamResizedBitmap = new ByteArrayOutputStream();
                resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, streamResizedBitmap);
                userArray = streamResizedBitmap.toByteArray();
            }
            String userName = lLoggedUser.getName();

            // The first call adds the single row; every later call overwrites index 0, so the list
            // never grows past one row.
            if (mAdapterCarListAuthorInfo.isEmpty()) {
                mAdapterCarListAuthorInfo.add(new ImageTextCarListAdapter.ImageTextPair(userArray, userName, null, lLoggedUser));
                mAdapterCarListAuthorInfo.notifyDataSetChanged();
            }
            else {
                mAdapterCarListAuthorInfo.set(0,
                        new ImageTextCarListAdapter.ImageTextPair(userArray, userName, null, lLoggedUser));
            }
            sLogger.debug("updateAuthorInfo notifyItemsChanged");
            mAdapterCarListAuthorInfo.notifyDataSetChanged();

            mCarListAuthorInfo.setVisible(true);
        }
    }

}
