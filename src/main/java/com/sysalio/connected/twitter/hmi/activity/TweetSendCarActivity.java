/*
 * Shows a preview of the tweet or retweet text to be sent, with send and cancel buttons. onStart
 * reads the text, starter id and status id from the bundle and picks a question label: starter 3
 * gets the tweet question, any other value the retweet question. It then fills the preview list
 * with the text cut to 140 characters. Send opens the next car activity with a bundle holding that
 * text and the status id. onResume focuses the send button and onStop empties the preview.
 */
package com.sysalio.connected.twitter.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.twitter.hmi.adapter.TextCarListAdapter;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;

/**
 * The TweetSendCarActivity shows the text of the tweet or retweet that shall be sent.
 * 
 * 
 */
public class TweetSendCarActivity extends CarActivity {

    private static final Logger sLogger = Logger
            .getLogger("connected.twitter");
    private CarButton mCarButtonSend;
    private CarButton mCarButtonCansel;
    private TextCarListAdapter mAdapterCarListText;
    private CarList mCarListStatusPreview;
    private CarLabel mCarLabelTweetQuestion;
    private CarLabel mCarLabelReTweetQuestion;
    String mTweetText;
    long mStatusId = 0;
    /**
     * Stays -1 until a bundle is read; a bundle without "startId" gives 0, which setTextId treats
     * like any non-3 value and shows the retweet question.
     */
    private int mStarterId = -1;

    /**
     * onCreate() of Car activity, looks up the widgets and registers the send
     * button listener.
     * 
     * @see CarActivity#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mCarLabelTweetQuestion = (CarLabel) findWidgetById(201);
        // Both question labels start hidden, and setTextId makes exactly one of them visible.
        mCarLabelTweetQuestion.setVisible(false);
        mCarListStatusPreview = (CarList) findWidgetById(197);
        mCarLabelReTweetQuestion = (CarLabel) findWidgetById(271);
        mCarLabelReTweetQuestion.setVisible(false);
        mCarButtonCansel = (CarButton) findWidgetById(246);
        mCarButtonSend = (CarButton) findWidgetById(245);
        mCarButtonSend.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton button) {
                Bundle bundle = new Bundle();
                // Uses the same keys readBundle reads; mTweetText is already truncated by
                // updateText, so the sent text matches the preview.
                bundle.putString("com.sysalio.connected.twitter.TWEET_TEXT",
                        mTweetText);
                bundle.putLong("statusId",
                        mStatusId);
                startCarActivity(null, bundle);
            }
        });
    }

    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            mTweetText = bundle
                    .getString("com.sysalio.connected.twitter.TWEET_TEXT");
            mStarterId = bundle.getInt("startId");
            mStatusId = bundle.getLong("statusId");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 245 is the send button's id, so focus lands on send each time the screen resumes.
        selectWidget(245);
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        if (savedInstanceState != null) {
            // readBundle overwrites this with getString, which yields null if the text key is
            // missing; updateText then leaves the preview unchanged.
            mTweetText = "";
            readBundle(savedInstanceState);
            setTextId(mStarterId);
            mCarButtonCansel.setEnabled(true);
            mCarButtonSend.setEnabled(true);
            updateText();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing on stop keeps an old text from showing briefly when the screen is started again
        // with new content.
        if (mAdapterCarListText != null) {
            mAdapterCarListText.clear();
            mAdapterCarListText.notifyDataSetChanged();
        }
    }

    private void setTextId(int textId) {
        sLogger.debug("startId: %d ", textId);
        switch (textId) {
            case 3:
                mCarLabelTweetQuestion.setVisible(true);
                mCarLabelReTweetQuestion.setVisible(false);
                break;
            default:
                mCarLabelTweetQuestion.setVisible(false);
                mCarLabelReTweetQuestion.setVisible(true);
                break;           
        }
    }

    private void updateText() {
        if (mTweetText != null) {
            mCarListStatusPreview.setVisible(true);
            // The adapter is created and attached once; later calls only clear it, so the preview
            // holds one entry.
            if (mAdapterCarListText == null) {
                mAdapterCarListText = new TextCarListAdapter();
                mCarListStatusPreview.setAdapter(mAdapterCarListText);
            } else {
                mAdapterCarListText.clear();
            }
            // A 150-character text keeps only its first 140 characters, and the shortened text is
            // stored back into mTweetText.
            if (mTweetText.length() > 140) {
                mTweetText = mTweetText.substring(0, 140);
            }
            mAdapterCarListText.add(mTweetText);
            mAdapterCarListText.notifyDataSetChanged();
        }
    }

    @Override
    public int getStateId() {
        return 203;
    }
}
