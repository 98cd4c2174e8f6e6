/*
 * Turns each NewsItem in the list into one text cell showing only its title, for display on the
 * car.
 */
package com.sysalio.connected.news.hmi.adapter;

import com.sysalio.connected.news.model.NewsItem;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

public class NewsItemTitleCarListAdapter
        extends CarListAdapter<NewsItem> {

    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        return new CarListItemCell.ItemCellType[] { CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };
    }

    @Override
    public Object[] getItemData(int position) {
        final NewsItem newsItem = getItem(position);
        // The one-element array fills the single text cell declared by getCellTypes.
        return new Object[] { newsItem.getTitle() };
    }

    @Override
    public int getCellTypeCount() {
        // Equals the length of the array that getCellTypes returns.
        return 1;
    }

}
