/*
 * Shows one week of calendar appointments in seven day widgets, for the window held in
 * mStartOfWeek and mEndOfWeek. setData is the single refresh path: it clears every day, writes the
 * seven dates into the headers, then loads the window's events from CalendarDao and hands them to
 * the days in batches. The today, previous and next buttons, the monthly-view result and the
 * calendars-changed broadcast each move or keep the window, then call setData followed by
 * setFocus. onCreate must build the widgets before the listeners. onStart resets the window to the
 * current week and registers the broadcast receiver, which onStop removes.
 */
package com.sysalio.connected.calendar.hmi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.sysalio.connected.calendar.R;
import com.sysalio.connected.calendar.business.CalendarDao;
import com.sysalio.connected.calendar.model.DateTime;
import com.sysalio.connected.calendar.model.Event;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarCalendarAppointment;
import com.sysalio.connected.ui.widget.CarCalendarDay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class showing events for a week.
 */
public class WeeklyCarActivity extends CarActivity {

    /**
     * Public constant broadcast on Intent filter by other bundles when
     * calendars have changed.
     */
    public static final String ACTION_CALENDARS_CHANGED = "com.sysalio.connected.calendar.ACTION_CALENDARS_CHANGED";

    static final Logger sLogger = Logger.getLogger("connected.calendar");
    private static final int REQUEST_CODE_MONTHLY = 0;
    private CarButton mGoToToday;
    private CarButton mGoToPreviousWeek;
    private CarButton mGoToNextWeek;
    private CarButton mSelectCalendar;

    private CalendarDao mCalendarDao;
    /**
     * The refresh is posted with runOnCarThread, so setData and setFocus run on the car thread
     * rather than in onReceive. Week navigation does not change mCurrentDay, so focus returns to
     * that weekday index within whatever week is shown.
     */
    private final BroadcastReceiver mCalendarsChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getCarApplication().runOnCarThread(new Runnable() {

                @Override
                public void run() {
                    sLogger.info("Selected calendars have changed - updating appointments");
                    setData();

                    // reset focus on same day as before
                    setFocus(mCurrentDay);
                }
            });
        }
    };
    private ArrayList<CarCalendarDay> mDays;
    DateTime mCurrentDay;
    DateTime mStartOfWeek;
    DateTime mEndOfWeek;

    /**
     * Places a whole batch on one day widget, chosen by the weekday index of the first element's
     * start time. That index must lie in 0 to 6 to address mDays. Later elements are not checked,
     * so each one lands on the first element's day. An empty list only logs a warning.
     */
    private void flushEvents(List<CarCalendarAppointment> list) {
        int dayOfInterest;
        if (list.size() > 0) {
            DateTime cal = new DateTime(list.get(0).getStartTime()
                    .getTimeInMillis());
            sLogger.debug("dayOfInterest %s", cal);
            dayOfInterest = cal.getDayOfWeek();
            sLogger.debug("flush %s events to day[%s]", list.size(), dayOfInterest);
            mDays.get(dayOfInterest).addAppointments(list);
        } else {
            sLogger.warn("flush %s events with empty list", list.size());
        }
    }

    /**
     * Registers the appointment and day click listeners of each week day.
     */
    private void initListeners() {
        // Each listener stores the clicked day in mCurrentDay before leaving the screen.
        // onCarActivityResult later compares that value with the day returned from the monthly
        // view.
        for (final CarCalendarDay day : mDays) {

            // when an event is clicked
            day.setOnAppointmentClickListener(new CarCalendarDay.OnAppointmentClickListener() {

                @Override
                public void onAppointmentClick(
                        CarCalendarAppointment appointment) {
                    mCurrentDay = new DateTime(day.getDate()
                            .getTimeInMillis());
                    // The cast holds because setEvents adds only Event objects to the days. The
                    // bundle key matches the one TextToSpeechCarActivity reads in onStart.
                    Event event = (Event) appointment;

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("com.sysalio.connected.calendar.EVENT", event);
                    startCarActivity(DetailedCarActivity.class, bundle);
                    sLogger.debug("details called from event: %s", (Event) appointment);
                }
            });

            // when a day is clicked
            day.setOnClickListener(new CarCalendarDay.OnClickListener() {

                @Override
                public void onClick(CarCalendarDay calendarDay) {
                    mCurrentDay = new DateTime(calendarDay
                            .getDate().getTimeInMillis());
                    // The day's time in milliseconds goes out under CURRENT_DAY_MS and comes back
                    // under the same key in onCarActivityResult.
                    Bundle bundle = new Bundle();
                    bundle.putLong(
                            "com.sysalio.connected.calendar.view.CURRENT_DAY_MS",
                            calendarDay.getDate()
                                    .getTimeInMillis());

                    startCarActivityForResult(MonthlyCarActivity.class,
                            REQUEST_CODE_MONTHLY, bundle);
                }
            });
        }
    }

    /**
     * Init widgets.
     */
    private void initWidgets() {
        // List order gives each widget its weekday index: position 0 holds the CalendarDayMonday
        // widget and position 6 the CalendarDaySunday widget. flushEvents, setHeaders and setFocus
        // all rely on this order.
        mDays = new ArrayList<CarCalendarDay>();
        mDays.add(((CarCalendarDay) findWidgetById(R.id.CalendarDayMonday)));
        mDays.add(((CarCalendarDay) findWidgetById(R.id.CalendarDayTuesday)));
        mDays.add(((CarCalendarDay) findWidgetById(R.id.CalendarDayWednesday)));
        mDays.add(((CarCalendarDay) findWidgetById(R.id.CalendarDayThursday)));
        mDays.add(((CarCalendarDay) findWidgetById(R.id.CalendarDayFriday)));
        mDays.add(((CarCalendarDay) findWidgetById(R.id.CalendarDaySaturday)));
        mDays.add(((CarCalendarDay) findWidgetById(R.id.CalendarDaySunday)));

        mGoToToday = (CarButton) findWidgetById(R.id.TodayButton);
        mGoToToday.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                mCurrentDay = new DateTime(System.currentTimeMillis());
                mStartOfWeek = mCurrentDay.getStartOfWeek();
                mEndOfWeek = mCurrentDay.getEndOfWeek();

                setData();
                setFocus(mCurrentDay);
            }
        });

        mGoToPreviousWeek = (CarButton) findWidgetById(R.id.CalendarLastWeek);
        mGoToPreviousWeek.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton arg0) {
                // Steps back seven days from the start, snaps to the start of that week and
                // derives the end from it, so the window stays a whole week. Focus goes to the
                // weekday of the new end.
                mStartOfWeek = mStartOfWeek.minusDays(7).getStartOfWeek();
                mEndOfWeek = mStartOfWeek.getEndOfWeek();
                setData();
                setFocus(mEndOfWeek);
            }
        });

        mGoToNextWeek = (CarButton) findWidgetById(R.id.CalendarNextWeek);
        mGoToNextWeek.setOnClickListener(new CarButton.OnClickListener() {

            @Override
            public void onClick(CarButton arg0) {
                // The day after the current end lies in the next week, so snapping it to the start
                // of its week gives the new window. Focus goes to that week's first day.
                mStartOfWeek = mEndOfWeek.plusDays(1).getStartOfWeek();
                mEndOfWeek = mStartOfWeek.getEndOfWeek();
                setData();
                setFocus(mStartOfWeek);
            }
        });

        mSelectCalendar = (CarButton) findWidgetById(R.id.SelectCalendarButton);
        mSelectCalendar.setOnClickListener(new CarButton.OnClickListener() {
            @Override
            public void onClick(CarButton button) {
                sLogger.debug("show calendar selection screen...");
                startCarActivity(CalendarSelectionCarActivity.class, null);
            }

        });
    }

    private void removeAppointments() {
        for (CarCalendarDay day : mDays) {
            day.clearAppointments();
        }
    }

    /**
     * clearAppointments runs before the headers and events are set, so each refresh starts from
     * empty days.
     */
    final void setData() {
        removeAppointments();
        setHeaders();
        setEvents();
    }

    /**
     * Adds the events spanning a certain week to the respective day widgets,
     * grouped by their display day.
     */
    private void setEvents() {
        // Makes two passes over the sorted events. The first collects every event whose start
        // weekday equals today's weekday index and flushes them as one batch, even when the shown
        // week is not the current one. The second pass walks the remaining events and starts a new
        // batch each time getFirstDisplayDay changes. lastHour holds the previous value and starts
        // at -1, so the first event always opens a batch. For first display days 1, 1 and 3 this
        // yields the batches [1, 1] and [3]. A day whose events are not adjacent after sorting
        // receives more than one batch.
        int firstDisplayDay;

        DateTime itStart = new DateTime(mStartOfWeek.getTimeInMillis());
        DateTime itEnd = new DateTime(mEndOfWeek.getTimeInMillis());

        List<Event> events = mCalendarDao.getEvents(itStart, itEnd);
        List<CarCalendarAppointment> eventsSameDay = new ArrayList<CarCalendarAppointment>();

        Collections.sort(events);
        int lastHour = -1;
        int currentDay = new DateTime(System.currentTimeMillis()).getDayOfWeek();

        // handle all events on real today first
        for (Event event : events) {
            if (event.getStartDateTime().getDayOfWeek() == currentDay) {
                sLogger.debug("setting event: %s ", event);
                eventsSameDay.add(event);
            }
        }
        if (eventsSameDay.size() > 0) {
            flushEvents(eventsSameDay);
            eventsSameDay.clear();
        }

        // then handle all others
        for (Event event : events) {
            if (event.getStartDateTime().getDayOfWeek() != currentDay) {
                sLogger.debug("setting event: %s ", event);

                firstDisplayDay = event.getFirstDisplayDay();
                if (firstDisplayDay != lastHour) {
                    if (eventsSameDay.size() > 0) {
                        flushEvents(eventsSameDay);
                    }
                    eventsSameDay.clear();
                    lastHour = firstDisplayDay;
                }
                eventsSameDay.add(event);
            }
        }
        // Flushes the last open batch, which the loop itself never closes.
        if (eventsSameDay.size() > 0) {
            flushEvents(eventsSameDay);
        }
    }

    /**
     * Sets horizontal focus for week day
     * 
     * @param dayOfWeek
     *            day to focus
     */
    final void setFocus(DateTime dayOfWeek) {

        // Maps weekday index 0 to 6 onto the matching day widget. Any other value only logs and
        // leaves the selection unchanged.
        switch (dayOfWeek.getDayOfWeek()) {
        case 0:
            selectWidget(R.id.CalendarDayMonday);
            break;
        case 1:
            selectWidget(R.id.CalendarDayTuesday);
            break;
        case 2:
            selectWidget(R.id.CalendarDayWednesday);
            break;
        case 3:
            selectWidget(R.id.CalendarDayThursday);
            break;
        case 4:
            selectWidget(R.id.CalendarDayFriday);
            break;
        case 5:
            selectWidget(R.id.CalendarDaySaturday);
            break;
        case 6:
            selectWidget(R.id.CalendarDaySunday);
            break;
        default:
            sLogger.debug("tried to set wrong focus");
        }

    }

    /**
     * Assigns consecutive dates to the widgets in list order: the first widget gets mStartOfWeek
     * and each following widget one day later.
     */
    private void setHeaders() {
        DateTime currentDay = mStartOfWeek;
        for (CarCalendarDay day : mDays) {
            sLogger.debug("setting header for date: %s ", currentDay.toCalendar()
                    .toString());
            day.setDate(currentDay.toCalendar());
            currentDay = currentDay.plusDays(1);
        }
    }

    @Override
    public int getStateId() {
        return 8;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCarActivityResult(int requestCode, int resultCode,
            Bundle resultData) {
        super.onCarActivityResult(requestCode, resultCode, resultData);
        sLogger.debug("onCarActivityResult() [request code: %d, result code: %d]",
                requestCode, resultCode);
        switch (requestCode) {
        case REQUEST_CODE_MONTHLY:
            // Only a result code of -1 with data is handled. The window is rebuilt only when the
            // returned day differs from mCurrentDay, so choosing the same day that was clicked
            // leaves the week and focus unchanged.
            if (resultCode == -1 && resultData != null) {
                if (resultData
                        .containsKey("com.sysalio.connected.calendar.view.CURRENT_DAY_MS")) {
                    DateTime selectedDay = new DateTime(
                            resultData.getLong("com.sysalio.connected.calendar.view.CURRENT_DAY_MS"));
                    if (!mCurrentDay.equals(selectedDay)) {
                        mCurrentDay = selectedDay;
                        mStartOfWeek = mCurrentDay
                                .getStartOfWeek();
                        mEndOfWeek = mCurrentDay.getEndOfWeek();
                        setData();
                        setFocus(mCurrentDay);
                    }
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The DAO and the widgets must exist before initListeners iterates mDays and before any
        // setData call.
        mCalendarDao = new CalendarDao(getCarApplication()
                .getAndroidContext());
        initWidgets();
        initListeners();
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        // Every start returns to the current week, so a week reached by navigation is not kept
        // across a stop and a later start.
        mCurrentDay = new DateTime(System.currentTimeMillis());
        mStartOfWeek = mCurrentDay.getStartOfWeek();
        mEndOfWeek = mCurrentDay.getEndOfWeek();

        setData();
        setFocus(mCurrentDay);

        // This registration pairs with the unregister call in onStop, so the broadcast refreshes
        // the week only while the activity is started.
        IntentFilter filter = new IntentFilter(ACTION_CALENDARS_CHANGED);
        LocalBroadcastManager.getInstance(
                getCarApplication().getAndroidContext()).registerReceiver(
                mCalendarsChangedReceiver, filter);
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(
                getCarApplication().getAndroidContext()).unregisterReceiver(
                mCalendarsChangedReceiver);
    }
}
