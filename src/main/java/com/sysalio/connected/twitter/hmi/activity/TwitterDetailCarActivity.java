/*
 * Configures the shared tweet-detail screen for the currently selected tweet list. Each getter
 * returns a widget or state id for the base class to look up, while the tweet list, the saved
 * index and starter id 1 come from or go to TwitterManager. onCreate adds a timeline button that
 * selects the current tweet's author and opens the next activity, passing the current index under
 * "listindex".
 */
package com.sysalio.connected.twitter.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.twitter.business.TwitterManager;
import com.sysalio.connected.twitter.hmi.data.TweetText;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarToolbarButton;

import java.util.List;

/**
 * The TwitterDetailCarActivity shows the details of a tweet from the currently
 * selected tweet list.
 * 
 */
public class TwitterDetailCarActivity extends TweetDetailCarActivity {

    CarButton mCarButtonTimeLine;

    @Override
    protected int getTextListId() {
        return 96;
    }

    @Override
    protected int getAuthorInfoListId() {
        return 78;
    }

    @Override
    protected int getErrorAirplaneModeLabelId() {
        return 461;
    }

    @Override
    protected int getErrorConnectionLabelId() {
        return 463;
    }

    @Override
    protected int getErrorServerLabelId() {
        return 462;
    }

    @Override
    public int getStateId() {
        return 69;
    }

    @Override
    protected int getPrevButtonId() {
        return 81;
    }

    @Override
    protected int getNextButtonId() {
        return 87;
    }

    @Override
    protected int getFavoritesButtonId() {
        return 83;
    }

    @Override
    protected int getRetweetButtonId() {
        return 85;
    }

    @Override
    protected int getReadoutButtonId() {
        return 82;
    }


    @Override
    protected int getCreationTimeListId() {
        return 125;
    }

    @Override
    protected List<TweetText> initializeTweetList() {
        // The base class reads the tweets from TwitterManager's selected list rather than a
        // bundle.
        return TwitterManager.INSTANCE.getCurrentlySelectedTweetList();
    }

    @Override
    protected void setCurrentTweetListIndex(int mTweetListIndex) {
        // Writes the index back as the selected list index, the same slot
        // TweetReadOutCarActivity.onPause updates for starter id 1.
        TwitterManager.INSTANCE.setCurrentlySelectedListIndex(mTweetListIndex);
    }
    
    @Override
    protected Integer getDetailListIndex() {
        return TwitterManager.INSTANCE.getCurrentlySelectedListIndex();
    }
    
    @Override
    protected int getStarterId() {
        // Starter id 1 marks this detail screen as the list-based one.
        return 1;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mCarButtonTimeLine = (CarToolbarButton) findWidgetById(86);
        mCarButtonTimeLine.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(final CarButton arg0) {
                // The button is disabled while the author is selected and the next activity
                // starts, then enabled again once startCarActivity returns.
                mCarButtonTimeLine.setEnabled(false);

                // set selected user and open timeline
                assert (mTweetText != null);
                // Selects the current tweet's author so the next screen can show that user's
                // timeline.
                TwitterManager.INSTANCE
                        .setSelectedOnlineUserFromUserId(mTweetText.getUserId());
                Bundle bundle = new Bundle();
                bundle.putInt("listindex", mTweetListIndex);
                startCarActivity(null, bundle);
                mCarButtonTimeLine.setEnabled(true);
            }
        });
    }

}
