/*
 * Lists the FAQ entries of one topic as rows showing each entry's question text, and opens
 * InfoFAQDetailsActivity when a row is tapped. The activity receives two extras: the topic index
 * given at construction and the tapped row's position.
 */
package com.sysalio.connected.base.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sysalio.connected.base.ui.main.InfoFAQDetailsActivity;
import com.sysalio.connected.base.ui.main.model.FAQEntry;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.widget.base.LineItemS3;
import com.google.common.collect.Lists;

import java.util.List;

public class FAQEntryListAdapter extends BaseAdapter {
    public static final String TOPIC_EXTRA = "topic";
    public static final String ENTRY_EXTRA = "entry";
    protected static final Logger LOGGER = Logger.getLogger("connected.base.main");

    final Context context;
    List<FAQEntry> entries;

    /**
     * Index of the topic these entries belong to; it is sent unchanged with every click.
     */
    final int topicIndex;

    public FAQEntryListAdapter(Context context, int topicIndex, List<FAQEntry> entries) {
        this.topicIndex = topicIndex;
        this.context = context;
        setEntries(entries);
    }

    /**
     * Null becomes an empty list so getCount returns 0; a non-null list is kept by reference.
     */
    private void setEntries(List<FAQEntry> entries) {
        if (entries == null) {
            this.entries = Lists.newArrayList();
        } else {
            this.entries = entries;
        }
    }

    /**
     * Only swaps the list; callers must still call notifyDataSetChanged for the view to redraw.
     */
    public void updateEntries(List<FAQEntry> entries) {
        setEntries(entries);
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int item) {
        return entries.get(item);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // getQuestion must return non-null here, since its toString is called directly.
        View lineItemView = LineItemS3.bindView(context, convertView, parent, entries.get(position)
                .getQuestion().toString());
        // The listener is set again on every bind, so a recycled row always opens the entry at its
        // current position.
        lineItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InfoFAQDetailsActivity.class);
                // The new-task flag lets startActivity work even when the view's context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(TOPIC_EXTRA, topicIndex);
                intent.putExtra(ENTRY_EXTRA, position);
                view.getContext().startActivity(intent);
            }
        });

        return lineItemView;
    }

}
