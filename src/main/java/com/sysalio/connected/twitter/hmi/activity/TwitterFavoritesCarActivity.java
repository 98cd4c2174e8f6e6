/*
 * Shows the logged-in user's favorite tweets as a car list. onCreate binds the widgets, registers
 * a FAVORITES progress listener and an image listener with the TwitterManager singleton, then
 * starts the request. Progress callbacks are re-posted with runOnCarThread, where they toggle the
 * waiting label, show one error label, or rebuild the list through updateView. updateView fills
 * mFavoritesList and the adapter together, so a clicked row position indexes mFavoritesList
 * directly. onResume restores the highlighted row, and onDestroy unregisters both listeners.
 */
package com.sysalio.connected.twitter.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.imageprovider.UserImageProvider;
import com.sysalio.connected.socialsettings.model.SocialUser;
import com.sysalio.connected.twitter.business.TwitterManager;
import com.sysalio.connected.twitter.hmi.RHMIHelper;
import com.sysalio.connected.twitter.hmi.adapter.ImageTextCarListAdapter;
import com.sysalio.connected.twitter.hmi.data.TweetText;
import com.sysalio.connected.twitter.hmi.data.TwitterUser;
import com.sysalio.connected.twitter.hmi.util.TwitterErrorHandler;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity showing the favorite tweets of the logged-in user. The favorites
 * are requested from TwitterManager when the activity is created.
 */
public class TwitterFavoritesCarActivity extends CarActivity {

    static final Logger sLogger = Logger.getLogger("connected.twitter");

    // OTHER MEMBER VARIABLES
    private boolean mJustOpened;
    /**
     * Tweets that currently have a row, in row order. Each updateView replaces it with a new list,
     * so a list already handed to TwitterManager on a click is not changed afterwards.
     */
    List<TweetText> mFavoritesList;
    /**
     * Created on the first updateView; while it is null the list has never been filled, which
     * onResume checks before selecting a row.
     */
    private ImageTextCarListAdapter mFavoritesAdapterCarList;

    // CAR WIDGETS
    private CarList mFavoritesCarList;
    /**
     * Visible with its animation only between onUpdateStarted and onUpdateFinished.
     */
    CarLabel mWaitingLabel;
    CarLabel mCarLabelErrorConnection;
    CarLabel mCarLabelErrorAirplaneMode;
    CarLabel mCarLabelErrorServer;

    private CarLabel mCarLabelNoResults;
    private CarLabel mCarLabelErrorNoCredentials;

    // LISTENERS AND OBSERVERS
    private final TwitterManager.TwitterUpdateListener mTwitterUpdateListener = new TwitterManager.TwitterUpdateListener() {

        @Override
        public void onUpdateStarted() {
            sLogger.debug("mTwitterUpdateListener.onUpdateStart()");
            // Widgets are only touched inside runOnCarThread, so every UI change from these
            // callbacks is posted there.
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    // Hides labels left from an earlier request so they do not show next to the
                    // waiting animation.
                    hideErrorMessages();
                    mWaitingLabel.setVisible(true);
                    mWaitingLabel.showWaitingAnimation();
                }
            });
        }

        @Override
        public void onUpdateFinished(final TwitterErrorHandler.RequestResultStatus status) {
            sLogger.debug("mTwitterUpdateListener.onUpdateResult(%s)", status);
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    // The waiting label is hidden for every status before the switch picks what to
                    // show.
                    mWaitingLabel.hideWaitingAnimation();
                    mWaitingLabel.setVisible(false);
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
                            // Airplane mode hides the other labels again before showing its own.
                            hideErrorMessages();
                            mCarLabelErrorAirplaneMode.setVisible(true);
                            break;
                        // Missing credentials log the user out and stop this screen listening for
                        // favorites updates.
                        case ERROR_NO_CREDENTIALS:
                            handleNoCredentialsError();
                            break;
                        // An unknown status is only logged; with the waiting label already hidden,
                        // the screen keeps its previous content.
                        default:
                            sLogger.error("Something went wrong, unknown status : %s", status);
                            break;
                    }
                }
            });

        }
    };

    /**
     * Image errors are ignored; when an author's image arrives, the cached user is refreshed on
     * the car thread. The cast requires each user reported here to be a TwitterUser.
     */
    private final UserImageProvider.UserImageProviderListener mUserImageProviderListener = new UserImageProvider.UserImageProviderListener() {

        @Override
        public void onImageError(final SocialUser user, final int errorCode) {
            // intentionally left empty
        }

        @Override
        public void onImageAvailable(final SocialUser user) {
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    TwitterManager.INSTANCE.updateUserInCache((TwitterUser)user);
                }
            });
        }
    };

    // LIFE CYCLE HANDLERS
    @Override
    public int getStateId() {
        return 376;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mWaitingLabel = (CarLabel)findWidgetById(434);

        mFavoritesCarList = (CarList)findWidgetById(377);
        mFavoritesCarList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick3(CarList list, int pos) {
                Bundle b = new Bundle();
                // The index saved here is what onResume reads back to re-highlight this row after
                // returning.
                TwitterManager.INSTANCE.setCurrentlySelectedListIndex(pos);
                TwitterManager.INSTANCE.setCurrentlySelectedTweetList(mFavoritesList);
                // The position is used directly as an index here; this list holds only tweets
                // that have a row, so list rows and this list stay aligned.
                b.putLong("tweetId", mFavoritesList.get(pos).getOnlineId());
                startCarActivity(TwitterDetailCarActivity.class, b);
            }
        });

        mCarLabelErrorConnection = (CarLabel)findWidgetById(433);
        mCarLabelErrorAirplaneMode = (CarLabel)findWidgetById(432);
        mCarLabelErrorServer = (CarLabel)findWidgetById(431);

        mCarLabelNoResults = (CarLabel)findWidgetById(445);

        mCarLabelErrorNoCredentials = (CarLabel)findWidgetById(523);

        // Listeners are registered before the request starts so its start and finish callbacks
        // reach this screen.
        TwitterManager.INSTANCE.addUpdateProgressListener(TwitterManager.RequestType.FAVORITES,
                mTwitterUpdateListener);
        TwitterManager.INSTANCE.getUserImageProvider().addListener(mUserImageProviderListener);
        TwitterManager.INSTANCE.retrieveLoggedInUserFavorites();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is rebuilt from the cache before a selection is restored, so the selection
        // applies to current rows.
        updateView();
        if (!TwitterManager.INSTANCE.isTwitterAuthenticationRequired()) {
            // mJustOpened is true only after onStart received a bundle; that first resume
            // highlights row 0, and later resumes restore the last clicked row.
            if (mJustOpened) {
                // by default highlight the first item in the list
                if (mFavoritesAdapterCarList != null && !mFavoritesAdapterCarList.isEmpty()) {
                    mFavoritesCarList.setSelection2(0);
                }
                mJustOpened = false;
            } else {
                // Skipped when no row was clicked yet or the adapter was never built.
                Integer selectedPos = TwitterManager.INSTANCE.getCurrentlySelectedListIndex();
                if (selectedPos != null && mFavoritesAdapterCarList != null) {
                    if (mFavoritesCarList.getItemCount() >= selectedPos) {
                        mFavoritesCarList.setSelection2(selectedPos);
                    }
                }
            }
        } else {
            handleNoCredentialsError();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops TwitterManager from calling back into this screen after it is
        // destroyed.
        TwitterManager.INSTANCE.removeUpdateProgressListener(TwitterManager.RequestType.FAVORITES,
                mTwitterUpdateListener);
        TwitterManager.INSTANCE.getUserImageProvider().removeListener(mUserImageProviderListener);
        super.onDestroy();
    }

    /**
     * Hides the other labels, shows the no-credentials label, deletes the stored login, reports
     * the logged-out status, and stops listening for favorites updates.
     */
    final void handleNoCredentialsError() {
        hideErrorMessages();
        mCarLabelErrorNoCredentials.setVisible(true);
        TwitterManager.INSTANCE.deleteLoginData();
        TwitterManager.INSTANCE.notifyAppStatusChanged("LOGGED_OUT");
        TwitterManager.INSTANCE.removeUpdateProgressListener(TwitterManager.RequestType.FAVORITES,
                mTwitterUpdateListener);
    }

    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);

        if (bundle != null) {
            mJustOpened = true;
        }
    }

    // MAIN FUNCTIONALITY METHODS
    final void hideErrorMessages() {
        // Hides the five message labels; the waiting label is handled by the progress callbacks.
        mCarLabelErrorServer.setVisible(false);
        mCarLabelErrorConnection.setVisible(false);
        mCarLabelErrorAirplaneMode.setVisible(false);

        mCarLabelNoResults.setVisible(false);
        mCarLabelErrorNoCredentials.setVisible(false);
    }

    final void updateView() {

        // The first call creates and attaches the adapter; later calls reuse it and clear its
        // rows.
        if (mFavoritesAdapterCarList == null) {
            mFavoritesAdapterCarList = new ImageTextCarListAdapter();
            mFavoritesCarList.setVisible(true);
            mFavoritesCarList.setAdapter(mFavoritesAdapterCarList);
        } else {
            mFavoritesAdapterCarList.clear();
        }

        mFavoritesList = new ArrayList<TweetText>();
        List<TweetText> favorites = TwitterManager.INSTANCE.getLoggedInUserFavorites();
        sLogger.debug("CarActivity favorites list size %d", favorites.size());
        for (int i = 0; i < favorites.size(); i++) {
            TweetText tweet = favorites.get(i);
            // Only authors already in the cache are used; no request is made here for a missing
            // one.
            TwitterUser user = TwitterManager.INSTANCE.getUserFromCacheByUserId(tweet.getUserId());
            // Tweets whose author is not cached yet get no row and are left out of mFavoritesList,
            // so the index stored with each row matches its position in mFavoritesList.
            if (user != null) {
                mFavoritesList.add(tweet);
                byte[] image = user.getImage();
                // Row text is the author's name and the tweet text joined with a line separator.
                String text = RHMIHelper.joinWithLineSeparator(user.getName(), tweet.getPlainText());
                // The stored index is the tweet's position in mFavoritesList. For favorites A, B,
                // C where B's author is not cached, A gets 0 and C gets 1, matching mFavoritesList
                // [A, C].
                mFavoritesAdapterCarList.add(new ImageTextCarListAdapter.ImageTextPair(image, text,
                        mFavoritesList.size() - 1, user));
            }
        }

        // With no rows the list is hidden; the no-results label appears only when login is not
        // required, so it never shows beside the no-credentials message.
        if (mFavoritesList.isEmpty()) {
            mFavoritesAdapterCarList.clear();
            mFavoritesCarList.setVisible(false);
            if (!TwitterManager.INSTANCE.isTwitterAuthenticationRequired()) {
                mCarLabelNoResults.setVisible(true);
            }
        } else {
            mCarLabelNoResults.setVisible(false);
            mFavoritesCarList.setVisible(true);
            mFavoritesAdapterCarList.notifyDataSetChanged();
            // Images are requested only after the rows exist; each arrival reaches
            // mUserImageProviderListener.
            mFavoritesAdapterCarList.startGettingImages(getCarApplication(), TwitterManager.INSTANCE
                    .getUserImageProvider());
        }

    }

}
