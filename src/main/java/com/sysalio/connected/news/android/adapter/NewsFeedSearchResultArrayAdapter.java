/*
 * Shows feed search results as single-line rows holding each result's title, and reorders the
 * result list when an item is dragged to a new place. The adapter keeps the same list object the
 * caller passed in, so moves made here and changes made through the base class affect both.
 */
package com.sysalio.connected.news.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.sysalio.connected.news.R;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.widget.base.LineItemS1;
import com.sysalio.widget.base.draglist.IDropListener;

import java.util.List;

/**
 * Android adapter for list of news feed search results.
 */
public class NewsFeedSearchResultArrayAdapter extends
        ArrayAdapter<NewsFeedDescription> implements IDropListener {

    private final Context context;
    private final List<NewsFeedDescription> results;

    public NewsFeedSearchResultArrayAdapter(Context context,
            List<NewsFeedDescription> results) {
        super(context, R.layout.search_result_item, results);
        this.context = context;
        this.results = results;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.sysalio.widget.base.draglist.IDropListener#onItemMoved()
     */
    @Override
    public void onItemMoved(int from, int to) {
        // Removing first and then inserting at the target index shifts the items in between; e.g.
        // moving from 0 to 2 in [A,B,C] gives [B,C], then [B,C,A].
        NewsFeedDescription description = results.remove(from);
        results.add(to, description);
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        NewsFeedDescription description = results.get(index);
        return LineItemS1.bindView(context, view, parent,
                description.getTitle()
        );
    }
}
