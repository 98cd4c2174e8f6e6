/*
 * Car screen that lists the available news feeds for selection. onStart fills the list from feed
 * descriptions passed in the start bundle and highlights the current one. A click stores the
 * chosen feed's URL in NewsPreferences and returns the chosen description as the activity result.
 * onCreate must run before onStart, because onStart uses the adapter and list widget that onCreate
 * sets up.
 */
package com.sysalio.connected.news.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.news.R;
import com.sysalio.connected.news.hmi.adapter.NewsFeedCarListAdapter;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.news.util.NewsPreferences;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;

import java.util.ArrayList;

public class NewsFeedListCarActivity extends CarActivity {
	static final Logger sLogger = Logger.getLogger("connected.news");

	private CarListAdapter<NewsFeedDescription> mFeedListAdapter;
	private CarList mFeedList;
	/**
	 * Set in onStart and read by the click listener; a list position indexes into it because the
	 * adapter is filled from this same list in the same order.
	 */
	ArrayList<NewsFeedDescription> mFeeds;

	@Override
	public int getStateId() {
		return R.id.news_feed_list_car_activity;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		mFeedListAdapter = new NewsFeedCarListAdapter();
		mFeedList = (CarList) findWidgetById(R.id.news_feed_list_list_list);
		mFeedList.setAdapter(mFeedListAdapter);
		mFeedList
				.setOnItemClickListener(new CarList.OnItemClickListener() {
					@Override
					public void onItemClick3(CarList list, int position) {
						NewsFeedDescription currentFeed = mFeeds.get(position);
						sLogger.debug("Selected feed: %s. "
								+ "Storing in shared preferences...", currentFeed);
						NewsPreferences.setCurrentFeedUrl(getCarApplication()
								.getAndroidContext(), currentFeed.getUrl());
						Bundle resultBundle = new Bundle();
						resultBundle.putParcelable(
								"com.sysalio.connected.news.SELECTED_NEWS_FEED_DESCRIPTION",
								currentFeed);
						// The reply to the caller is result code -1 together with the selected
						// description under the SELECTED_NEWS_FEED_DESCRIPTION key.
						setCarActivityResult(-1,
								resultBundle);
					}
				});
	}

	@Override
	public void onStart(Bundle bundle) {
		super.onStart(bundle);
		if (null != bundle) {
			mFeeds = bundle
					.getParcelableArrayList("com.sysalio.connected.news.ALL_NEWS_FEED_DESCRIPTIONS");
			assert mFeeds != null;

			NewsFeedDescription currentFeed = bundle
					.getParcelable("com.sysalio.connected.news.CURRENT_NEWS_FEED_DESCRIPTION");
			assert currentFeed != null;

			// update the content of the list
			mFeedList.setVisible(false);
			mFeedListAdapter.clear();
			mFeedListAdapter.addItems(mFeeds);
			mFeedList.setVisible(true);
			mFeedListAdapter.notifyDataSetChanged();
			// indexOf matches by equals; when the current feed is not in the list it yields -1,
			// which is passed on unchanged.
			mFeedList.setSelection2(mFeeds.indexOf(currentFeed));
		}
	}
}
