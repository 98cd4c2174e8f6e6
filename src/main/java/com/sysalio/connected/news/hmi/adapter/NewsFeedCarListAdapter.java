package com.sysalio.connected.news.hmi.adapter;

import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * The {@link CarListAdapter} implementation that
 * adapts the {@link NewsFeedDescription} model to the
 * {@link CarListItemCell} model used for presenting on the car.
 */
public class NewsFeedCarListAdapter
        extends CarListAdapter<NewsFeedDescription> {

    /**
     * Each row shows one text cell, so the cell type array and the count must stay in step at one
     * entry.
     */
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
        final NewsFeedDescription description = getItem(position);
        // The returned array has one slot per cell type, holding the feed title for the text cell.
        return new Object[] { description.getTitle() };
    }

}
