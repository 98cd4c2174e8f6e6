/*
 * Reads out one news item at a time, working from the item list and the start index passed in the
 * start bundle. Each move updates the header and timestamp labels and passes the text, index and
 * count to setReadoutValues. It also sets the index as an OK result for NewsItemListCarActivity,
 * so that screen's list selection follows the item last read.
 */
package com.sysalio.connected.news.hmi.activity;

import android.app.Activity;
import android.os.Bundle;

import com.sysalio.connected.news.model.NewsItem;
import com.sysalio.connected.news.util.TimestampUtils;
import com.sysalio.connected.ui.SpeechCarActivity;
import com.sysalio.connected.ui.widget.CarLabel;

import java.util.ArrayList;
import java.util.Date;

public class NewsItemSpeechCarActivity extends SpeechCarActivity {

    private CarLabel mHeaderLabel;
    private CarLabel mTimestampLabel;
    private boolean mTimestampVisible;

    private int mCurrentNewsItem = -1;
    private ArrayList<NewsItem> mNewsItems;

    /**
     * Remembers the last visibility so the label is called only when it changes.
     */
    private void setTimestampVisible(boolean timestampVisible) {
        if (mTimestampVisible != timestampVisible) {
            mTimestampLabel.setVisible(timestampVisible);
            mTimestampVisible = timestampVisible;
        }
    }

    private void updateReadout() {
        Bundle bundle = new Bundle();
        bundle.putInt("com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX", mCurrentNewsItem);
        // The result is set again on every move, so it always holds the latest index.
        setCarActivityResult(NewsItemListCarActivity.class, Activity.RESULT_OK, bundle);

        NewsItem newsItem = mNewsItems.get(mCurrentNewsItem);
        Date newsTimestamp = newsItem.getTimestamp();
        if (newsTimestamp != null) {
            mTimestampLabel.setText(TimestampUtils.formatTimestamp(getCarApplication()
                    .getAndroidContext(), newsTimestamp));
            setTimestampVisible(true);
        } else {
            setTimestampVisible(false);
        }

        mHeaderLabel.setText(newsItem.getTitle());

        // For example, the title "Storm" and the description "Roads closed" give "Storm. Roads
        // closed".
        String text =
                String.format("%s. %s", newsItem.getTitle(), newsItem.getPlainDescription());

        setReadoutValues(text, mCurrentNewsItem, mNewsItems.size());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHeaderLabel = (CarLabel) findWidgetById(R.id.wdgtHeaderText);
        mTimestampLabel = (CarLabel) findWidgetById(R.id.wdgtTimestamp);
    }

    @Override
    protected void onNextArticleClicked() {
        // Stops at the last item: with 5 items, index 4 does not advance.
        if (mCurrentNewsItem < mNewsItems.size() - 1) {
            mCurrentNewsItem++;
            updateReadout();
        }
    }

    @Override
    protected void onPreviousArticleClicked() {
        if (mCurrentNewsItem > 0) {
            mCurrentNewsItem--;
            updateReadout();
        }
    }

    @Override
    public void onStart(Bundle args) {
        super.onStart(args);
        // Without args nothing is loaded or read out.
        if (args != null) {
            mNewsItems = args.getParcelableArrayList("com.sysalio.connected.news.CURRENT_NEWS_ITEMS");
            assert (mNewsItems != null);

            mCurrentNewsItem = args.getInt("com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX");
            assert (mCurrentNewsItem != -1);

            updateReadout();
        }
    }
}
