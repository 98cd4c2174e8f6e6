/*
 * Adapts a list of strings to one-cell list rows: getCellTypes declares a single text-string cell,
 * and getItemData returns each row's string for it.
 */
package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * Implementation of {@link CarListAdapter} to display one text item as string.
 */
public class TextCarListAdapter extends CarListAdapter<String> {

    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        return new CarListItemCell.ItemCellType[] {
            CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
        };
    }

    @Override
    public Object[] getItemData(int position) {
        // The one element here lines up with the single cell type declared in getCellTypes.
        return new Object[] {
            getItem(position),
        };
    }

}
