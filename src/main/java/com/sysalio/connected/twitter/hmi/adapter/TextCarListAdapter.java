/*
 * Shows a list of plain strings as car list rows with a single text cell each, so every item
 * becomes a one-element data array.
 */
package com.sysalio.connected.twitter.hmi.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import java.util.List;

/**
 * Konkrete {@link CarListAdapter} Implementierung für pure Text Listen.<br/>
 * Die Daten müssen vom Typ {@link String} sein.
 */
public class TextCarListAdapter extends CarListAdapter<String> {

    public TextCarListAdapter() {
        super();
    }

    public TextCarListAdapter(List<String> items) {
        super(items);
    }

    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    /**
     * Wraps the string at the given position so its single entry lines up with the one text cell
     * type from getCellTypes and the count of 1.
     */
    @Override
    public Object[] getItemData(int index) {
        return new Object[] {
                getItems().get(index)
        };
    }

    @Override
    public int getCellTypeCount() {
        return 1;
    }
}
