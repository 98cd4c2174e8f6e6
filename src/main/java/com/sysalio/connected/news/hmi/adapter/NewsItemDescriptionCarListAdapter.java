package com.sysalio.connected.news.hmi.adapter;

import android.content.Context;

import com.sysalio.connected.news.model.NewsItem;
import com.sysalio.connected.news.util.TimestampUtils;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import java.util.Date;

/**
 * The {@link CarListAdapter} implementation that
 * adapts the {@link NewsItem} model to the
 * {@link CarListItemCell} model used for presenting on the car.
 * This {@link CarListAdapter} presents the description of the given
 * {@link NewsItem}.
 */
public class NewsItemDescriptionCarListAdapter
        extends CarListAdapter<NewsItem> {

    /**
     * {@link Context} to be used to build CarListItemCell data
     * from a given {@link NewsItem}.
     */
    private final Context context;

    /**
     * Creates the adapter.
     *
     * @param context
     *            {@link Context} to be used to obtain various string resources
     */
    public NewsItemDescriptionCarListAdapter(final Context context) {
        this.context = context;
    }

    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        return new CarListItemCell.ItemCellType[] { CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };
    }

    @Override
    public int getCellTypeCount() {
        return 1;
    }

    @Override
    public Object[] getItemData(int position) {
        final NewsItem newsItem = getItem(position);
        final StringBuilder description = new StringBuilder();
        // Title, timestamp and plain description go into one text cell, separated by blank lines.
        description.append(newsItem.getTitle()).append("\n\n");

        final Date timestamp = newsItem.getTimestamp();
        // Items without a timestamp still keep both separators, so the description always starts
        // after two blank lines.
        if (timestamp != null) {
            description.append(TimestampUtils.formatTimestamp(context, timestamp));
        }

        // The plain description is appended as returned, with no markup handling here.
        description.append("\n\n").append(newsItem.getPlainDescription());
        return new Object[] { description.toString() };
    }

}
