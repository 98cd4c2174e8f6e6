package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * Implementation of {@link CarListAdapter} to display one text item as Integer
 * resource id. You have to pass a list of integers mapping to your apps string
 * resource ids.
 */
public class TextIdCarListAdapter extends CarListAdapter<Integer> {

    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        // A single text-id cell; items are Integer resource ids.
        return new CarListItemCell.ItemCellType[] {
            CarListItemCell.ItemCellType.CELLTYPE_TEXT_ID
        };
    }

    @Override
    public Object[] getItemData(int position) {
        // The Integer item is passed through as is, so a null entry is passed as null.
        return new Object[] {
            getItem(position)
        };
    }

}
