/*
 * The front card fills the same graph layout as the back card, with a different title. It hands
 * its widget to the activity's avgConsumptionGraph field, calls loadTrips, then selects the trip
 * at the static lastIndex.
 */
package com.sysalio.connected.analyser.android.activity;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.android.widgets.GraphWidget;

/**
 * Android recreates fragments through the no-argument constructor, which leaves activity null.
 */
@SuppressLint("ValidFragment")
public class CardFrontFragment extends Fragment {

    private EcoAnalyserActivity activity;

    public CardFrontFragment() {
    }

    public CardFrontFragment(EcoAnalyserActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.w, container, false);
        ((TextView) view.findViewById(R.id.bw)).setText(R.string.u);
        // Without an activity the graph stays unconnected and no trips are loaded.
        if (activity != null) {
            activity.avgConsumptionGraph = (GraphWidget) view.findViewById(R.id.y);
            activity.loadTrips();
            // The selector is applied after loadTrips, using the shared static index so that both
            // cards show the same trip.
            activity.avgConsumptionGraph.setTripSelector(EcoAnalyserActivity.lastIndex);
        }

        return view;
    }

}
