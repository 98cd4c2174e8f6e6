/*
 * Inflates a tutorial menu and wires four of its views to open the tutorial content activity, each
 * passing the name of a different MiniTutorialType as an extra.
 */
package com.sysalio.connected.analyser.android.mini.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.android.activity.MinimalismAnalyserTutorialContentActivity;
import com.sysalio.connected.analyser.model.MiniTutorialType;

/**
 * A fragment offering the tutorial sections.
 */
public class TutorialFragment extends Fragment {

    public static final String SECTION_NUMBER = "section_number";

    private View rootView;

    /**
     * Each listener keeps its own type; the extra carries type.name(), the enum constant's name
     * string rather than its ordinal.
     */
    private View.OnClickListener createTutorialClickListener(final MiniTutorialType type) {
        return new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                final Intent intent = new Intent(getActivity(), MinimalismAnalyserTutorialContentActivity.class);
                intent.putExtra("com.sysalio.connected.analyser.tutorial.section", type.name());
                startActivity(intent);
            }
        };

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootView = inflater.inflate(R.layout.v, container, false);

        // The pairing of view ids to tutorial types is fixed only here, so changing the layout
        // means updating these four lines.
        rootView.findViewById(R.id.s).setOnClickListener(createTutorialClickListener(MiniTutorialType.ANALYSER));
        rootView.findViewById(R.id.r).setOnClickListener(createTutorialClickListener(MiniTutorialType.ACCELERATION));
        rootView.findViewById(R.id.t).setOnClickListener(createTutorialClickListener(MiniTutorialType.ANTICIPATION));
        rootView.findViewById(R.id.u).setOnClickListener(createTutorialClickListener(MiniTutorialType.GEARING));

        return rootView;
    }
}
