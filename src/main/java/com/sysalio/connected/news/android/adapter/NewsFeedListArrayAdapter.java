package com.sysalio.connected.news.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sysalio.connected.news.R;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.widget.base.LineItemImgRS1SS1;
import com.sysalio.widget.base.draglist.IDropListener;
import com.sysalio.widget.base.holder.ImageHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Android adapter for list of news feed urls.
 */
public class NewsFeedListArrayAdapter extends BaseAdapter implements IDropListener {

    /**
     * The caller's list is kept by reference, so moves made here change the list the caller holds
     * and the one getDescriptions() returns.
     */
    private final Context context;
    private final ArrayList<NewsFeedDescription> feedDescriptions;

    public NewsFeedListArrayAdapter(Context context, ArrayList<NewsFeedDescription> descriptions) {
        super();
        this.context = context;
        feedDescriptions = descriptions;
    }

    /**
     * Retrieve description for a certain index.
     *
     * @param index Index of description to retrieve
     * @return Description at index
     */
    public NewsFeedDescription getDescription(int index) {
        return feedDescriptions.get(index);
    }

    /**
     * Retrieve all descriptions.
     *
     * @return List of descriptions
     */
    public List<NewsFeedDescription> getDescriptions() {
        return feedDescriptions;
    }

    /**
     * Moves an item inside the list of descriptions.
     *
     * @param from Index where item moved from
     * @param to Index where item moved to
     */
    @Override
    public void onItemMoved(int from, int to) {
        // A move to the same index, or with either index outside 0..size-1, is ignored and nothing
        // is notified, so a drop outside the list keeps the order.
        if (from != to && from >= 0 && from < feedDescriptions.size() && to >= 0
                && to < feedDescriptions.size()) {
            // Removing first shifts later items down, so 'to' is the final position: moving 0 to 2
            // in [A,B,C] gives [B,C,A].
            NewsFeedDescription description = feedDescriptions.remove(from);
            feedDescriptions.add(to, description);
            // make sure you always call this in the end when implementing
            // custom adapter
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return feedDescriptions.size();
    }

    @Override
    public Object getItem(int i) {
        return getDescription(i);
    }

    /**
     * Ids are positions, so an item's id changes when it is moved.
     */
    @Override
    public long getItemId(int i) {
        // Just return index
        return i;
    }

    /**
     * Every row shows the description's title and URL next to the same fixed icon.
     */
    @Override
    public View getView(int index, View view, ViewGroup parent) {
        // Define image
        ImageHolder icon = new ImageHolder(R.drawable.news_image_mat_url);
        // get contents to display
        NewsFeedDescription description = feedDescriptions.get(index);
        return LineItemImgRS1SS1.bindTitleSubLabelImage(context, view, parent, description.getTitle(), description
                .getUrl(), icon);
    }
}
