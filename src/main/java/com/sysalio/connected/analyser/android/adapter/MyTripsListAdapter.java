package com.sysalio.connected.analyser.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.FormatHelper;
import com.sysalio.connected.analyser.util.TripHelper;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.List;

/**
 * Rows of trips in the chosen order: the trip's number by date, its date and its average consumption.
 */
public class MyTripsListAdapter extends BaseAdapter {

    private final Context context;
    private final List<Trip> trips;
    private final List<Trip> tripsByDate;

    public MyTripsListAdapter(final Context context, final List<Trip> trips, final List<Trip> tripsByDate) {
        this.context = context;
        this.trips = trips;
        this.tripsByDate = tripsByDate;
    }

    @Override
    public int getCount() {
        return trips.size();
    }

    @Override
    public Trip getItem(final int position) {
        return trips.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.trip_row, parent, false);
        Trip trip = trips.get(position);
        ((TextView) row.findViewById(R.id.trip_title)).setText(String.format(context.getString(R.string.m),
                TripHelper.indexOfTrip(trip, tripsByDate) + 1) + "  "
                + FormatHelper.getDefaultDateFormat().format(trip.getDateStartTrip().toDate()));
        ((TextView) row.findViewById(R.id.trip_value)).setText(
                LocalizationManager.formatConsumptionValue(context, trip.getAvgConsumption()));
        return row;
    }
}
