/*
 * Lists news items as rows with the title, a plain-text description line and an unread flag, which
 * is looked up in the shared read-status store on each bind.
 */
package com.sysalio.connected.news.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.sysalio.connected.news.R;
import com.sysalio.connected.news.model.NewsFeedReadStatus;
import com.sysalio.connected.news.model.NewsItem;
import com.sysalio.widget.base.LineItemS1SS2;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * Android adapter for list of news items.
 */
public class NewsItemListArrayAdapter extends ArrayAdapter<NewsItem> {

    /**
     * Plain descriptions are computed once at construction, in the same order as the items, so
     * getView can fetch them by position.
     */
    private final ArrayList<String> titles = Lists.newArrayList();

    /**
     * Creates adapter.
     * 
     * @param context Context
     * @param items Items to show
     */
    public NewsItemListArrayAdapter(Context context, List<NewsItem> items) {
        super(context, R.layout.news_item, items);
        for (NewsItem item : items) {
            titles.add(item.getPlainDescription());
        }
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        // get contents to display
        NewsItem item = getItem(index);
        NewsFeedReadStatus status = NewsFeedReadStatus.getInstance(getContext());
        // The last argument is true only for items the read-status store does not report as read.
        return LineItemS1SS2.bindViewVisible(getContext(), view, parent, item.getTitle(), titles.get(index), !status.isRead(item));
    }
}
