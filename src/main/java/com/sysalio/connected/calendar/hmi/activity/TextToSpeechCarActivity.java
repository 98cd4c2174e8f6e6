/*
 * Builds a detail screen and a spoken readout for one calendar event that arrives in the start
 * bundle under the EVENT key. onCreate looks up the title, date and location list widgets. onStart
 * then unpacks the event, fills one adapter per list and calls updateReadout. updateReadout joins
 * the title, a start phrase from createBeginString, an end phrase from createEndString and the
 * description into one string, which it passes to setReadoutValues. Every helper reads the mEvent
 * field set in onStart, so none of them can run before an event has been unpacked.
 */
package com.sysalio.connected.calendar.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.calendar.DynTexts;
import com.sysalio.connected.calendar.R;
import com.sysalio.connected.calendar.hmi.adapter.DateCarListAdapter;
import com.sysalio.connected.calendar.model.Event;
import com.sysalio.connected.calendar.model.EventDate;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.SpeechCarActivity;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.adapter.TextCarListAdapter;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.google.common.base.Strings;

import java.util.Date;

public class TextToSpeechCarActivity extends SpeechCarActivity {

    private static final Logger logger = Logger
            .getLogger("connected.calendar");

    private Event mEvent;
    private CarList mTitleList;
    private CarListAdapter<String> mTitleAdapter;
    private CarList mDateList;
    private CarListAdapter<EventDate> mDateAdapter;
    private CarList mLocationList;
    private CarListAdapter<String> mLocationAdapter;

    /**
     * Returns the label with id 41 and the start time, each followed by ". ", or an empty builder
     * when the formatted date is null or empty. A start on today's date is formatted with
     * formatDateForVehicle and any other start with formatDateTime, so a start tomorrow takes the
     * formatDateTime branch. The caller must have checked getParentStartTime for null, because it
     * is dereferenced here.
     */
    private StringBuilder createBeginString() {
        StringBuilder result = new StringBuilder();
        // create date string
        String languageTag = LocalizationManager.getLocale(getCarApplication()
                .getAndroidContext());

        String speechLabelBegin = DynTexts.getLabel(
                41, languageTag);
        logger.debug("DynTexts.getLocalizedText(%d, %s) = %s",
                41, languageTag, speechLabelBegin);

        String speechDateText;
        if (mEvent.getParentStartTime().isToday()) {
            logger.debug("mEvent.getParentStartTime().isToday() : %s",
                    mEvent.getParentStartTime().isToday());
            speechDateText = LocalizationManager.formatDateForVehicle(
                    getCarApplication().getAndroidContext(), new Date(mEvent.getParentStartTime().getTimeInMillis()));
        } else {
            speechDateText = LocalizationManager.formatDateTime(getCarApplication().getAndroidContext(), new Date(mEvent.getParentStartTime().getTimeInMillis()));
        }

        logger.debug("speechDateText = %s", speechDateText);
        if (!Strings.isNullOrEmpty(speechDateText)) {
            result.append(speechLabelBegin);
            result.append(". ");
            result.append(speechDateText);
            result.append(". ");
        }

        return result;
    }

    /**
     * Builds the end phrase the same way with label id 40, but formatDateForVehicle is chosen only
     * when both the start and the end fall on today. An event running from today until tomorrow
     * therefore takes the formatDateTime branch. Unlike the start phrase, the label and separators
     * are appended even when the formatted text is empty.
     */
    private StringBuilder createEndString() {
        StringBuilder result = new StringBuilder();
        String languageTag = LocalizationManager.getLocale(getCarApplication()
                .getAndroidContext());
        String speechDateText;
        if (mEvent.getParentStartTime().isToday() && mEvent.getParentEndTime().isToday()) {
            String speechLabelEnd = DynTexts.getLabel(
                    40, languageTag);
            speechDateText = LocalizationManager.formatDateForVehicle(
                    getCarApplication().getAndroidContext(), new Date(mEvent.getParentEndTime().getTimeInMillis()));
            result.append(speechLabelEnd);
            result.append(". ");
            result.append(speechDateText);
            result.append(". ");
        } else {
            speechDateText = LocalizationManager.formatDateTime(
                    getCarApplication().getAndroidContext(), new Date(mEvent.getParentEndTime().getTimeInMillis()));
            String speechLabelEnd = DynTexts.getLabel(
                    40, languageTag);
            result.append(speechLabelEnd);
            result.append(". ");
            result.append(speechDateText);
            result.append(". ");

        }
        return result;
    }

    /**
     * Pieces are joined in a fixed order, for example "Title. <label>. <start>. <label>. <end>.
     * <description>", and missing pieces are skipped. The description gets no trailing separator.
     * An empty title is dropped, while an empty description is still appended.
     */
    private void updateReadout() {
        StringBuilder result = new StringBuilder();

        if (!Strings.isNullOrEmpty(mEvent.getTitle())) {
            result.append(mEvent.getTitle());
            result.append(". ");
        }

        if (mEvent.getParentStartTime() != null) {
            StringBuilder begin = createBeginString();
            result.append(begin);
        }

        if (mEvent.getParentEndTime() != null) {
            StringBuilder end = createEndString();
            result.append(end);
        }

        if (mEvent.getDescription() != null) {
            result.append(mEvent.getDescription());
        }
        logger.debug("### TTS: %s", result.toString());
        setReadoutValues(result.toString(), 0,
                1);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The list widgets must be resolved here, before onStart, because onStart sets their
        // adapters.
        mTitleList = (CarList) findWidgetById(R.id.CalendarSpeechTitle);
        mDateList = (CarList) findWidgetById(R.id.CalendarSpeechDate);
        mLocationList = (CarList) findWidgetById(R.id.CalendarSpeechLocation);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);

        // Without an EVENT entry the lists get no adapters, no readout is set, and mEvent keeps
        // its previous value.
        if (savedInstanceState != null
                && savedInstanceState
                        .containsKey("com.sysalio.connected.calendar.EVENT")) {
            mEvent = savedInstanceState
                    .getParcelable("com.sysalio.connected.calendar.EVENT");

            // title
            mTitleAdapter = new TextCarListAdapter();
            if (mEvent.getTitle() != null) {
                mTitleAdapter.add(mEvent.getTitle());
            }
            mTitleList.setAdapter(mTitleAdapter);

            // start date/time
            mDateAdapter = new DateCarListAdapter(getCarApplication()
                    .getAndroidContext());
            // The start and end rows reuse label ids 41 and 40, the same ids the spoken phrases
            // use.
            mDateAdapter.add(new EventDate(
                    41, mEvent.getParentStartTime()));
            // end date/time
            mDateAdapter.add(new EventDate(40,
                    mEvent.getParentEndTime()));

            mDateList.setAdapter(mDateAdapter);

            // location
            mLocationAdapter = new TextCarListAdapter();
            if (mEvent.getLocation() != null) {
                mLocationAdapter.add(mEvent.getLocation());
            }
            mLocationList.setAdapter(mLocationAdapter);

            // Runs only inside this branch, so a readout is built only after an event has been
            // unpacked.
            updateReadout();
        }
    }
}
