/*
 * Base adapter that fills the two text fields of the trip_row layout from each item, so subclasses
 * only supply the title and value strings. getView reuses a recycled row when the list passes one
 * and inflates a new row otherwise. It then looks up both TextViews again on every call.
 */
package com.sysalio.connected.analyser.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sysalio.connected.analyser.R;

import java.util.List;

/**
 * Rows of the trip_row layout, a title and a value for each item of the list.
 */
public abstract class TripRowAdapter<T> extends ArrayAdapter<T> {

    protected TripRowAdapter(final Context context, final List<T> items) {
        super(context, R.layout.trip_row, items);
    }

    protected abstract String getTitle(T item);

    protected abstract String getValue(T item);

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // Inflating with attachToRoot false leaves adding the row to the list view itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.trip_row, parent, false);
        T item = getItem(position);
        ((TextView) row.findViewById(R.id.trip_title)).setText(getTitle(item));
        ((TextView) row.findViewById(R.id.trip_value)).setText(getValue(item));
        return row;
    }
}
