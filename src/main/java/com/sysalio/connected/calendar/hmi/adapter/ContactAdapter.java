/*
 * Feeds a car list one row per contact, with the contact's name as its only text cell. getItemData
 * must return values in the same order and number as getCellTypes declares.
 */
package com.sysalio.connected.calendar.hmi.adapter;

import com.sysalio.connected.calendar.model.Contact;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

/**
 * CarListAdapter to display the description of a Contact.
 */
public class ContactAdapter extends CarListAdapter<Contact> {

    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        return new ItemCellType[]{
                ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    /**
     * Index 0 matches the single CELLTYPE_TEXT_STRING cell.
     */
    @Override
    public Object[] getItemData(int position) {
        return new Object[]{
                getItem(position).getName()
        };
    }
}
