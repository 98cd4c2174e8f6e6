/*
 * Shows the stored news feeds in a list where the user can open a feed, select several for
 * deletion through a modal action mode, or go to the add-feed and info screens. Each onResume
 * reads the feed list from the cache, builds a fresh adapter over it and registers an observer
 * that writes the adapter's list back to the cache on every change notification. Deletions
 * therefore persist only because the delete path calls notifyDataSetChanged. onPause finishes any
 * open action mode.
 */
package com.sysalio.connected.news.android.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.news.NewsDataHolder;
import com.sysalio.connected.news.R;
import com.sysalio.connected.news.android.adapter.NewsFeedListArrayAdapter;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.cache.Cache;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLRRS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.draglist.IListItemClickListener;
import com.sysalio.widget.base.draglist.VerticalSortListView;
import com.sysalio.widget.base.holder.ImageHolder;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity showing the news feed list.
 * 
 */
public class NewsFeedListActivity extends BaseActivity
{
	static final Logger logger = Logger.getLogger("connected.news");

	/**
	 * The already-added feeds.
	 */
	ArrayList<NewsFeedDescription> feeds;

	/**
	 * The adapter used for the feeds arrayList.
	 */
	NewsFeedListArrayAdapter adapter;

	/**
	 * The cache used to store NewsFeedDescription-List.
	 */
	Cache<String, Serializable> cache;

	/**
	 * The ListView showing the feeds.
	 */
	VerticalSortListView listView;

	/**
	 * The divider between action bar and list view.
	 */
	SectionDividerS1 sectionDivider;

	/**
	 * Action Mode.
	 */
	ActionMode actionMode = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The cache name is also used as the key of the feed list inside that cache, here and in
		// onResume and onChanged.
		cache = NewsDataHolder.getInstance(getApplicationContext()).getCacheManager().getCache("newsFeedDescriptions2");

		final ImageHolder addButton = new ImageHolder(R.drawable.ic_add, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				final Intent intent = new Intent(NewsFeedListActivity.this, NewsAddFeedActivity.class);
				startActivity(intent);
			}

		});

		final ImageHolder infoButton = new ImageHolder(R.drawable.ic_info, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				final Intent intent = new Intent(NewsFeedListActivity.this, NewsInfoAboutActivity.class);
				startActivity(intent);
			}
		});

		ActionbarImgLRRS1.setAsActionBar(this, new ImageHolder(ConnectedAppHelper.getMainActivityClass(), R.drawable.ic_back, new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			} }), R.string.feed_list_title,addButton, infoButton);
		
		setContentView(R.layout.news_feed_list);
		sectionDivider = (SectionDividerS1) findViewById(R.id.feed_list_divider);
		sectionDivider.setTitleSlot(getString(R.string.feed_list_section_title));
		// Stays hidden until onResume or the change observer finds at least one feed, so an empty
		// list shows only the empty view.
		sectionDivider.setVisibility(View.GONE);

		// Set up the list view.
		listView = (VerticalSortListView) findViewById(android.R.id.list);
		// In modal multiple-choice mode, checking an item starts the action mode handled by the
		// listener below, and the list keeps the checked positions that getCheckedFeeds reads.
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);

		listView.setHapticFeedbackEnabled(true);
		listView.setFocusableInTouchMode(true);

		listView.setEmptyView(findViewById(android.R.id.empty));
		listView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener()
		{
			Resources resources = getResources();

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item)
			{
				boolean handled = true;

				if (item.getItemId() == R.id.delete_feeds)
				{
					// The checked feeds are collected before deleteFeeds removes anything, because
					// each removal shifts the positions of the items after it.
					final List<NewsFeedDescription> checkedFeeds = getCheckedFeeds();
					logger.debug("%d feed(s) selected for deletion.", checkedFeeds.size());
					deleteFeeds(checkedFeeds);
					if (checkedFeeds.size() > 0)
					{
						// Notifying only when something was removed avoids a needless cache write
						// through the observer registered in onResume.
						adapter.notifyDataSetChanged();
					}
					mode.finish();
				}
				else
				{
					handled = false;
				}

				return handled;
			}

			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu)
			{
				// Kept so that onItemCheckedStateChanged and onPause can reach the mode.
				actionMode = mode;

				mode.getMenuInflater().inflate(R.menu.feed_list_selection, menu);
				mode.setTitle(getString(R.string.feed_selection_title));
				// The mode opens when the first item is checked, so the singular form is used
				// without a format argument.
				mode.setSubtitle(resources.getQuantityString(R.plurals.selected_feeds, 1));
				return true;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode)
			{
			}

			@Override
			public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked)
			{
				int count = listView.getCheckedItemCount();
				// For example, with 3 items checked, the plural for 3 is chosen and formatted with
				// 3.
				final String selected = resources.getQuantityString(R.plurals.selected_feeds, count, count);
				actionMode.setSubtitle(selected);
				// This also fires the observer, so the cache is rewritten on every check change.
				adapter.notifyDataSetChanged();
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu)
			{
				return true;
			}
		});
		listView.setClickListener(new IListItemClickListener()
		{

			@Override
			public void onItemClick(int position)
			{
				final NewsFeedDescription description = adapter.getDescription(position);

				final Intent intent = new Intent(NewsFeedListActivity.this, NewsItemListActivity.class);
				// The cast requires NewsFeedDescription to implement Parcelable. Otherwise it
				// throws ClassCastException at the first click.
				intent.putExtra("com.sysalio.connected.news.SELECTED_NEWS_FEED_DESCRIPTION", (Parcelable) description);
				startActivity(intent);
			}
		});
	}

	/**
	 * Delete the given feeds.
	 * 
	 * @param feeds
	 *            the feeds to delete.
	 */
	final void deleteFeeds(final List<NewsFeedDescription> feeds)
	{
		assert feeds != null;

		for (NewsFeedDescription feed : feeds)
		{
			logger.debug("Deleting feed %s", feed);
			adapter.getDescriptions().remove(feed);
			this.feeds.remove(feed);

			// Checked after every removal, so the divider is hidden as soon as the adapter's list
			// becomes empty.
			if (adapter.getDescriptions().size() == 0)
			{
				sectionDivider.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Return the feed that are currently checked.
	 * 
	 * @return a list of NewsFeedDescription, possibly empty.
	 */
	final List<NewsFeedDescription> getCheckedFeeds()
	{
		final List<NewsFeedDescription> list = Lists.newArrayList();
		// Keys are list positions and values are the checked state. An item that was checked and
		// then unchecked can remain with value false, hence the valueAt test.
		final SparseBooleanArray checked = this.listView.getCheckedItemPositions();
		for (int i = 0; i < checked.size(); ++i)
		{
			if (checked.valueAt(i))
			{
				list.add(adapter.getDescription(checked.keyAt(i)));
			}
		}

		return list;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (actionMode != null)
		{
			// Ending the mode here drops the selection before the activity leaves the screen.
			actionMode.finish();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// The cache returns null when no list has been stored yet, which the next step replaces
		// with an empty list.
		feeds = (ArrayList<NewsFeedDescription>) cache.get("newsFeedDescriptions2");

		if (feeds == null)
		{
			feeds = Lists.newArrayList();
		}
		if (feeds.size() > 0 && sectionDivider.getVisibility() == View.GONE)
		{
			sectionDivider.setVisibility(View.VISIBLE);
		}

		// A new adapter on each resume picks up feeds stored by the search-result screen while
		// this activity was paused.
		adapter = new NewsFeedListArrayAdapter(this, feeds);
		adapter.registerDataSetObserver(new DataSetObserver()
		{
			@Override
			public void onChanged()
			{
				super.onChanged();

				// The field is pointed at the adapter's list so that later deletions and the
				// cached value refer to the list the adapter shows.
				feeds = (ArrayList<NewsFeedDescription>) adapter.getDescriptions();

				logger.debug("Feed list has changed. Storing changed list to cache.");
				cache.put("newsFeedDescriptions2", feeds);

				// Only shows the divider; hiding it is done in deleteFeeds.
				if (feeds.size() > 0 && sectionDivider.getVisibility() == View.GONE)
				{
					sectionDivider.setVisibility(View.VISIBLE);
				}
			}
		});

		listView.setAdapter(adapter);
	}
}
