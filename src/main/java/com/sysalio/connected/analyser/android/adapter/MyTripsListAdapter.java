/*
 * Supplies the title and value texts for the trip rows its base class builds. The title numbers
 * each trip by its place in the date-ordered list rather than its row in the shown order, and adds
 * the start date. The value is the trip's average consumption, formatted by LocalizationManager.
 */
package com.sysalio.connected.analyser.android.adapter;

import android.content.Context;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.FormatHelper;
import com.sysalio.connected.analyser.util.TripHelper;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.List;

/**
 * Rows of trips in the chosen order: the trip's number by date, its date and its average consumption.
 */
public class MyTripsListAdapter extends TripRowAdapter<Trip> {

    /**
     * Used only for numbering; the shown list may be in a different order.
     */
    private final List<Trip> tripsByDate;

    public MyTripsListAdapter(final Context context, final List<Trip> trips, final List<Trip> tripsByDate) {
        super(context, trips);
        this.tripsByDate = tripsByDate;
    }

    @Override
    protected String getTitle(final Trip trip) {
        // The index from indexOfTrip plus one gives a one-based number for the R.string.m format,
        // so the third trip by date shows 3 whatever row it is on; two spaces then separate it
        // from the start date.
        return String.format(getContext().getString(R.string.m), TripHelper.indexOfTrip(trip, tripsByDate) + 1) + "  "
                + FormatHelper.getDefaultDateFormat().format(trip.getDateStartTrip().toDate());
    }

    @Override
    protected String getValue(final Trip trip) {
        return LocalizationManager.formatConsumptionValue(getContext(), trip.getAvgConsumption());
    }
}
