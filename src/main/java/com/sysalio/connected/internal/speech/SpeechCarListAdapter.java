package com.sysalio.connected.internal.speech;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * CarListadapter is used to populate the ListModel with data which results in
 * data in CarList or in CarTextView on the car side.
 *
 */
public class SpeechCarListAdapter extends CarListAdapter<SpeechCarListAdapter.DoubleString> {

    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        // Two text cells per row: the readout or command text, then the secondary text.
        return new CarListItemCell.ItemCellType[] { CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };
    }

    @Override
    public Object[] getItemData(int position) {
        // The array is returned as is, with the first and second values in the cell order above.
        return getItem(position).getValues();
    }

    @Override
    public int getCellTypeCount() {
        // Must match the length of the array from getCellTypes.
        return 2;
    }

    /**
     * Implementation of a String container to hold two string's as the first and the second value.
     */
    public static class DoubleString {
        private final String[] values;

        /**
         * Create a new DoubleString.
         * 
         * @param first
         *            the first value.
         * @param second
         *            the second value.
         */
        public DoubleString(String first, String second) {
            // Either value may be null; the secondary text is null until setSecondaryText is
            // called.
            values = new String[] { first, second };
        }

        /**
         * Returns the values contained in the object.
         * 
         * @return the values as an array.
         */
        public String[] getValues() {
            return values;
        }
    }
}
