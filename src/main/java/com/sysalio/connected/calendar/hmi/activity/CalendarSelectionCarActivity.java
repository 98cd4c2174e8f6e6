/*
 * Shows up to twenty device calendars as checkboxes and stores the checked ones as a
 * comma-separated id list in CalendarPreferences. onCreate collects the twenty checkbox widgets
 * into mCheckboxes in a fixed order and creates the CalendarDao. onStart reads the saved ids, and
 * setCalendars labels, checks and shows one checkbox per calendar by index, so mCalendars and
 * mCheckboxes act as parallel lists. onStop joins the checked ids; if that string differs from
 * what was loaded, it saves it and sends a local broadcast announcing changed calendars, then
 * hides all checkboxes.
 */
package com.sysalio.connected.calendar.hmi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.sysalio.connected.calendar.business.CalendarDao;
import com.sysalio.connected.calendar.model.Calendar;
import com.sysalio.connected.calendar.util.CalendarPreferences;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarCheckbox;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CalendarSelectionCarActivity extends CarActivity {
    static final Logger sLogger = Logger.getLogger("connected.calendar");

    /**
     * Must match the number of checkbox widgets added in onCreate; both loops over calendars stop
     * at this count, so mCheckboxes.get never goes past the list.
     */
    private static final int MAX_CALENDARS = 20;

    private final List<CarCheckbox> mCheckboxes = new ArrayList<CarCheckbox>(MAX_CALENDARS);
    private List<Calendar> mCalendars;
    private Context mContext;

    /**
     * Kept from onStart so that onStop can tell, by plain string comparison, whether the selection
     * changed.
     */
    private String mInitialCalendarIds;

    private CalendarDao mCalendarDao;

    /**
     * A change to any checkbox marks the activity result as OK.
     */
    private final CarCheckbox.OnCheckedChangeListener mOnCheckedChangeListener = new CarCheckbox.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged2(CarCheckbox checkbox, boolean isChecked) {
            sLogger.debug("onCheckedChanged() - setting CarActivity result");
            setCarActivityResult(Activity.RESULT_OK);
        }
    };

    /**
     * Passed as the default to getCalendarIds and also checked as a marker in setCalendars, where
     * a selection containing it checks every shown calendar.
     */
    private static final String INITIAL_VALUE = "initial_value";

    @Override
    public int getStateId() {
        return 1;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Get all checkboxes
        CarCheckbox a = (CarCheckbox) findWidgetById(199);
        CarCheckbox b = (CarCheckbox) findWidgetById(200);
        CarCheckbox c = (CarCheckbox) findWidgetById(201);
        CarCheckbox d = (CarCheckbox) findWidgetById(202);
        CarCheckbox e = (CarCheckbox) findWidgetById(203);

        CarCheckbox f = (CarCheckbox) findWidgetById(335);
        CarCheckbox g = (CarCheckbox) findWidgetById(336);
        CarCheckbox h = (CarCheckbox) findWidgetById(337);
        CarCheckbox i = (CarCheckbox) findWidgetById(338);
        CarCheckbox j = (CarCheckbox) findWidgetById(339);

        CarCheckbox k = (CarCheckbox) findWidgetById(340);
        CarCheckbox l = (CarCheckbox) findWidgetById(341);
        CarCheckbox m = (CarCheckbox) findWidgetById(342);
        CarCheckbox n = (CarCheckbox) findWidgetById(343);
        CarCheckbox o = (CarCheckbox) findWidgetById(344);
        CarCheckbox p = (CarCheckbox) findWidgetById(345);
        CarCheckbox q = (CarCheckbox) findWidgetById(346);
        CarCheckbox r = (CarCheckbox) findWidgetById(347);
        CarCheckbox s = (CarCheckbox) findWidgetById(348);
        CarCheckbox t = (CarCheckbox) findWidgetById(349);

        // Add them to checkbox list
        mCheckboxes.add(a);
        // The order of the adds decides which widget shows which calendar: index 0 of mCalendars
        // goes to the first widget looked up, and index 19 to the last.
        mCheckboxes.add(b);
        mCheckboxes.add(c);
        mCheckboxes.add(d);
        mCheckboxes.add(e);
        mCheckboxes.add(f);
        mCheckboxes.add(g);
        mCheckboxes.add(h);
        mCheckboxes.add(i);
        mCheckboxes.add(j);
        mCheckboxes.add(k);
        mCheckboxes.add(l);
        mCheckboxes.add(m);
        mCheckboxes.add(n);
        mCheckboxes.add(o);
        mCheckboxes.add(p);
        mCheckboxes.add(q);
        mCheckboxes.add(r);
        mCheckboxes.add(s);
        mCheckboxes.add(t);

        // Attach listeners
        for (CarCheckbox cb : mCheckboxes) {
            cb.setOnCheckedChangeListener(mOnCheckedChangeListener);
        }

        // Android context used for the calendar preferences
        mContext = getCarApplication().getAndroidContext();
        // The DAO is queried again on every setCalendars call, so each start shows the current
        // calendars.
        mCalendarDao = new CalendarDao(getCarApplication().getAndroidContext());
    }

    /**
     * Hide all checkboxes.
     */
    private void clearCalendars() {
        // setCalendars only turns checkboxes on, so hiding all of them here means none left over
        // from a longer calendar list stays visible at the next start.
        for (CarCheckbox cb : mCheckboxes) {
            cb.setVisible(false);
        }
    }

    private String getSelectedCalendarIds() {
        final List<String> ids = Lists.newArrayList();

        // Visibility is checked because calendars beyond MAX_CALENDARS have no visible checkbox;
        // the loop is also bounded by MAX_CALENDARS so mCheckboxes.get stays within the list.
        for (int idx = 0; idx < mCalendars.size() && idx < MAX_CALENDARS; idx++) {
            if (mCheckboxes.get(idx).isVisible() && mCheckboxes.get(idx).isChecked()) {
                ids.add(mCalendars.get(idx).getId());
            }
        }

        // Ids are joined in calendar order, so checked ids 3 and 7 give "3,7"; a saved "7,3" would
        // then count as a change, because onStop compares strings.
        return Joiner.on(",").join(ids);
    }

    @Override
    public void onStart(Bundle extras) {
        super.onStart(extras);

        // Load initial calendar ids state
        mInitialCalendarIds = CalendarPreferences.getCalendarIds(mContext, INITIAL_VALUE);
        // mInitialCalendarIds and the checkbox states are set together here, and onStop compares
        // against them.
        setCalendars(mInitialCalendarIds);
    }

    @Override
    public void onStop() {
        super.onStop();

        String allSelectedCalendarIds = getSelectedCalendarIds();
        // With saved ids "3,7" and the same boxes still checked, nothing is written or broadcast.
        // If the loaded value was the INITIAL_VALUE marker, the joined ids differ from it, so this
        // stop saves the real ids.
        if (!allSelectedCalendarIds.equals(mInitialCalendarIds)) {
            sLogger.info("Selected calendars have changed.");
            LocalBroadcastManager.getInstance(getCarApplication().getAndroidContext())
                    .sendBroadcast(new Intent("com.sysalio.connected.calendar.ACTION_CALENDARS_CHANGED"));
            // Persist the new selection
            CalendarPreferences.saveCalendarIds(mContext, allSelectedCalendarIds);
        }

        // Runs whether or not anything was saved.
        clearCalendars();
    }

    private void setCalendars(String selectedIds) {
        sLogger.debug("setCalendars: %s", selectedIds);

        mCalendars = mCalendarDao.getCalendars();
        // Splitting on commas turns "3,7" into the set {3, 7}, so membership is tested per id
        // rather than by substring.
        final Set<String> selected = Sets.newHashSet(selectedIds.split(","));

        sLogger.debug("for over : %d elements", Integer.valueOf(mCalendars.size()));

        // limit to first x calendars available
        for (int i = 0; i < mCalendars.size() && i <= MAX_CALENDARS - 1; i++) {
            final CarCheckbox cb = mCheckboxes.get(i);
            cb.setText(mCalendars.get(i).getName());
            // Checked if its id was saved or if the saved value carries the INITIAL_VALUE marker.
            cb.setChecked(selected.contains(mCalendars.get(i).getId()) || selected.contains(INITIAL_VALUE));
            cb.setVisible(true);
        }
    }
}
