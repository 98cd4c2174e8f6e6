/*
 * Shows a month calendar widget, marks the days that have events, and reports a tapped day back to
 * the caller. onStart reads a day in milliseconds from the bundle, derives that month's start and
 * end, and highlights days from the events CalendarDao returns between those bounds. The
 * month-changed listener set in onCreate moves both bounds one month forward or back and
 * highlights again. It reads the bounds that onStart set, so onStart must have run with a bundle
 * first.
 */
package com.sysalio.connected.calendar.hmi.activity;

import android.app.Activity;
import android.os.Bundle;

import com.sysalio.connected.calendar.R;
import com.sysalio.connected.calendar.business.CalendarDao;
import com.sysalio.connected.calendar.model.DateTime;
import com.sysalio.connected.calendar.model.Event;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarCalendarMonthView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Monthly view.
 * 
 */
public class MonthlyCarActivity
    extends CarActivity {
    /** The calendar view. */
    private CarCalendarMonthView mMonthView;

    /** Database handle. */
    private CalendarDao mCalendarDao;

    /**
     * The logger instance.
     */
    static final Logger sLogger = Logger.getLogger("connected.calendar");

    /**
     * The start of the currently displayed month.
     * 
     * Set in onStart.
     **/
    DateTime mStartOfMonth;

    /**
     * The end of the currently displayed month.
     * 
     * Set in onStart.
     **/
    DateTime mEndOfMonth;

    /** Holds dates for all highlighted days. */
    private Set<Calendar> mHighlighted;

    @Override
    public int getStateId() {
        return R.id.cal_cid_month;
    }

    /**
     * Highlight all days of the month that have events scheduled.
     */
    final void highlightDays() {

        sLogger.info("start %s , end: %s", mStartOfMonth, mEndOfMonth);

        // Passing an empty list first clears the previous month's highlights before the new query
        // runs.
        ArrayList<Calendar> dates = new ArrayList<Calendar>();
        // Clear previously highlighted days.
        mMonthView.setDates(dates);

        List<Event> events = mCalendarDao.getEvents(mStartOfMonth, mEndOfMonth);
        // Calendar equality compares the exact instant, so only events with identical begin times
        // collapse into one entry. Two events on the same day at different hours stay separate.
        mHighlighted.clear();
        for (Event e : events) {
            Calendar cal = new GregorianCalendar();
            sLogger.info("found event: %s ", e);
            // Each day is marked from the event's begin instant, so a multi-day event highlights
            // only its first day.
            cal.setTimeInMillis(e.getBegin().getMillis());
            mHighlighted.add(cal);
        }

        // Highlights days with events
        mMonthView.setDates(new ArrayList<Calendar>(mHighlighted));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mMonthView = (CarCalendarMonthView) findWidgetById(R.id.cal_cid_month);
        mCalendarDao = new CalendarDao(getCarApplication().getAndroidContext());
        mHighlighted = new HashSet<Calendar>();
        mMonthView.setOnMonthChangedListener(new CarCalendarMonthView.OnMonthChangedListener() {
            @Override
            public void onMonthChanged(Calendar calendar) {
                sLogger.debug("#### %s", calendar.getTime());
                sLogger.debug("#### %s",mEndOfMonth.toCalendar().getTime());
                sLogger.debug("#### %s",mStartOfMonth.toCalendar().getTime());
                // A date past the current end moves the bounds forward one month. The new start is
                // taken from one month after the old end, and the new end is derived from that
                // start, so the pair always covers a single month.
                if (calendar.getTime().after(mEndOfMonth.toCalendar().getTime())) {
                    mStartOfMonth = mEndOfMonth.plusMonths(1).getStartOfMonth();
                    mEndOfMonth = mStartOfMonth.getEndOfMonth();
                    highlightDays();
                } else if (calendar.getTime().before(mStartOfMonth.toCalendar().getTime())) {
                    mStartOfMonth = mStartOfMonth.minusMonths(1).getStartOfMonth();
                    mEndOfMonth = mStartOfMonth.getEndOfMonth();
                    highlightDays();
                } else {
                    // A date inside the current bounds leaves them unchanged and triggers no new
                    // query.
                    sLogger.debug("got wrong calendar value from OnMonthChangedListener %s", calendar);
                }
            }
        });
        
    }

    @Override
    public void onStart(Bundle inBundle) {
        super.onStart(inBundle);

        if (null != inBundle) {
            // Read the current date from bundle.
            Calendar currentDate = new GregorianCalendar();
            // If the key is missing, Bundle.getLong returns 0, which selects the epoch day.
            currentDate.setTimeInMillis(inBundle
                    .getLong("com.sysalio.connected.calendar.view.CURRENT_DAY_MS"));

            // The same millis value drives the month bounds, so the selected day and the
            // highlighted month stay in step.
            DateTime currentDay = new DateTime(inBundle.getLong("com.sysalio.connected.calendar.view.CURRENT_DAY_MS"));
            mStartOfMonth = currentDay.getStartOfMonth();
            mEndOfMonth = currentDay.getEndOfMonth();
            
            mMonthView.setSelectedDate(currentDate);

            sLogger.debug("#### %s",mEndOfMonth.toCalendar().getTime());
            sLogger.debug("#### %s",mStartOfMonth.toCalendar().getTime());
            
            highlightDays();

            // The click listener is installed only when a bundle arrived, so without one a tap
            // returns nothing.
            mMonthView.setOnClickListener(new CarCalendarMonthView.OnClickListener() {
                @Override
                public void onClick(Calendar calendar) {
                    Bundle bundle = new Bundle();
                    // The result uses the same key as the incoming bundle, so the caller reads the
                    // chosen day back exactly as it sent it.
                    bundle.putLong("com.sysalio.connected.calendar.view.CURRENT_DAY_MS",
                            calendar.getTimeInMillis());
                    MonthlyCarActivity.this.setCarActivityResult(Activity.RESULT_OK, bundle);
                }
            });
        }
    }
}
