/*
 * Feeds a car list one row per phone number, each row an icon image cell followed by the number as
 * text. The item at a position supplies both values, and the two-element data array must follow
 * the order of getCellTypes.
 */
package com.sysalio.connected.calendar.hmi.adapter;

import com.sysalio.connected.calendar.model.PhoneNumber;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

/**
 * CarListAdapter to display the phone numbers
 */
public class ContactPhonesAdapter extends CarListAdapter<PhoneNumber> {

    private static final Logger LOGGER = Logger.getLogger("connected.calendar");

    @Override
    public ItemCellType[] getCellTypes() {
        return new ItemCellType[]{
                ItemCellType.CELLTYPE_IMAGE_ID,
                ItemCellType.CELLTYPE_TEXT_STRING,
        };
    }

    @Override
    public int getCellTypeCount() {
        // Must stay equal to the length of the array returned by getCellTypes.
        return 2;
    }

    @Override
    public Object[] getItemData(int position) {
        // Logs the same two values that are returned below, so a debug trace shows exactly what
        // each row receives.
        LOGGER.debug("itemToArray PhoneNumber: icon %s, number %s",
                getItem(position).getIconId(),
                getItem(position).getNumber());
        // The icon id goes in the image cell and the number in the text cell.
        return new Object[]{
                getItem(position).getIconId(),
                getItem(position).getNumber(),
        };
    }
}
