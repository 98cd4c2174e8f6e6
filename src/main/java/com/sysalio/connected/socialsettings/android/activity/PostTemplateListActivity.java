/*
 * Lists the visible post templates from the DAO so they can be opened, added, deleted in bulk and
 * reordered by dragging. Each onStart rebuilds the adapter from the database. Each onPause writes
 * every template's list position back as its sort order, so the order left by dragging is what the
 * next reload shows. Deletion runs through the multi-choice action mode: checked positions are
 * mapped to templates, removed from the adapter and the DAO, and the list is reloaded. The caller
 * class and icon come from the launching intent or, when absent, from ManagerHolder; back
 * navigation returns to that caller.
 */
package com.sysalio.connected.socialsettings.android.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.ManagerHolder;
import com.sysalio.connected.socialsettings.R;
import com.sysalio.connected.socialsettings.android.adapter.PostTemplatesListArrayAdapter;
import com.sysalio.connected.socialsettings.db.DbHelper;
import com.sysalio.connected.socialsettings.db.PostTemplateDao;
import com.sysalio.connected.socialsettings.model.PostTemplate;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLRS1;
import com.sysalio.widget.base.draglist.IListItemClickListener;
import com.sysalio.widget.base.draglist.VerticalSortListView;
import com.sysalio.widget.base.holder.ImageHolder;
import com.google.common.collect.Lists;

import java.util.List;

public class PostTemplateListActivity extends BaseActivity {

	static final Logger logger = Logger.getLogger("connected.socialsettings");

	/** the caller class. **/
	private Class<?> callerClass;

	/** The adapter for rendering the items. **/
	private PostTemplatesListArrayAdapter adapter;

	/** the DAO. **/
	private PostTemplateDao dao;

	/** The empty view. **/
	private TextView emptyView;

	/** The template list. **/
	private VerticalSortListView listView;

	public static final String reloadPostTemplatesAction = "RELOAD_POST_TEMPLATES";

	private PostTemplate selectedTemplate;

	/**
	 * Returns the icon from the intent extra, treating -1 as "not supplied". A supplied value is
	 * also stored in ManagerHolder, so a later launch without the extra reuses the last icon
	 * given.
	 */
	private int resolveCallerIcon(Intent intent) {

		int result = intent.getIntExtra(
				"com.sysalio.connected.ss.CALLER_ICON", -1);
		if (result != -1) {
			ManagerHolder.getInstance(this).setCallerIcon(result);
		} else {
			result = ManagerHolder.getInstance(this).getCallerIcon();
		}
		return result;
	}

	/**
	 * Prefers the class in the intent extras and otherwise falls back to the class held by
	 * ManagerHolder. Unlike the icon, a class found in the intent is not stored back.
	 */
	private Class<?> resolveCallerClass(Intent intent) {
		Class<?> cls;

		if (intent
				.hasExtra("com.sysalio.connected.ss.CALLER_CLASS")) {
			Bundle extras = intent.getExtras();
			cls = (Class<?>) extras
					.get("com.sysalio.connected.ss.CALLER_CLASS");
		} else {
			cls = ManagerHolder.getInstance(this).getCallerClass();
		}
		return cls;
	}

	/**
	 * Removes all selected post templates.
	 * 
	 * @param templates
	 *            The selected templates.
	 */
	private void deleteTemplates(final List<PostTemplate> templates) {
		assert templates != null;
		for (final PostTemplate template : templates) {
			logger.debug("Deleting post %s", template);
			// Removal goes to both the adapter and the DAO, so the on-screen list and the database
			// drop the same entry.
			this.adapter.remove(template);
			this.dao.deleteEntity(template);
		}
		// Rebuilds the adapter from the database, so the list reflects what the DAO still holds
		// rather than the adapter's in-memory state.
		reloadTemplates();
	}

	/**
	 * Replaces the adapter on every call. Any code that keeps a reference to the old adapter keeps
	 * a stale list, which is why callers read this.adapter again after calling it.
	 */
	private void reloadTemplates() {
		final List<PostTemplate> templates = this.dao.findVisibleTemplates(
				getApplicationContext());

		this.adapter = new PostTemplatesListArrayAdapter(this,
				templates);

		// The empty view is shown only when the DAO returns no visible templates; otherwise it is
		// removed from layout entirely.
		if (templates.isEmpty()) {
			this.emptyView.setVisibility(View.VISIBLE);
		} else {
			this.emptyView.setVisibility(View.GONE);
		}
		this.listView.setAdapter(this.adapter);
	}

	private void resetDatabase() {

		this.dao.deleteAll();
		final DbHelper helper = new DbHelper(this);
		helper.insertDefaults(helper.getWritableDatabase());
		helper.close();
		reloadTemplates();
		this.adapter.notifyDataSetChanged();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default back handling, the caller activity is started explicitly, using the
		// class resolved in onCreate.
		final Intent callerIntent = new Intent(this, this.callerClass);
		startActivity(callerIntent);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.dao = ManagerHolder.getInstance(this).getDaoManager().getPostTemplateDao();

		final ImageHolder addImgHolder = new ImageHolder(
				R.drawable.c, new View.OnClickListener() {

					@Override
					public void onClick(final View v) {
						final Intent intent = new Intent(
								PostTemplateListActivity.this,
								PostTemplateEditActivity.class);
						startActivity(intent);

					}
				});
		final Intent intent = getIntent();
		// Both caller values are resolved from this intent before the action bar is built, because
		// the action bar's left image uses them.
		final Class cls = resolveCallerClass(intent);
		final int resourceId = resolveCallerIcon(intent);

		this.callerClass = cls;

		// Setup ActionBar.
		ActionbarImgLRS1.setAsActionBar(this,
				new ImageHolder(this.callerClass, resourceId,
						new View.OnClickListener() {

							@Override
							public void onClick(final View v) {
								// Navigate to the main activity of the
								// connected app.
								final Intent i = new Intent(
										PostTemplateListActivity.this,
										ConnectedAppHelper
												.getMainActivityClass());
								// NEW_TASK lets the connected app's main activity be started from
								// here as the root of a new task.
								i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(i);
							}
						}), R.string.p, addImgHolder);

		setContentView(R.layout.I);

		// Setup the "empty view". It is displayed when the list has no items.
		this.emptyView = (TextView) findViewById(R.id.y);
		// Starts invisible rather than gone; reloadTemplates in onStart then sets its real
		// visibility.
		this.emptyView.setVisibility(View.INVISIBLE);

		this.listView = (VerticalSortListView) findViewById(R.id.L);
		// Modal multiple choice opens the contextual action mode on the first checked item and
		// routes selection changes to the listener below.
		this.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
		this.listView.setFocusableInTouchMode(true);

		final Resources resources = getResources();

		this.listView.setMultiChoiceModeListener(
				new AbsListView.MultiChoiceModeListener() {

					@Override
					public boolean onActionItemClicked(
							final ActionMode mode,
							final MenuItem item) {
						boolean processed = false;
						switch (item.getItemId()) {
						case R.id.O:
							// Only the delete menu item is handled; any other item falls through
							// and returns false.
							final List<PostTemplate> templates = getCheckedTemplates();
							logger.debug("%d feed(s) selected for deletion.",
									templates.size());

							deleteTemplates(templates);
							// deleteTemplates has already replaced this.adapter, so this notifies
							// the new adapter, and only when something was deleted.
							if (templates.size() > 0) {

								PostTemplateListActivity.this.adapter
										.notifyDataSetChanged();
							}
							// Ends the action mode, which clears the checked state.
							mode.finish();
							processed = true;
							break;
						default:
							break;
						}

						return processed;
					}

					@Override
					public boolean onCreateActionMode(
							final ActionMode mode,
							final Menu menu) {
						final MenuInflater inflater = mode.getMenuInflater();
						inflater.inflate(R.menu.a, menu);

						// The initial subtitle is formatted with a count of 1 and uses the same
						// resource as the one-item case below.
						String title = resources.getString(R.string.w, 1);
						mode.setTitle(R.string.m);
						mode.setSubtitle(title);
						return true;
					}

					@Override
					public void onDestroyActionMode(
							final ActionMode mode) {
						// Nothing more.
					}

					@Override
					public void onItemCheckedStateChanged(
							final ActionMode mode,
							final int position,
							final long id,
							final boolean checked) {
						final int selCount = PostTemplateListActivity.this.listView
								.getCheckedItemCount();
						int subtitle;
						// Chooses a string resource by how many items are checked: zero, exactly
						// one, or any other count. For example, 3 checked items take the default
						// branch and the chosen string is formatted with 3.
						switch (selCount) {
						case 0:
							subtitle = R.string.x;
							break;

						case 1:
							subtitle = R.string.w;
							break;

						default:
							subtitle = R.string.v;
							break;
						}
						mode.setSubtitle(resources
								.getString(subtitle, selCount));
						PostTemplateListActivity.this.adapter
								.notifyDataSetChanged();
					}

					/*
					 * (non-Javadoc)
					 * 
					 * @see
					 * android.widget.AbsListView.MultiChoiceModeListener#
					 * onPrepareActionMode
					 * (android.view.ActionMode, android.view.Menu)
					 */
					@Override
					public boolean onPrepareActionMode(
							final ActionMode mode,
							final Menu menu) {
						// Nothing more.
						return false;
					}

				});

		this.listView.setClickListener(
				new IListItemClickListener() {

					@Override
					public void onItemClick(final int pos) {
						// The template is read from the current adapter at the clicked position
						// and kept in selectedTemplate.
						PostTemplateListActivity.this.selectedTemplate = PostTemplateListActivity.this.adapter
								.getItem(pos);

						final Intent intent = new Intent(
								PostTemplateListActivity.this,
								PostTemplateDetailActivity.class);

						// The cast requires PostTemplate to be Parcelable, otherwise the click
						// throws ClassCastException before the detail activity starts.
						intent.putExtra(
								"com.sysalio.connected.ss.SELECTED_POST_TEMPLATE",
								(Parcelable) PostTemplateListActivity.this.selectedTemplate);
						startActivity(intent);
					}

				});

	}

	@Override
	protected void onPause() {
		super.onPause();

		// Update and persist the template sort order when pausing the activity.
		int id = 0;
		// Walks the adapter's list in its current order, which includes drag moves made through
		// onItemMoved. For example, templates shown as [B, A, C] get sort orders 0, 1 and 2, and
		// each one is written back to the DAO.
		for (final PostTemplate template : this.adapter
				.getTemplates()) {
			template.setSortOrder(id);
			this.dao.update(template);
			id++;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		reloadTemplates();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The activity finishes whenever it stops, so a later visit always runs onCreate again.
		finish();
	}

	/**
	 * @return a list with the checked post templates.
	 */
	final List<PostTemplate> getCheckedTemplates() {
		final List<PostTemplate> posts = Lists.newArrayList();
		final SparseBooleanArray checkedPositions = this.listView
				.getCheckedItemPositions();
		for (int idx = 0; idx < checkedPositions.size(); idx++) {
			// The sparse array can keep entries for positions that were unchecked, so only true
			// values count. For example, {0: true, 2: false, 3: true} yields the templates at
			// positions 0 and 3.
			if (checkedPositions.valueAt(idx)) {
				final PostTemplate template = this.adapter.getItem(checkedPositions.keyAt(idx));
				posts.add(template);
			}
		}

		return posts;
	}

}
