/*
 * Backs the sort spinner with a plain string array and changes only getView, which draws the
 * closed spinner. getView puts the title in front of the chosen option. getDropDownView is not
 * overridden, so the open list keeps ArrayAdapter's rows and shows the bare option texts.
 */
package com.sysalio.connected.analyser.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The sort choice of the trips list: the closed spinner shows the title and the chosen order, the list the orders.
 */
public class MyTripsSpinnerAdapter extends ArrayAdapter<String> {

    private final String title;

    /**
     * @param layout a row layout that holds one TextView
     * @param titleId the title shown in the closed spinner
     * @param dropDownTitleId the title of the open list (not shown)
     */
    public MyTripsSpinnerAdapter(final Context context, final int layout, final int titleId, final int dropDownTitleId,
            final String[] options) {
        super(context, layout, options);
        this.title = context.getString(titleId);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // If the title resource resolves to "Sort" and the option at this position is "Date", the
        // closed spinner reads "Sort: Date".
        view.setText(title + ": " + getItem(position));
        return view;
    }
}
