/*
 * Adapts a list of post templates to rows that show each template's text with a fixed image, and
 * applies drag-and-drop moves to that list. The list passed to the constructor is kept here and
 * also handed to ArrayAdapter, so moves and removals act on one shared list. The activity reads
 * that list again to persist the sort order.
 */
package com.sysalio.connected.socialsettings.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.sysalio.connected.socialsettings.R;
import com.sysalio.connected.socialsettings.model.PostTemplate;
import com.sysalio.connected.socialsettings.util.PostTemplateHelper;
import com.sysalio.widget.base.LineItemImgRS1;
import com.sysalio.widget.base.draglist.IDropListener;
import com.sysalio.widget.base.holder.ImageHolder;

import java.util.List;

public class PostTemplatesListArrayAdapter extends ArrayAdapter<PostTemplate> implements
		IDropListener {

	private final Context context;
	private final List<PostTemplate> templates;

	public PostTemplatesListArrayAdapter(
			final Context context,
			final List<PostTemplate> templates) {
		super(context, R.layout.o, templates);
		this.context = context;
		this.templates = templates;
	}

	public List<PostTemplate> getTemplates() {
		return this.templates;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sysalio.widget.base.draglist.IDropListener#onItemMoved(int, int)
	 */
	@Override
	public void onItemMoved(final int from, final int to) {
		// Moves by removing and reinserting. For example, on [A, B, C] with from 0 and to 2,
		// removing A gives [B, C], and inserting at index 2 gives [B, C, A].
		final PostTemplate moveFrom = this.templates.remove(from);
		this.templates.add(to, moveFrom);
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		// Reads from the shared list, so a row reflects any drag moves already made.
		final PostTemplate currentTemplate = this.templates.get(position);
		final String text = PostTemplateHelper.getTemplateText(
				currentTemplate, this.context);

		return LineItemImgRS1.bindTitleImage(this.context, convertView, parent,
				text, new ImageHolder(R.drawable.T));
	}
}
