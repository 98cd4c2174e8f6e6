/*
 * Detail screen for tweets of the selected user's timeline, supplying TweetDetailCarActivity with
 * the widget ids of the timeline bubble layout and with its tweet source. The tweet list comes
 * from the selected user timeline, and the current position is read from and written back to
 * TwitterManager's timeline index, which is kept apart from the list index set by the news list
 * screen.
 */
package com.sysalio.connected.twitter.hmi.activity;

import com.sysalio.connected.twitter.R;
import com.sysalio.connected.twitter.business.TwitterManager;
import com.sysalio.connected.twitter.hmi.data.TweetText;

import java.util.List;

public class TwitterTimeLineDetailCarActivity extends TweetDetailCarActivity {

    @Override
    protected int getAuthorInfoListId() {
        return R.id.hmi_Twitter_TimeLineBubble_List_AuthorBubbleInfo;
    }

    @Override
    protected int getCreationTimeListId() {
        return R.id.hmi_Twitter_TimeLineBubble_List_TimeList;
    }

    @Override
    protected Integer getDetailListIndex() {
        // Read as the starting position; it is the same value that setCurrentTweetListIndex
        // stores.
        return TwitterManager.INSTANCE.getCurrentlySelectedTimelineIndex();
    }

    @Override
    protected int getErrorAirplaneModeLabelId() {
        return R.id.hmi_Twitter_TimeLineBubble_Label_AirplaneMode;
    }

    @Override
    protected int getErrorConnectionLabelId() {
        return R.id.hmi_Twitter_TimeLineBubble_Label_ErrorNoConnectionTwo;
    }

    @Override
    protected int getErrorServerLabelId() {
        return R.id.hmi_Twitter_TimeLineBubble_Label_ErrorServiceUnavailable;
    }

    @Override
    protected int getFavoritesButtonId() {
        return R.id.hmi_Twitter_TimeLineBubble_Button_Star;
    }

    @Override
    protected int getNextButtonId() {
        return R.id.hmi_Twitter_TimeLineBubble_Button_NextMessage;
    }

    @Override
    protected int getPrevButtonId() {
        return R.id.hmi_Twitter_TimeLineBubble_Button_PreviousMessage;
    }

    @Override
    protected int getReadoutButtonId() {
        return R.id.hmi_Twitter_TimeLineBubble_Button_Voice;
    }

    @Override
    protected int getRetweetButtonId() {
        return R.id.hmi_Twitter_TimeLineBubble_Button_Retweet;
    }

    @Override
    protected int getStarterId() {
        // A fixed starter id given to the base class.
        return 2;
    }

    @Override
    public int getStateId() {
        return R.id.Twitter_State_TimeLineList;
    }

    @Override
    protected int getTextListId() {
        return R.id.hmi_Twitter_TimeLineBubble_List_TextList;
    }

    @Override
    protected List<TweetText> initializeTweetList() {

        // The list is taken from TwitterManager each time the base class initializes it.
        return TwitterManager.INSTANCE.getSelectedUserTimeline();
    }

    @Override
    protected void setCurrentTweetListIndex(int currentIndex) {
        // Stores the new position so later getDetailListIndex calls return it.
        TwitterManager.INSTANCE.setCurrentlySelectedTimelineIndex(currentIndex);
    }
}
