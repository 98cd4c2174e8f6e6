package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.model.InstrumentClusterPlaylistItem;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import java.util.List;

/**
 * Implementation of {@link CarListAdapter} to display three text lines of a
 * playlist entry and if an item in the list is selected. Use this class with a
 * list of {@link InstrumentClusterPlaylistItem}.
 */
public class InstrumentClusterPlaylistAdapter extends
        CarListAdapter<InstrumentClusterPlaylistItem> {

    /**
     * Defaults to 0, so the first row shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    public InstrumentClusterPlaylistAdapter() {
    }

    /**
     *
     * @param items list of data to display
     * @param position the position of the list item to show as selected
     */
    public InstrumentClusterPlaylistAdapter(List<InstrumentClusterPlaylistItem> items, int position) {
        super(items);
        selectedPosition = position;
    }

    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        // Seven cells, matching the seven values getItemData returns in the same order.
        return new CarListItemCell.ItemCellType[] {CarListItemCell.ItemCellType.CELLTYPE_OBJECT, CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING, CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING, CarListItemCell.ItemCellType.CELLTYPE_OBJECT,
                CarListItemCell.ItemCellType.CELLTYPE_OBJECT, CarListItemCell.ItemCellType.CELLTYPE_OBJECT};
    }

    @Override
    public Object[] getItemData(int position) {

        // Selection is passed as int 1 or 0 rather than boolean; only the row equal to
        // selectedPosition gets 1.
        int boolIsSelected = 0;
        if (selectedPosition == position) {
            // int value of boolean isSelected
            boolIsSelected = 1;
        }

        // The row's own position is sent as the first value; the last two entries are the
        // constants -1 and true for every row.
        return new Object[] { position, // int
                getItem(position).getFirstLine(), // String
                getItem(position).getSecondLine(), // String
                getItem(position).getThirdLine(), // String
                -1, // integer
                boolIsSelected, // int
                true // boolean

        };
    }

    /**
     * Updates the position of the selected list item. Call this to update the
     * selection state of this adapter so that the correct list item gets
     * selected.
     * 
     * @param newPosition the new list item position to set selected
     */
    public void setSelectedPosition(int newPosition) {
        // No range check here; a position outside the list simply leaves every row unselected.
        selectedPosition = newPosition;
    }
}
