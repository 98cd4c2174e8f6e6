/*
 * Car screen that shows one news item of a feed at a time, with back and next toolbar buttons and,
 * on vehicles with text-to-speech, a button that opens NewsItemSpeechCarActivity. onStart reads
 * the feed description, the item list and the starting index from the bundle. Every navigation
 * step and every speech result goes through updateNewsItem, which redraws the item and reports the
 * current index back as the activity result. mCurrentNewsItem is the shared state that the
 * buttons, the speech result and updateNewsItem all read and change.
 */
package com.sysalio.connected.news.hmi.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.news.R;
import com.sysalio.connected.news.hmi.adapter.NewsItemDescriptionCarListAdapter;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.news.model.NewsItem;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.ui.widget.CarView;
import com.sysalio.connected.util.hmi.ToolbarButtonHelper;

import java.util.ArrayList;

public class NewsItemDetailCarActivity extends CarActivity
{
    private static final Logger sLogger = Logger.getLogger("connected.news");

    private CarList mTextList;
    private CarListAdapter<NewsItem> mTextListAdapter;

    /**
     * Filled in onStart; the buttons and updateNewsItem read it without null checks, so they
     * depend on onStart having run with a bundle.
     */
    ArrayList<NewsItem> mNewsItems;
    /**
     * Index into mNewsItems, where -1 means no item has been chosen yet; updateNewsItem needs it
     * to lie between 0 and size-1.
     */
    int mCurrentNewsItem = -1;
    private NewsFeedDescription mCurrentFeedDescription;

    private CarToolbarButton mPreviousMessageButton;
    private CarToolbarButton mNextMessageButton;

    /**
     * Needs mNewsItems, mCurrentFeedDescription and a valid mCurrentNewsItem; an index outside the
     * list makes the get call throw IndexOutOfBoundsException.
     */
    final void updateNewsItem()
    {
        // update actual state
        Bundle newsItemIndexBundle = new Bundle();
        newsItemIndexBundle.putInt("com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX",
                mCurrentNewsItem);
        // Publishing the index on every change lets the caller learn which item was shown last,
        // using the same -1 result code that onCarActivityResult accepts.
        this.setCarActivityResult(-1, newsItemIndexBundle);

        NewsItem currentItem = mNewsItems.get(mCurrentNewsItem);
        String title = mCurrentFeedDescription.getTitle();

        CarView carView = (CarView) findWidgetById(getStateId());
        // TextUtils.isEmpty is true for null as well as for an empty string, so a missing title is
        // shown as empty text.
        if (TextUtils.isEmpty(title))
        {
            carView.setText("");
        }
        else
        {
            carView.setText(title);
        }

        // set the empty item first, then the current one
        mTextListAdapter.set(0, NewsItem.EMPTY);
        // Position 0 is the single row that onCreate seeded with NewsItem.EMPTY.
        mTextListAdapter.set(0, currentItem);

        // For example, with 5 items and index 4, back is enabled because 4 > 0 and next is
        // disabled because 4 < 4 is false; with a single item both buttons are disabled.
        mPreviousMessageButton.setEnabled(mCurrentNewsItem > 0);
        mNextMessageButton.setEnabled(mCurrentNewsItem < mNewsItems.size() - 1);
    }

    @Override
    public int getStateId()
    {
        return R.id.news_item_detail_car_activity;
    }

    @Override
    public void onCarActivityResult(int requestCode, int resultCode,
            Bundle resultData)
    {
        super.onCarActivityResult(requestCode, resultCode, resultData);

        // Only results sent with code -1 are handled; request code 0 is the one passed when
        // starting NewsItemSpeechCarActivity below, and its reply carries an item index under
        // SELECTED_NEWS_ITEM_INDEX.
        if (resultCode == -1)
        {
            switch (requestCode)
            {
                case 0:
                {
                    int res = resultData
                            .getInt("com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX");
                    // if is not default value update the current news item
                    if (res != -1)
                    {
                        mCurrentNewsItem = res;
                        sLogger.debug("Received index for current news item: %d",
                                mCurrentNewsItem);
                        updateNewsItem();
                    }
                    break;
                }
                default:
            }
        }
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        mTextListAdapter = new NewsItemDescriptionCarListAdapter(
                getCarApplication().getAndroidContext());
        // Seeds one placeholder row so that updateNewsItem can overwrite position 0.
        mTextListAdapter.add(NewsItem.EMPTY);
        mTextList = (CarList) findWidgetById(R.id.news_item_detail_list_list);
        mTextList.setAdapter(mTextListAdapter);

        mPreviousMessageButton = (CarToolbarButton) findWidgetById(R.id.news_item_detail_button_back);
        mNextMessageButton = (CarToolbarButton) findWidgetById(R.id.news_item_detail_button_next);

        mPreviousMessageButton
                .setOnClickListener(new CarButton.OnClickListener()
                {
                    @Override
                    public void onClick(CarButton clickedButton)
                    {
                        // The guard repeats the enabled-state rule, so a click never moves the
                        // index below 0.
                        if (mCurrentNewsItem > 0)
                        {
                            mCurrentNewsItem--;
                            updateNewsItem();
                        }
                    }
                });
        mNextMessageButton
                .setOnClickListener(new CarButton.OnClickListener()
                {
                    @Override
                    public void onClick(CarButton clickedButton)
                    {
                        // Stops at the last item, which keeps the index within the list.
                        if (mCurrentNewsItem < mNewsItems.size() - 1)
                        {
                            mCurrentNewsItem++;
                            updateNewsItem();
                        }
                    }
                });

        final CarToolbarButton speechGuidedModeButton = (CarToolbarButton) findWidgetById(R.id.news_item_detail_button_speech);

        // Only wire up the speech button if the vehicle has the speech
        // capability.
        CapabilityManager capManager = (CapabilityManager) getCarApplication()
                .getService("CAR_CAPABILITIES_SERVICE");
        // Without text-to-speech the button is reset through ToolbarButtonHelper and gets no click
        // listener.
        if (capManager.isTts())
        {
            // Add the action to be called whenever the speech Guided Mode
            // Button is clicked.
            speechGuidedModeButton
                    .setOnClickListener(new CarButton.OnClickListener()
                    {
                        @Override
                        public void onClick(CarButton clickedButton)
                        {
                            // Pass the news items and the current index to the
                            // speech activity.
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList(
                                    "com.sysalio.connected.news.CURRENT_NEWS_ITEMS",
                                    mNewsItems);
                            bundle.putInt(
                                    "com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX",
                                    mCurrentNewsItem);
                            // Request code 0 ties the reply to the case 0 branch in
                            // onCarActivityResult.
                            startCarActivityForResult(
                                    NewsItemSpeechCarActivity.class,
                                    0,
                                    bundle);
                        }
                    });
        }
        else
        {
            ToolbarButtonHelper.resetToolbarButton(speechGuidedModeButton);
        }
    }

    @Override
    public void onStart(Bundle bundle)
    {
        super.onStart(bundle);
        if (null != bundle)
        {
            mCurrentFeedDescription = bundle
                    .getParcelable("com.sysalio.connected.news.CURRENT_NEWS_FEED_DESCRIPTION");
            assert mCurrentFeedDescription != null;

            // The assert below only checks when assertions are enabled; otherwise a missing key
            // yields getInt's default of 0.
            mCurrentNewsItem = bundle
                    .getInt("com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX");
            assert mCurrentNewsItem != -1;

            mNewsItems = bundle
                    .getParcelableArrayList("com.sysalio.connected.news.CURRENT_NEWS_ITEMS");
            assert mNewsItems != null;

            // Runs only after all three values are read, because updateNewsItem uses each of them.
            updateNewsItem();
        }
    }
}
