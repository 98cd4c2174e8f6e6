/*
 * Feeds a car list header row that pairs a fixed image id with the contact's name. getCellTypes,
 * getCellTypeCount and getItemData must agree on two cells in the same order.
 */
package com.sysalio.connected.calendar.hmi.adapter;

import com.sysalio.connected.calendar.model.ContactDetails;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

/**
 * CarListAdapter to display the extended description of a Contact.
 */
public class ContactDetailsHeaderAdapter extends CarListAdapter<ContactDetails> {

    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        return new ItemCellType[]{
                ItemCellType.CELLTYPE_IMAGE_ID,
                ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    /**
     * Kept equal to the length of the getCellTypes array, so a cell added there needs this count
     * raised too.
     */
    @Override
    public int getCellTypeCount() {
        return 2;
    }

    /**
     * Values match the declared cell types by index: the image id for CELLTYPE_IMAGE_ID, then the
     * name for CELLTYPE_TEXT_STRING.
     */
    @Override
    public Object[] getItemData(int position) {
        return new Object[]{
                // image id of the header icon
                60465,
                getItem(position).getName()
        };
    }
}
