/*
 * Preference fragment whose view comes from layout D instead of the default preference list. The
 * inflated view is kept in rootView and handed to the host; the onCreate and onResume overrides
 * only call the superclass.
 */
package com.sysalio.connected.base.ui.main;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysalio.connected.base.R;

/**
 * Fragment to manage settings
 * 
 */
public class SettingsFragment extends PreferenceFragment {

    private View rootView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * (non-Javadoc).
     * 
     * @see android.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup,
     *      android.os.Bundle)
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // attachToRoot is false because the host adds the returned view to the container itself.
        rootView = inflater.inflate(R.layout.D, container, false);
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
