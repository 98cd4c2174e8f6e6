/*
 * Speaks a list of tweets one at a time and shows each tweet's author avatar, names and creation
 * time beside it. onStart takes the tweet list and start index from TwitterManager and the starter
 * id from the bundle, then updateState loads the tweet at the current index, fills the author list
 * and time label, and passes the link-substituted text to setReadoutValues. Next and previous
 * clicks move the index and call updateState again. With starter id 4, a finished readout moves on
 * by itself while a later tweet exists. Avatars missing from the cache are requested
 * asynchronously and applied on the car thread, and onPause writes the index back to
 * TwitterManager for starter ids 1 and 2.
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
import com.sysalio.connected.ui.SpeechCarActivity;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.util.localization.DateTimeHelper;
import com.sysalio.connected.util.util.LinkSubstitution;

import java.util.List;

/**
 * The TweetReadOutCarActivity reads tweets out via Text to Speech.
 */
public class TweetReadOutCarActivity extends SpeechCarActivity {
    private static final Logger sLogger = Logger
            .getLogger("connected.twitter");

    /**
     * Read from the "startId" bundle entry; Bundle.getInt yields 0 when the key is absent, and
     * onStart then skips updateState.
     */
    private int mStarterId = 0;
    /**
     * True only for starter id 4; it prefixes the author's name to the spoken text and enables the
     * automatic advance in onReadoutFinished.
     */
    private boolean mIsStartedFromMainActivity = false;
    /**
     * Position in mTweetItems; updateState ignores values at or past the list size, so the display
     * stays on the last shown tweet.
     */
    private int mCurrentListIndex;
    private CarList mAuthorInfo;
    private ImageTextCarListAdapter mAuthorInfoAdapter;
    TweetText mCurrentTweet;
    private List<TweetText> mTweetItems;
    private CarLabel mTime;
    /**
     * Image callbacks can arrive after the user has moved on, so the work is posted to the car
     * thread and checked against the current tweet there.
     */
    private final UserImageProvider.UserImageProviderListener mUserImageProviderListener = new UserImageProvider.UserImageProviderListener() {
        @Override
        public void onImageAvailable(final SocialUser user) {
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {

                    // Drops images for any user other than the current tweet's author, so a late
                    // image never overwrites a newer tweet's row.
                    if (mCurrentTweet.getUserId().equals(user.getId())) {
                        byte[] image = user.getImage();
                        if (image != null) {
                            // Row text is rebuilt with the image; the cast assumes the provider
                            // returns the TwitterUser passed to requestImage.
                            updateAuthorInfoAdapter((TwitterUser)user, image);
                        }
                    }
                }
            });

        }

        @Override
        public void onImageError(SocialUser user, int errorCode) {
        }

    };

    /**
     * Updates the author info list with the user's names and image.
     * 
     */
    final void updateAuthorInfoAdapter(TwitterUser user, byte[] image) {
        String authorInfo = "";
        // A retweet shows the Twitter name above the retweeter's user name, e.g. "alice" and
        // "bob"; an ordinary tweet shows the Twitter name above the display name.
        if (mCurrentTweet.isRetweet()) {
            authorInfo = RHMIHelper.joinWithLineSeparator(
                    user.getTwitterName(),
                    mCurrentTweet.getRetweeterUserName());
        } else {
            authorInfo += RHMIHelper.joinWithLineSeparator(
                    user.getTwitterName(), user.getName());
        }
        if (mAuthorInfoAdapter == null) {
            mAuthorInfoAdapter = new ImageTextCarListAdapter();
        }
        // The first call adds the single row and attaches the adapter; later calls replace row 0,
        // so the list never holds more than one author.
        if (mAuthorInfoAdapter.isEmpty()) {
            mAuthorInfoAdapter.add(new ImageTextCarListAdapter.ImageTextPair(image, authorInfo,
                    null, user));
            mAuthorInfo.setAdapter(mAuthorInfoAdapter);
        } else {
            mAuthorInfoAdapter.set(0, new ImageTextCarListAdapter.ImageTextPair(image, authorInfo,
                    null, user));
        }
        mAuthorInfo.setVisible(true);
    }

    private void updateState() {
        if (mTweetItems.isEmpty() || mCurrentListIndex >= mTweetItems.size()) {
            return;
        }
        mCurrentTweet = mTweetItems.get(mCurrentListIndex);
        if (mCurrentTweet != null) {
            sLogger.debug("tweet not null, current index %d", mCurrentListIndex);
            TwitterUser user = TwitterManager.INSTANCE
                    .getUserFromCacheByUserId(mCurrentTweet.getUserId());
            if (user != null) {
                byte[] avatarImage = user.getImage();
                // With no cached image, the row is still drawn now with a null image and the
                // listener fills the image in once it loads.
                if (avatarImage == null) {

                    TwitterManager.INSTANCE
                            .getUserImageProvider()
                            .requestImage(
                                    getCarApplication().getAndroidContext(),
                                    user, mUserImageProviderListener);
                }
                updateAuthorInfoAdapter(user, avatarImage);
                String time = DateTimeHelper.formatDateWithTime(
                        getCarApplication().getAndroidContext(),
                        mCurrentTweet.getCreatedAt());
                mTime.setText(time);
                LinkSubstitution linkSubstitution = new LinkSubstitution(
                        getCarApplication());

                String tweetText = linkSubstitution
                        .substituteLinks(mCurrentTweet.getPlainText());
                // For an author named "Ann" and text "Hi", the spoken string becomes "Ann. Hi".
                if (mIsStartedFromMainActivity) {
                    setReadoutValues(
                            user.getName().concat(". ").concat(tweetText),
                            mCurrentListIndex, mTweetItems.size());
                } else {
                    setReadoutValues(tweetText, mCurrentListIndex,
                            mTweetItems.size());
                }
            }
        }
    }

    @Override
    public int getStateId() {

        return 4500;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAuthorInfo = (CarList) findWidgetById(490);
        mTime = (CarLabel) findWidgetById(496);
    }

    @Override
    protected void onNextArticleClicked() {
        super.onNextArticleClicked();
        // The index is advanced even if updateState then finds it past the end and changes
        // nothing.
        mCurrentListIndex++;
        updateState();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Starter 1 stores the index as the selected list index and starter 2 as the selected
        // timeline index; any other starter leaves TwitterManager untouched.
        if (mStarterId == 1) {
            TwitterManager.INSTANCE.setCurrentlySelectedListIndex(mCurrentListIndex);
        } else if (mStarterId == 2) {
            TwitterManager.INSTANCE.setCurrentlySelectedTimelineIndex(mCurrentListIndex);
        }
        
    }

    @Override
    protected void onPreviousArticleClicked() {
        super.onPreviousArticleClicked();
        mCurrentListIndex--;
        updateState();
    }

    @Override
    protected void onReadoutFinished() {
        super.onReadoutFinished();
        // With five tweets and index 3, nextListIndex is 4 and playback advances; at index 4 it is
        // 5 and readout stops.
        int nextListIndex = mCurrentListIndex + 1;
        if (mIsStartedFromMainActivity && nextListIndex < mTweetItems.size()) {
            onNextArticleClicked();
        }
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        if (savedInstanceState != null) {
            mStarterId = savedInstanceState
                    .getInt("startId");
            // The list and start index come from TwitterManager rather than the bundle, which only
            // carries the starter id.
            mTweetItems = TwitterManager.INSTANCE.getCurrentlySelectedTtsTweetList();
            sLogger.debug("from main screen timeline loaded size");
            mCurrentListIndex = TwitterManager.INSTANCE.getCurrentlySelectedTtsTweetIndex();
            if (mStarterId != 0) {
                switch (mStarterId) {
                case 4:
                    sLogger.debug(
                            "from main screen, loggedin user timeline loaded size %d",
                            mTweetItems.size());
                    mIsStartedFromMainActivity = true;
                    break;
                default:
                    mIsStartedFromMainActivity = false;
                    break;
                }
                updateState();
            }
        }
    }
}
