package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.util.RhmiHelper;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Creates a calendar view of the month from dates that must be given to the view. The user can select a date and
 * change the current month.
 */
public class CarCalendarMonthView extends CarView
{
    /**
     * Listener interface for receiving notification when the user has clicked on a date.
     */
    public interface OnClickListener
    {
        /**
         * When a date is clicked on.
         *
         * @param date The object representing the date that has been clicked on.
         */
        void onClick(Calendar date);
    }

    /**
     * Listener interface for receiving notification when the current month changed.
     */
    public interface OnMonthChangedListener
    {
        /**
         * When the current month has changed.
         *
         * @param date The current month.
         */
        void onMonthChanged(Calendar date);
    }

    int calendarId;

    int listId;

    final int clickActionId;

    private final int monthChangedActionId;

    private final IntegerCarListAdapter listAdapter;

    OnClickListener onClickListener;

    private Calendar selectedDate;

    OnMonthChangedListener monthChangedListener;

    private final OnActionListener actionListener = new OnActionListener()
    {
        // Reads the date argument as an Integer in the RHMI encoding and turns it into a Calendar.
        // A missing argument or one of another type fails here with an exception.
        private Calendar readDate(Map<Byte, Object> actionArgs)
        {
            Object value = actionArgs.get(RhmiParameterType.PARAM_VALUE.toByte());
            int intCalendarDate = (Integer) value;
            return RhmiHelper.RhmiCalendarConverter.toCalendar(intCalendarDate);
        }

        // Only the click action id is told apart. Every other action id reaching this listener is
        // treated as a month change, so only the click and month-changed ids should be registered
        // with it.
        @Override
        public void onAction(int actionId, Map<Byte, Object> actionArgs)
        {
            if (actionId == clickActionId)
            {
                // No null check: this branch is reached only after setOnClickListener, which
                // stores the listener before registering.
                onClickListener.onClick(readDate(actionArgs));
            }
            else
            {
                // No null check: this branch is reached only after setOnMonthChangedListener,
                // which stores the listener before registering.
                monthChangedListener.onMonthChanged(readDate(actionArgs));
            }
        }
    };

    /**
     * Copies the ids from the builder. The adapter starts empty until setDates fills it.
     */
    CarCalendarMonthView(final Builder builder)
    {
        super(builder);
        this.calendarId = builder.calendarId;
        this.listId = builder.listId;
        this.clickActionId = builder.clickActionId;
        this.monthChangedActionId = builder.monthChangedActionId;
        this.listAdapter = new IntegerCarListAdapter();
    }

    /**
     * Sets the listener that will be notified when the user has clicked on a date.
     *
     * @param onClickListener The listener that will be notified.
     * @throws IllegalStateException If the setActivity method has not been called on the widget
     */
    public void setOnClickListener(final OnClickListener onClickListener) throws IllegalStateException
    {
        // The field is set before registering, so an action arriving right after registration
        // already finds the listener.
        this.onClickListener = onClickListener;
        ((RhmiActionDispatcher) Services.getService(getApplicationName2(), "RhmiActionDispatcher"))
                .addActionListener(clickActionId, actionListener);
    }

    /**
     * Sets the listener that will be notified when the user has selected a new month.
     *
     * @param monthChangedListener The listener that will be notified.
     * @throws IllegalStateException If the setActivity method has not been called on the widget
     */
    public void setOnMonthChangedListener(final OnMonthChangedListener monthChangedListener) throws IllegalStateException
    {
        // The field is set before registering, so an action arriving right after registration
        // already finds the listener.
        this.monthChangedListener = monthChangedListener;
        ((RhmiActionDispatcher) Services.getService(getApplicationName2(), "RhmiActionDispatcher"))
                .addActionListener(monthChangedActionId, actionListener);
    }

    /**
     * @param date The selection date
     */
    public void setSelectedDate(final Calendar date)
    {
        // The date is kept locally and also pushed to the calendar model as an RHMI date.
        this.selectedDate = date;
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper"))
                .triggerEvent(calendarId,
                        RhmiHelper.RhmiCalendarConverter.toRhmiDate(selectedDate));
    }

    /**
     * Set the dates to display on the UI. This method must be called to display the current month.
     *
     * @param dates A list of calendar dates each representing a day of the month.
     */
    public void setDates(final List<Calendar> dates)
    {
        // Clearing first makes each call replace the shown dates rather than add to them. An empty
        // list leaves the list empty.
        listAdapter.clear();
        listAdapter.addItems(RhmiHelper.RhmiCalendarConverter.toRhmiDates(dates));
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).updateListModel(listId,
                listAdapter, 0, listAdapter.getCount(), false);
    }

    /**
     * List adapter with a single object cell per row, holding one RHMI-encoded date per entry.
     */
    private final class IntegerCarListAdapter extends CarListAdapter<Integer>
    {
        @Override
        public int getCellTypeCount()
        {
            return 1;
        }

        @Override
        public CarListItemCell.ItemCellType[] getCellTypes()
        {
            return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_OBJECT
            };
        }

        @Override
        public Object[] getItemData(final int position)
        {
            // Each row carries exactly one value, matching the one cell type declared above.
            return new Object[] {
                getItem(position)
            };
        }

    }

    /**
     * Builder for instantiation of a {@link CarCalendarMonthView} through fluent interface.
     */
    public static class Builder extends CarView.Builder
    {

        int calendarId;

        int listId;

        private int clickActionId;

        private int monthChangedActionId;

        /**
         * Set the the calendar data model id to use.
         *
         * @param calendarId The calendar data model id.
         * @return this <code>Builder</code> object to allow for chaining of calls.
         */
        public Builder setCalendarId(final int calendarId)
        {
            this.calendarId = calendarId;
            return this;
        }

        /**
         * Set the id of the list of dates to use.
         *
         * @param listId hmi id of list of dates to use by this {@link CarCalendarMonthView}
         * @return this <code>Builder</code> object to allow for chaining of calls.
         */
        public Builder setListId(final int listId)
        {
            this.listId = listId;
            return this;
        }

        /**
         * Set clickActionId
         *
         * @param clickActionId clickActionId
         * @return this <code>Builder</code> object to allow for chaining of calls.
         */
        public Builder setClickActionId(final int clickActionId)
        {
            this.clickActionId = clickActionId;
            return this;
        }

        /**
         * Set monthChangedActionId
         *
         * @param monthChangedActionId monthChangedActionId
         * @return this <code>Builder</code> object to allow for chaining of calls.
         */
        public Builder setMonthChangedActionId(final int monthChangedActionId)
        {
            this.monthChangedActionId = monthChangedActionId;
            return this;
        }

        @Override
        public CarCalendarMonthView build()
        {
            return new CarCalendarMonthView(this);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected Builder self()
        {
            return this;
        }
    }
}
