/*
 * List adapter with one row, added in the constructor, that shows an empty text cell followed by
 * an image cell with a fixed image id.
 */
package com.sysalio.connected.onlinesearch.hmi.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

public class ImageRightCarListAdapter extends CarListAdapter<String> {

    private static final String emptyText = "";

    private final Object[] cellValues = { emptyText,
            55010 };

    private final CarListItemCell.ItemCellType[] cellTypes = { CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
            CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID };

    public ImageRightCarListAdapter() {
        super();
        add(emptyText);
    }

    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        return cellTypes;
    }

    @Override
    public Object[] getItemData(int itemPosition) {
        // Returns the same shared array for any position.
        return cellValues;
    }

}
