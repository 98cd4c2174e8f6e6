/*
 * Shows the tweets for a trend chosen on an earlier screen in a car list, asking TwitterManager
 * for them and rebuilding the list when a TREND_TWEETS update finishes. onCreate looks up the
 * widgets and registers an update listener and an image listener. onStart reads the trend from the
 * bundle and requests tweets only when no trend is held or it differs from the held one. The
 * update listener posts its work to the car thread, where it toggles the waiting animation and
 * error labels or calls updateView. A missing-credentials result clears login data and unregisters
 * the update listener, and mListenerRemoved tells the next onStart to register it again.
 */
package com.sysalio.connected.twitter.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.imageprovider.UpdateableCarListAdapter;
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

import java.util.ArrayList;
import java.util.List;

import twitter4j.Trend;

public class TwitterTrendTagsCarActivity extends CarActivity {

    static final Logger sLogger = Logger.getLogger("connected.twitter");

    private CarSeparator mSeparator;

    private CarList mCarList;

    private CarButton mReloadButton;

    CarLabel mCarLabelErrorConnection;

    CarLabel mCarLabelErrorServer;

    CarLabel mCarLabelErrorAirplaneMode;

    private CarLabel mWaitingLabel;

    private CarLabel mCarLabelNoTweetsFound;

    private CarLabel mCarLabelErrorNoCredentials;

    /**
     * Rows are added to the adapter in the same loop that fills this list, so a clicked row
     * position indexes straight into it.
     */
    List<TweetText> mList;

    /**
     * Null means no trend has been requested yet or a credentials error cleared it; either way the
     * next onStart with a bundle treats its trend as new.
     */
    Trend mSelectedTrendTag;

    UpdateableCarListAdapter mAdapter;

    /**
     * True after handleNoCredentialsError unregistered mTwitterUpdateListener; onStart checks it
     * so the listener is registered again only once.
     */
    private boolean mListenerRemoved;

    @Override
    public int getStateId() {
        return R.id.twitter_trend_tags;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mReloadButton = (CarButton) findWidgetById(R.id.twitter_trend_tags_btn_reload);
        mReloadButton.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton item) {

                assert mSelectedTrendTag != null;
                // The waiting state and emptied list show at once on a reload; the new tweets
                // arrive later through mTwitterUpdateListener.
                startUpdateAnimation();
                if (mAdapter != null) {
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
                TwitterManager.INSTANCE.retrieveTweetsForSelectedTrend(mSelectedTrendTag);

            }
        });

        mSeparator = (CarSeparator) findWidgetById(R.id.twitter_trend_tags_separator);
        mWaitingLabel = (CarLabel) findWidgetById(R.id.twitter_trend_tags_lb_status);
        mCarList = (CarList) findWidgetById(R.id.twitter_trend_tags_list);
        mCarList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick3(CarList list, int position) {
                Bundle b = new Bundle();
                // The index and list are stored in TwitterManager before the next activity starts;
                // onResume reads the index back to restore the selection.
                TwitterManager.INSTANCE.setCurrentlySelectedListIndex(position);
                TwitterManager.INSTANCE.setCurrentlySelectedTweetList(mList);
                // The tweet is passed to the next activity by its online id under the key
                // "tweetId".
                b.putLong("tweetId", mList.get(position).getOnlineId());
                startCarActivity(null, b);
            }
        });
        mCarLabelNoTweetsFound = (CarLabel) findWidgetById(R.id.twitter_trend_tags_no_tweets);
        mCarLabelErrorConnection = (CarLabel) findWidgetById(R.id.twitter_trend_tags_search_error_connection);
        mCarLabelErrorAirplaneMode = (CarLabel) findWidgetById(R.id.twitter_trend_tags_search_error_airplane);
        mCarLabelErrorServer = (CarLabel) findWidgetById(R.id.twitter_trend_tags_search_error_server);
        mCarLabelErrorNoCredentials = (CarLabel) findWidgetById(R.id.twitter_trend_tags_search_error_no_creendials);

        // Registered in onCreate for TREND_TWEETS results; handleNoCredentialsError removes it
        // and onStart registers it again.
        TwitterManager.INSTANCE.addUpdateProgressListener(TwitterManager.RequestType.TREND_TWEETS, mTwitterUpdateListener);
        TwitterManager.INSTANCE.getUserImageProvider().addListener(mUserImageProviderListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When authentication is needed, the no-credentials state is shown instead of restoring
        // the selection.
        if (!TwitterManager.INSTANCE.isTwitterAuthenticationRequired()) {
            Integer idx = TwitterManager.INSTANCE.getCurrentlySelectedListIndex();
            // The stored selection is applied only once an adapter exists, that is after at least
            // one successful update.
            if (idx != null && mAdapter != null && mCarList.getItemCount() >= idx.intValue()) {
                mCarList.setSelection2(idx);
            }
        } else {
            handleNoCredentialsError();
        }

    }

    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);
        // Without a bundle or without valid login nothing is registered or requested, and the
        // current screen state is kept.
        if (bundle == null || TwitterManager.INSTANCE.isTwitterAuthenticationRequired()) {
            return;
        }
        if (mListenerRemoved) {
            mListenerRemoved = false;
            TwitterManager.INSTANCE.addUpdateProgressListener(TwitterManager.RequestType.TREND_TWEETS, mTwitterUpdateListener);
        }
        Trend trend = (Trend) bundle.getSerializable("trends_tag");

        // Coming back with the same trend makes no new request and keeps the shown list; for
        // example, trend A is shown, a tweet is opened, and returning with A does nothing, while
        // returning with trend B requests B.
        if (mSelectedTrendTag == null || !trend.equals(mSelectedTrendTag)) {
            mSelectedTrendTag = trend;
            TwitterManager.INSTANCE.retrieveTweetsForSelectedTrend(mSelectedTrendTag);
        }
    }

    @Override
    public void onDestroy() {
        TwitterManager.INSTANCE.removeUpdateProgressListener(TwitterManager.RequestType.TREND_TWEETS, mTwitterUpdateListener);
        TwitterManager.INSTANCE.getUserImageProvider().removeListener(mUserImageProviderListener);
        super.onDestroy();
    }

    private final TwitterManager.TwitterUpdateListener mTwitterUpdateListener = new TwitterManager.TwitterUpdateListener() {

        @Override
        public void onUpdateStarted() {
            sLogger.d("mTwitterUpdateListener.onUpdateStart()");

            // The widget changes run through runOnCarThread, so they happen on the car thread.
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    hideErrorMessages();

                    startUpdateAnimation();

                    if (mAdapter != null) {
                        mAdapter.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });

        }

        @Override
        public void onUpdateFinished(final TwitterErrorHandler.RequestResultStatus status) {

            sLogger.d("mTwitterUpdateListener.onUpdateResult(%s)", status);

            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {

                    // The animation is stopped and the reload button re-enabled first, for every
                    // status, before choosing what to show.
                    stopUpdateAnimation();

                    switch (status) {
                    case SUCCESS:
                        updateView();
                        break;
                    case ERROR_SERVER:
                        mCarLabelErrorServer.setVisible(true);
                        break;
                    case ERROR_NO_CONNECTION:
                        mCarLabelErrorConnection.setVisible(true);
                        break;
                    case ERROR_AIRPLANE_MODE_ON:
                        // Only this branch hides the other error labels before showing its own;
                        // onUpdateStarted already hides all of them when a request begins.
                        hideErrorMessages();
                        mCarLabelErrorAirplaneMode.setVisible(true);
                        break;
                    case ERROR_NO_CREDENTIALS:
                        handleNoCredentialsError();
                        break;
                    default:
                        sLogger.e("Something went wrong, unknown status: %s", status);
                        break;

                    }

                }
            });

        }
    };

    /**
     * Puts the screen into its logged-out state: the list, separator and other errors are hidden,
     * reload is disabled, stored login data is deleted and the logged-out status is reported.
     */
    final void handleNoCredentialsError() {
        mCarList.setVisible(false);
        hideErrorMessages();
        mSeparator.setVisible(false);
        mReloadButton.setEnabled(false);
        mCarLabelErrorNoCredentials.setVisible(true);
        TwitterManager.INSTANCE.deleteLoginData();
        TwitterManager.INSTANCE.notifyAppStatusChanged("LOGGED_OUT");
        // The listener is removed, so after this no later update results reach this screen until
        // onStart registers it again and requests the trend anew.
        TwitterManager.INSTANCE.removeUpdateProgressListener(TwitterManager.RequestType.TREND_TWEETS, mTwitterUpdateListener);
        mListenerRemoved = true;
        // Cleared so that after login the next onStart requests the trend again even if it is the
        // same one.
        mSelectedTrendTag = null;
    }

    final void hideErrorMessages() {
        mCarLabelErrorServer.setVisible(false);
        mCarLabelErrorConnection.setVisible(false);
        mCarLabelErrorAirplaneMode.setVisible(false);
        mCarLabelErrorNoCredentials.setVisible(false);
    }

    /**
     * This will display the waiting animation, hide the list and set the Refresh button to disabled
     */
    final void startUpdateAnimation() {
        // Reload stays disabled until stopUpdateAnimation, so a second request cannot be started
        // from this button while one is running.
        mReloadButton.setEnabled(false);
        mCarList.setVisible(false);
        mWaitingLabel.setVisible(true);
        mWaitingLabel.showWaitingAnimation();
        sLogger.d("animation started");
    }

    /**
     * This will hide the waiting animation, set the Refresh button to enabled
     */
    final void stopUpdateAnimation() {
        mReloadButton.setEnabled(true);
        // The check makes a repeated call harmless: updateView calls this again after
        // onUpdateFinished already did, and that second call only re-enables the button.
        if (mWaitingLabel.isVisible()) {
            mWaitingLabel.hideWaitingAnimation();
            mWaitingLabel.setVisible(false);
            sLogger.d("animation stoped");
        }
    }

    final void updateView() {
        // The adapter is created and attached on the first successful result only; later results
        // clear and reuse it.
        if (mAdapter == null) {
            mAdapter = new ImageTextCarListAdapter();
            mCarList.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
        }

        // A new list object is built on each update rather than clearing the previous one.
        mList = new ArrayList<TweetText>();
        List<TweetText> tweetsCached = TwitterManager.INSTANCE.getCachedTrendTweets();

        // The "no tweets" label shows when the cache is null or empty while authentication is not
        // required.
        if ((tweetsCached == null || tweetsCached.isEmpty())
                && !TwitterManager.INSTANCE.isTwitterAuthenticationRequired()) {
            mCarLabelNoTweetsFound.setVisible(true);
        } else {
            mCarLabelNoTweetsFound.setVisible(false);
            List<TweetText> tweetsFromCache = TwitterManager.INSTANCE.getCachedTrendTweets();
            for (int q = 0; q < tweetsFromCache.size(); q++) {
                TweetText tweetText = tweetsFromCache.get(q);
                // Tweets whose user is not cached are left out of mList and get no adapter row.
                TwitterUser twitterUser = TwitterManager.INSTANCE.getUserFromCacheByUserId(tweetText.getUserId(), true);
                if (twitterUser == null) {
                    continue;
                }
                mList.add(tweetText);
                byte[] avatar = twitterUser.getImage();
                // Each row shows the user name and the tweet text joined by a line separator; q is
                // the index in the cached list, which can differ from the row position, e.g. with
                // three cached tweets whose second user is missing, the third tweet is row 1 but
                // carries 2.
                String value = RHMIHelper.joinWithLineSeparator(twitterUser.getName(), tweetText.getPlainText());
                mAdapter.add(new ImageTextCarListAdapter.ImageTextPair(avatar, value, Integer.valueOf(q), twitterUser));
            }
        }

        stopUpdateAnimation();
        // The list was hidden by startUpdateAnimation, so it is shown again here after its rows
        // are in place.
        mCarList.setVisible(true);

        mAdapter.notifyDataSetChanged();

        // Image loading starts only after the rows are published; finished images come back
        // through mUserImageProviderListener.
        mAdapter.startGettingImages(getCarApplication(), TwitterManager.INSTANCE.getUserImageProvider());
    }

    private final UserImageProvider.UserImageProviderListener mUserImageProviderListener = new UserImageProvider.UserImageProviderListener() {

        // Image errors are ignored, so the row keeps the avatar it was built with.
        @Override
        public void onImageError(SocialUser user, int errorCode) {
        }

        @Override
        public void onImageAvailable(final SocialUser user) {

            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    sLogger.d("trends onImageDownloadFinished for user %s", user.getName());
                    // This writes the user with its new image into the TwitterManager cache on the
                    // car thread; the list itself is not rebuilt here.
                    TwitterManager.INSTANCE.updateUserInCache((TwitterUser) user);
                }
            });

        }
    };


}
