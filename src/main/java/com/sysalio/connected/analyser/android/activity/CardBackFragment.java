/*
 * A card fragment inflates the shared graph layout and sets its title. When it was built with an
 * activity, it stores the graph widget in that activity's wonRangeGraph field, calls loadTrips,
 * then selects the trip at the static lastIndex.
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
 * Android recreates fragments through the no-argument constructor, so after recreation the
 * activity field is null.
 */
@SuppressLint("ValidFragment")
public class CardBackFragment extends Fragment {

    private EcoAnalyserActivity activity;

    public CardBackFragment() {
    }

    public CardBackFragment(EcoAnalyserActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // inflate the layout for this fragment
        View view = inflater.inflate(R.layout.w, container, false);

        ((TextView) view.findViewById(R.id.bw)).setText(R.string.t);
        // With the no-argument constructor the card shows only its title and the graph is never
        // wired to the activity.
        if (activity != null) {
            activity.wonRangeGraph = (GraphWidget) view.findViewById(R.id.y);
            // The widget is stored in the activity before loadTrips and setTripSelector run, which
            // lets them act on this card's graph.
            activity.loadTrips();
            activity.wonRangeGraph.setTripSelector(EcoAnalyserActivity.lastIndex);
        }

        return view;
    }

}
