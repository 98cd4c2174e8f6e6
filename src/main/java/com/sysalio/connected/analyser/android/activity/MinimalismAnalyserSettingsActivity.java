/*
 * Configures the shared analyser settings screen for the minimalism variant by supplying its icon,
 * its confirmation popup, its target activity and itself as the activity; the parent class decides
 * when these hooks run.
 */
package com.sysalio.connected.analyser.android.activity;

import android.app.Activity;
import android.os.Bundle;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.android.widgets.PopupGenericButton2Scrollable;

/** The {@link MinimalismAnalyserSettingsActivity}. */
public class MinimalismAnalyserSettingsActivity extends AnalyserSettingsActivity {

    @Override
    protected int getIconResource() {
        return R.drawable.V;
    }

    @Override
    protected void showConfirmPopup() {
        // Builds the popup from string and drawable resources plus the two click listeners held by
        // the parent.
        new PopupGenericButton2Scrollable(MinimalismAnalyserSettingsActivity.this,
                R.string.h, R.drawable.c, R.string.g, R.string.e,
                R.string.f, onFacebookClickListener, onTwitterClickListener).show();
    }

    @Override
    protected Class getTargetActivityClass() {
        return MinimalismAnalyserActivity.class;
    }

    @Override
    protected Activity getSelf() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
