/*
 * Feeds a car list one row per candidate location, as a single text cell built from the address.
 * An address with a comma is shown on two lines, and any parts after the second comma are dropped.
 */
package com.sysalio.connected.calendar.hmi.adapter;

import com.sysalio.connected.calendar.model.CalendarLocation;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

/**
 * CarListAdapter to display the list of possible destinations described by a user event
 */
public class DestinationListAdapter extends CarListAdapter<CalendarLocation> {

    @Override
    public ItemCellType[] getCellTypes() {
        return new ItemCellType[] {
                ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    @Override
    public Object[] getItemData(int position) {
        String location = getItem(position).getAddress();
        // Only addresses with a comma are split, so an address without one is passed through
        // unchanged.
        if (location.contains(",")) {
            // The -1 limit keeps trailing empty parts, so "Paris," splits into "Paris" and "" and
            // strings[1] always exists.
            String[] strings = location.split(",", -1);
            // For "1 Main St, Springfield, USA" this yields "1 Main St\n Springfield" with the
            // leading space kept.
            return new Object[] {
                    String.format("%s\n%s", strings[0], strings[1]),
            };
        } else {
            return new Object[] {
                    location
            };
        }
    }

    @Override
    public int getCellTypeCount() {
        return 1;
    }
}
