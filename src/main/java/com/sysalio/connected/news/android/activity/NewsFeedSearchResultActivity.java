package com.sysalio.connected.news.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.news.NewsDataHolder;
import com.sysalio.connected.news.R;
import com.sysalio.connected.news.android.adapter.NewsFeedSearchResultArrayAdapter;
import com.sysalio.connected.news.business.search.NewsFeedSearch;
import com.sysalio.connected.news.business.search.NewsFeedSearchHandler;
import com.sysalio.connected.news.business.search.WebsiteNewsFeedSearch;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.net.factory.TextDownloadFactory;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLRS2;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.sysalio.widget.base.popups.PopupLoading;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity showing the search results after searching at a website.
 * 
 */
public class NewsFeedSearchResultActivity extends BaseActivity
{

	/**
	 * The type of empty state displayed when the default empty view is shown.
	 */
	enum EmptyStatus
	{
		/**
		 * Empty view informing that an invalid URL was provided.
		 */
		BAD_URL,
		/**
		 * Default empty view indicating that no RSS feeds were found.
		 */
		NO_FEEDS,
		/**
		 * Empty view indicating that only already present feeds were found.
		 */
		NO_NEW_FEEDS
	}

	static final Logger logger = Logger.getLogger("connected.news");

	/**
	 * The communication interface to the {@link NewsFeedSearch}.
	 * 
	 * This search handler dismisses the {@link PopupLoading} dialog and either
	 * shows the new feeds found in the {@link ListView} or an empty status.
	 */
	private final NewsFeedSearchHandler searchHandler = new NewsFeedSearchHandler()
	{
		private void dismissDialog()
		{
			// Every handler callback ends by dismissing the loading popup, including a missing
			// network, which shows no empty status.
			loadingPopup.dismiss();
		}

		@Override
		public void onDownloadError()
		{
			logger.debug("No feed found at URL %s.", url);
			showEmptyStatus(EmptyStatus.BAD_URL);
			updateTitle();
			dismissDialog();
		}

		@Override
		public void onFeedsFound(List<NewsFeedDescription> results)
		{
			logger.debug("Found feed description(s): %s", results);
			searchResults = Lists.newArrayList();
			boolean noKnownResults = true;

			for (NewsFeedDescription result : results)
			{
				// Relies on NewsFeedDescription equality; found feeds already stored are dropped
				// from the results.
				if (!existingFeeds.contains(result))
				{
					searchResults.add(result);
				}
				else
				{
					// Records that at least one found feed already existed, to tell NO_NEW_FEEDS
					// from NO_FEEDS.
					noKnownResults = false;
				}
			}

			dismissDialog();

			// Show the section divider.
			if (sectionDivider.getVisibility() == View.GONE)
			{
				sectionDivider.setVisibility(View.VISIBLE);
			}

			if (!searchResults.isEmpty())
			{
				// The adapter is only replaced for non-empty results; otherwise the list keeps no
				// adapter and the empty view shows.
				adapter = new NewsFeedSearchResultArrayAdapter(NewsFeedSearchResultActivity.this, searchResults);
				listView.setAdapter(adapter);
			}

			if (searchResults.isEmpty())
			{
				if (noKnownResults)
				{
					showEmptyStatus(EmptyStatus.NO_FEEDS);
				}
				else
				{
					showEmptyStatus(EmptyStatus.NO_NEW_FEEDS);
				}
			}


			updateTitle();
			// Redraws the menu now that results are known.
			invalidateOptionsMenu();
		}

		@Override
		public void onNetworkUnavailable()
		{
			dismissDialog();
		}

		@Override
		public void onDownloadFailed()
		{
			showEmptyStatus(EmptyStatus.NO_FEEDS);
			updateTitle();
			dismissDialog();
		}
	};

	/**
	 * The ListView showing the search result.
	 */
	ListView listView;

	/**
	 * The list's adapter.
	 */
	ArrayAdapter<NewsFeedDescription> adapter;

	/**
	 * The search result.
	 */
	List<NewsFeedDescription> searchResults = Lists.newArrayList();

	/**
	 * List of already existing feed descriptions.
	 */
	List<NewsFeedDescription> existingFeeds = Lists.newArrayList();

	/**
	 * The URL to be searched.
	 */
	String url;

	/**
	 * The divider between action bar and list view.
	 */
	SectionDividerS1 sectionDivider;

	/**
	 * The dialog informing about the ongoing search.
	 */
	PopupLoading loadingPopup;

	/**
	 * The search started by this activity, if any.
	 */
	private NewsFeedSearch runningSearch;

	private Cache<String, Serializable> cache;

	private void showEmptyStatus(EmptyStatus errorState)
	{
		// Adjust text for the empty view.
		final TextView emptyView = (TextView) findViewById(android.R.id.empty);
		// NO_FEEDS falls to the default branch, which also covers any future constant.
		switch (errorState)
		{
		case BAD_URL:
			emptyView.setText(R.string.empty_bad_url);
			break;
		case NO_NEW_FEEDS:
			emptyView.setText(R.string.empty_no_new_feeds);
			break;
		default:
			emptyView.setText(R.string.empty_no_feeds);
			break;
		}
	}

	/**
	 * Start the given search while showing a loading popup.
	 * 
	 * @param search
	 *            the search to start.
	 */
	private void startSearch(final NewsFeedSearch search)
	{
		DialogInterface.OnCancelListener o = new DialogInterface.OnCancelListener()
		{

			@Override
			public void onCancel(DialogInterface arg0)
			{
				// Abort search and return to start.
				search.cancel();
				// Cancelling the loading popup ends this activity rather than leaving an empty
				// result screen.
				finish();
			}
		};

		runningSearch = search;
		loadingPopup = new PopupLoading(this);
		loadingPopup.setOnCancelListener(o);
		loadingPopup.show();

		// The popup is shown before starting, so even an immediate handler callback finds
		// loadingPopup set to dismiss.
		search.start();
	}

	/**
	 * Store the checked items to the cache.
	 * 
	 * @param feeds
	 *            the feeds to store.
	 */
	private void storeFeeds(List<NewsFeedDescription> feeds)
	{
		assert feeds != null;

		// Retrieve the stored list or an empty list.
		ArrayList<NewsFeedDescription> existingFeeds = (ArrayList<NewsFeedDescription>) cache
				.get("newsFeedDescriptions2");
		if (existingFeeds == null)
		{
			existingFeeds = Lists.newArrayList();
		}

		// Check and store new feeds.
		boolean newFeedsAdded = false;
		for (NewsFeedDescription feed : feeds)
		{
			// Duplicates are skipped by equality, so adding the same feed twice keeps one entry.
			if (!existingFeeds.contains(feed))
			{
				logger.debug("Storing feed description(s) %s in cache.", feed);
				existingFeeds.add(feed);
				newFeedsAdded = true;
			}
			else
			{
				logger.debug("Feed description with URL %s already exists in cache, ignoring it.", feed.getUrl());
			}
		}

		// Update cache.
		if (newFeedsAdded)
		{
			cache.put("newsFeedDescriptions2", existingFeeds);
		}
	}

	/**
	 * @return the feed that are currently checked.
	 */
	final List<NewsFeedDescription> getCheckedFeeds()
	{
		List<NewsFeedDescription> list;
		// Any failure, such as no adapter set yet when nothing was found, yields an empty
		// selection instead of crashing.
		try
		{
			list = Lists.newArrayList();
			final SparseBooleanArray checked = this.listView.getCheckedItemPositions();
			for (int i = 0; i < checked.size(); ++i)
			{
				if (checked.valueAt(i))
				{
					list.add(adapter.getItem(checked.keyAt(i)));
				}
			}
		}
		catch (Exception e1)
		{
			list = Lists.newArrayList();
		}

		return list;
	}

	/**
	 * Update the title slot.
	 */
	final void updateTitle()
	{
		final Resources resources = getResources();
		int count = 0;
		// Before a search completes the count is 0, giving the zero plural form.
		if (searchResults != null)
		{
			count = searchResults.size();
		}
		final String s = resources.getQuantityString(R.plurals.found_feeds, count, count);

		sectionDivider.setTitleSlot(s);
	}

	/**
	 * Update the ActionBar.
	 */
	final void updateActionBar()
	{
		final List<NewsFeedDescription> selected = getCheckedFeeds();
		ActionbarImgLRS2.setSubSlot(
				this,
				getResources().getQuantityString(R.plurals.selected_feeds,
						selected.size(), selected.size()));

		// The confirm button is hidden until at least one result is checked, so nothing empty can
		// be stored.
		if (selected.size() == 0)
		{
			ActionbarImgLRS2.setRightSlotVisibility(this, View.INVISIBLE);
		}
		else
		{
			ActionbarImgLRS2.setRightSlotVisibility(this, View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		final ImageHolder backButton = new ImageHolder(NewsFeedListActivity.class, R.drawable.ic_back, new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			} });

		final ImageHolder addButton = new ImageHolder(R.drawable.ic_confirm, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				final List<NewsFeedDescription> feeds = getCheckedFeeds();

				logger.debug("Feed description(s) selected for adding: %s", feeds);
				storeFeeds(feeds);

				NewsFeedSearchResultActivity.this.finish();
			}
		});

		ActionbarImgLRS2.setAsActionBar(this, backButton, R.string.add_feed_title,
				addButton);
		setContentView(R.layout.news_feed_search_result);


		cache = NewsDataHolder.getInstance(getApplicationContext()).getCacheManager()
				.getCache("newsFeedDescriptions2");

		listView = (ListView) findViewById(android.R.id.list);
		listView.setEmptyView(findViewById(android.R.id.empty));
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setItemsCanFocus(false);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				updateActionBar();
			}
		});

		sectionDivider = (SectionDividerS1) findViewById(R.id.search_result_divider);
		sectionDivider.setVisibility(View.GONE);

		@SuppressWarnings("unchecked")
		ArrayList<NewsFeedDescription> feeds = (ArrayList<NewsFeedDescription>) cache.get("newsFeedDescriptions2");
		if (feeds != null)
		{
			existingFeeds = feeds;
		}

		// Called once with no checks so the confirm button starts hidden.
		updateActionBar();
	}

	@Override
	protected void onStart()
	{
		super.onStart();

		if (runningSearch != null)
		{
			return;
		}

		final Intent intent = this.getIntent();
		this.url = intent.getStringExtra("com.sysalio.connected.news.URL");
		assert url != null;

		final String action = intent.getStringExtra("ACTION");
		assert action != null;

		final TextDownloadFactory downloadFactory = new TextDownloadFactory();

		final NewsFeedSearch search;

		if (action.equals("com.sysalio.connected.news.WEBSITE_URL"))
		{
			search = new WebsiteNewsFeedSearch(this, this.url, searchHandler, downloadFactory);
		}
		else
		{
			// Only the website URL action is handled; any other value fails fast.
			throw new AssertionError();
		}

		startSearch(search);
	}

	@Override
	protected void onDestroy()
	{
		if (runningSearch != null)
		{
			runningSearch.cancel();
		}
		if (loadingPopup != null)
		{
			loadingPopup.dismiss();
		}
		super.onDestroy();
	}
}
