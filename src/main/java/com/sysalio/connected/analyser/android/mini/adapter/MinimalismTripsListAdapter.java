/*
 * Draws trips in whatever order the trips list has, but numbers each trip by its place in the
 * separate tripsByDate list. A trip therefore keeps the same number under every sort. Title and
 * value combine string resources with the trip's start date, average score and Allstar time.
 */
package com.sysalio.connected.analyser.android.mini.adapter;

import android.content.Context;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.android.adapter.TripRowAdapter;
import com.sysalio.connected.analyser.android.mini.utils.AllstarTimeFormatUtils;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.FormatHelper;
import com.sysalio.connected.analyser.util.MiniTripHelper;

import java.util.List;

/**
 * Rows of trips in the chosen order: the trip's number by date, its date, its points and its best Allstar time.
 */
public class MinimalismTripsListAdapter extends TripRowAdapter<Trip> {

    private final List<Trip> tripsByDate;

    public MinimalismTripsListAdapter(final Context context, final List<Trip> trips, final List<Trip> tripsByDate) {
        super(context, trips);
        this.tripsByDate = tripsByDate;
    }

    @Override
    protected String getTitle(final Trip trip) {
        // One is added to the index from MiniTripHelper.indexOfTrip, so the trip at index 0 of
        // tripsByDate is shown as 1. The start date goes through the default date format.
        return String.format(getContext().getString(R.string.m), MiniTripHelper.indexOfTrip(trip, tripsByDate) + 1)
                + "  " + FormatHelper.getDefaultDateFormat().format(trip.getDateStartTrip().toDate());
    }

    @Override
    protected String getValue(final Trip trip) {
        return trip.getAvgScore() + " " + getContext().getString(R.string.w) + "  "
                + AllstarTimeFormatUtils.formatTime(trip.getMaxAllstarTime());
    }
}
