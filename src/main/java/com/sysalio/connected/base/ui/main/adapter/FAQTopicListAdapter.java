/*
 * Lists FAQ topics by title and opens InfoFAQHeadlineActivity when a topic is tapped. The row
 * position is passed as the topic index under the "topic" extra, and each row's click listener is
 * rebuilt whenever the row is bound.
 */
package com.sysalio.connected.base.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sysalio.connected.base.ui.main.InfoFAQHeadlineActivity;
import com.sysalio.connected.base.ui.main.model.FAQTopic;
import com.sysalio.widget.base.LineItemS1;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * This class extends the BaseAdapter class for simple rendering of the FAQ
 * topic list.
 * 
 */
public class FAQTopicListAdapter extends BaseAdapter {
    public static final String TOPIC_EXTRA = "topic";
    final Context context;
    List<FAQTopic> topics;

    /**
     * 
     * @param context
     *            The context.
     * @param topics
     *            List containing the list of data model objects corresponding
     *            to the visual view element.
     */
    public FAQTopicListAdapter(Context context, List<FAQTopic> topics) {
        this.context = context;
        setTopics(topics);
    }

    /**
     * Null becomes an empty list so getCount returns 0; otherwise the caller's list is kept by
     * reference, not copied.
     */
    private void setTopics(List<FAQTopic> topics) {
        if (topics == null) {
            this.topics = Lists.newArrayList();
        } else {
            this.topics = topics;
        }
    }

    /**
     * Replaces the list without notifying; call notifyDataSetChanged afterwards to redraw.
     */
    public void updateTopics(List<FAQTopic> topics) {
        setTopics(topics);
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public Object getItem(int item) {
        return topics.get(item);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // getTitle must not return null, as toString is called on it directly.
        View lineItemView = LineItemS1.bindView(context, convertView, parent, topics.get(position)
                .getTitle().toString());
        // Rebound on each getView so a reused row sends its current position, not the one it first
        // showed.
        lineItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InfoFAQHeadlineActivity.class);
                // Starting an activity from a context that is not an Activity requires a new task,
                // so this flag covers that case.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(TOPIC_EXTRA, position);
                view.getContext().startActivity(intent);
            }
        });

        return lineItemView;
    }
}
