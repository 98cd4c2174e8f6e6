/*
 * Sends a new tweet or a retweet through the TwitterManager singleton and shows the outcome.
 * onStart with a bundle shows the loading indicator and hides the OK button. It then posts the
 * bundled text when no status id is given, and otherwise retweets that id. The listener registered
 * in onCreate for POST_STATUS results clears the old result labels when an update starts. When the
 * update finishes, it moves to the car thread, swaps the indicator for the OK button and shows the
 * label matching the status. A credentials error also logs the user out and unregisters the
 * listener, while onDestroy unregisters it in the other case.
 */
package com.sysalio.connected.twitter.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.twitter.R;
import com.sysalio.connected.twitter.business.TwitterManager;
import com.sysalio.connected.twitter.business.TwitterManager.RequestType;
import com.sysalio.connected.twitter.business.TwitterManager.TwitterUpdateListener;
import com.sysalio.connected.twitter.hmi.util.TwitterErrorHandler.RequestResultStatus;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarWidget;

/**
 * Posts or retweets a tweet and shows the result of the request.
 */
public class ConfirmTweetSendCarActivity extends CarActivity {

    static final Logger sLogger = Logger.getLogger("connected.twitter");
    CarLabel mPostingLabel;
    /**
     * Held as a plain CarWidget, unlike the other result labels, so onCreate assigns it without a
     * cast; the code only shows or hides it.
     */
    CarWidget mCarLabelErrorNoPosting;
    CarLabel mCarLabelSuccess;
    CarLabel mCarLabelErrorPostedTwice;
    CarLabel mCarLabelErrorNoCredentials;
    CarLabel mCarLabelErrorConnection;
    CarLabel mCarLabelErrorServer;
    CarLabel mCarLabelErrorAirplaneMode;
    CarButton mCarButtonOk;
    /**
     * Status id read from the start bundle: 0 means a new tweet is posted, any other value is
     * retweeted and, on success, marked as retweeted by the user.
     */
    long mStatusId;

    @Override
    public int getStateId() {
        return R.id.state_post_send_status;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The widgets are looked up before the listener is registered below, because the
        // listener's callbacks use every one of these fields.
        mPostingLabel = (CarLabel) findWidgetById(R.id.widget_loading_indicator);
        mCarLabelSuccess = (CarLabel) findWidgetById(R.id.widget_confirmTweet_success);
        mCarLabelErrorAirplaneMode = (CarLabel) findWidgetById(R.id.widget_confirmTweet_error_airplanemode);
        mCarLabelErrorConnection = (CarLabel) findWidgetById(R.id.widget_confirmTweet_error_connection);
        mCarLabelErrorServer = (CarLabel) findWidgetById(R.id.widget_confirmTweet_error_server);
        mCarLabelErrorNoPosting = findWidgetById(R.id.widget_confirmTweet_error_nosend);
        mCarLabelErrorPostedTwice = (CarLabel) findWidgetById(R.id.widget_confirmTweet_error_postedtwice);
        mCarLabelErrorNoCredentials = (CarLabel) findWidgetById(R.id.widget_confirmTweet_error_credentials);
        mCarButtonOk = (CarButton) findWidgetById(R.id.widget_ok_buttonn);

        // Registered for POST_STATUS results only; it stays registered until a credentials error
        // or onDestroy removes it.
        TwitterManager.INSTANCE.addUpdateProgressListener(RequestType.POST_STATUS, mTwitterUpdateListener);
    }

    @Override
    public void onDestroy() {
        // Unregistered before the superclass teardown so later POST_STATUS results no longer reach
        // this screen's widgets.
        TwitterManager.INSTANCE.removeUpdateProgressListener(RequestType.POST_STATUS, mTwitterUpdateListener);
        super.onDestroy();
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        // A request is sent only when a bundle is given; with a null bundle nothing is posted and
        // the indicator and OK button keep their current visibility.
        if (savedInstanceState != null) {
            mPostingLabel.setVisible(true);
            mCarButtonOk.setVisible(false);

            String tweet = savedInstanceState.getString("com.sysalio.connected.twitter.TWEET_TEXT");
            // Bundle.getLong returns 0 for a missing key, so a bundle holding only the tweet text,
            // with no "statusId", takes the post branch.
            mStatusId = savedInstanceState.getLong("statusId");
            if (mStatusId == 0) {
                sLogger.d("Post tweet with text %s", tweet);
                TwitterManager.INSTANCE.postTwitterStatus(tweet);
            } else {
                sLogger.d("Retweet text with text %s", tweet);
                TwitterManager.INSTANCE.reTweetTwitterStatus(mStatusId);
            }
        }
    }

    /**
     * Hides all seven result labels but leaves the loading indicator and the OK button alone; the
     * listener calls it when an update starts and again before the airplane-mode and credentials
     * labels.
     */
    final void hideErrorMessages() {
        mCarLabelErrorConnection.setVisible(false);
        mCarLabelErrorAirplaneMode.setVisible(false);
        mCarLabelErrorServer.setVisible(false);
        mCarLabelSuccess.setVisible(false);
        mCarLabelErrorNoPosting.setVisible(false);
        mCarLabelErrorPostedTwice.setVisible(false);
        mCarLabelErrorNoCredentials.setVisible(false);
    }

    final TwitterUpdateListener mTwitterUpdateListener = new TwitterUpdateListener() {

        @Override
        public void onUpdateStarted() {
            sLogger.d("mTwitterUpdateListener.onUpdateStart()");
            // Clears any label left from an earlier request before the new result arrives.
            hideErrorMessages();
        }

        @Override
        public void onUpdateFinished(final RequestResultStatus status) {
            sLogger.d("mTwitterUpdateListener.onUpdateResult(%s)", status);

            // The widget changes are posted to the car thread with runOnCarThread; status is final
            // so the Runnable can read it.
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    mPostingLabel.setVisible(false);
                    mCarButtonOk.setVisible(true);
                    switch (status) {
                        case SUCCESS:
                            mCarLabelSuccess.setVisible(true);

                            // Only a retweet (non-zero id) updates the retweeted-by-me state; a
                            // plain post needs nothing more.
                            if (mStatusId != 0) {
                                TwitterManager.INSTANCE.setRetweetByMeStatus(mStatusId);
                            }
                            break;
                        case ERROR_SERVER:
                            mCarLabelErrorServer.setVisible(true);
                            break;
                        case ERROR_NO_CONNECTION:
                            mCarLabelErrorConnection.setVisible(true);
                            break;
                        case ERROR_AIRPLANE_MODE_ON:
                            // Hides the other labels again right here, so only the airplane-mode
                            // message stays visible even if a label was shown since the update
                            // started.
                            hideErrorMessages();
                            mCarLabelErrorAirplaneMode.setVisible(true);
                            break;
                        case ERROR_SEND_TWICE:
                            mCarLabelErrorPostedTwice.setVisible(true);
                            break;
                        case ERROR_NO_CREDENTIALS:
                            hideErrorMessages();
                            mCarLabelErrorNoCredentials.setVisible(true);
                            // The stored login is deleted and "LOGGED_OUT" is announced before the
                            // listener removes itself, so this screen gets no further POST_STATUS
                            // results.
                            TwitterManager.INSTANCE.deleteLoginData();
                            TwitterManager.INSTANCE.notifyAppStatusChanged("LOGGED_OUT");
                            TwitterManager.INSTANCE.removeUpdateProgressListener(RequestType.POST_STATUS,
                                    mTwitterUpdateListener);
                            break;
                        // Any status not listed above, including any value added to
                        // RequestResultStatus later, falls back to the generic not-posted label.
                        default:
                            mCarLabelErrorNoPosting.setVisible(true);
                            break;
                    }

                }
            });

        }
    };

}
