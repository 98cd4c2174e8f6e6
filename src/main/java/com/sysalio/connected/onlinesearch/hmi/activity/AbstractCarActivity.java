package com.sysalio.connected.onlinesearch.hmi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.sysalio.connected.ui.CarActivity;

/**
 * Car activity for online search with update of the delete search terms button.
 */
public abstract class AbstractCarActivity extends CarActivity {

    /**
     * Every car activity of this app asks for the delete search terms button to be refreshed when
     * it starts.
     */
    @Override
    public void onStart(final Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        // The action string must match the filter registered by MainCarActivity, which updates the
        // button on the car thread.
        Intent updateIntent
                = new Intent("com.sysalio.connected.onlinesearch.UPDATE_DELETE_SEARCH_TERM_BUTTON");
        // Request an update of the delete search terms button
        LocalBroadcastManager.getInstance(getCarApplication().getAndroidContext())
                .sendBroadcast(updateIntent);
    }

}
