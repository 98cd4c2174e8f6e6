package com.sysalio.connected.calendar.hmi.adapter;

import android.content.Context;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.calendar.model.EventDate;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.Date;

/**
 * CarListAdapter to display the dates of events.<br/>
 * Each row shows a text id followed by the day name and the date; on BMW cars an additional empty
 * cell is appended.
 */
public class DateCarListAdapter extends CarListAdapter<EventDate> {

    /**
     * Chosen once at class load, so the car brand must already be set before this class is first
     * used.
     */
    private static final ItemCellType[] cellTypes =
            (Connected.carBrand == CarBrand.BMW)
            ? new ItemCellType[] {
                    ItemCellType.CELLTYPE_TEXT_ID,
                    ItemCellType.CELLTYPE_TEXT_STRING,
                    ItemCellType.CELLTYPE_TEXT_STRING
            }
            : new ItemCellType[] {
                    ItemCellType.CELLTYPE_TEXT_ID,
                    ItemCellType.CELLTYPE_TEXT_STRING
            };

    private final Context context;
    private final boolean abbreviated;

    /**
     * Constructor, use {@link #DateCarListAdapter(Context, boolean)} to change the date format.
     *
     * @param context
     *            context used to access localization utils.
     */
    public DateCarListAdapter(Context context) {
        this.context = context;
        // Defaults to the extended date format.
        this.abbreviated = false;
    }

    /**
     * Constructor.
     *
     * @param context
     *            context used to access localization utils.
     * @param abbreviated
     *            <code>true</code> to display the date with an abbreviated format,
     *            <code>false</code> to display the date with extended format
     */
    public DateCarListAdapter(Context context, boolean abbreviated) {
        this.context = context;
        this.abbreviated = abbreviated;
    }

    /**
     * @return the day name followed by the formatted {@link Date}, taking into account the
     *         <code>abbreviated</code> flag
     */
    private String formatDate(Date date) {
        // The day name always precedes the date, separated by one space, whichever date format is
        // used.
        String localizedDate = abbreviated ? LocalizationManager.formatDateWithTime(context, date)
                : LocalizationManager.formatDate(context, date);
        String dayName = LocalizationManager.getDayName(context, date);
        return dayName + " " + localizedDate;
    }

    @Override
    public ItemCellType[] getCellTypes() {
        return cellTypes;
    }

    @Override
    public Object[] getItemData(int position) {
        EventDate eventDate = getItem(position);
        // Only the event's start date is shown; the end date is ignored.
        Date startDate = eventDate.getEvent().getStartDate();
        String localizedDate = formatDate(startDate);

        // The brand is read again on each call; it must still agree with cellTypes, or the row
        // length will not match the cell count. The trailing empty string fills the third BMW
        // cell.
        return (Connected.carBrand == CarBrand.BMW)
                ? new Object[] {
                                eventDate.getLabelTextId(),
                                localizedDate,
                                "" }
                : new Object[] {
                                eventDate.getLabelTextId(),
                                localizedDate };
    }

    /**
     * @return the number of cell types for the current car brand.
     */
    @Override
    public int getCellTypeCount() {
        // Derived from cellTypes so the count follows the brand: 3 on BMW, 2 otherwise.
        return cellTypes.length;
    }
}
