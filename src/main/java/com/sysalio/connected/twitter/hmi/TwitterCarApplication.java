package com.sysalio.connected.twitter.hmi;

import android.content.Context;
import android.os.Bundle;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.socialsettings.business.CdsManager;
import com.sysalio.connected.twitter.business.TwitterManager;
import com.sysalio.connected.twitter.hmi.activity.MainCarActivity;
import com.sysalio.connected.ui.widget.CarEntryButton;

/**
 * Twitter car application.
 * 
 */
public class TwitterCarApplication extends CarApplication {

    /**
     * Creates the car application. Use {@link #onCreate()} for initialization code.
     * 
     * @param resources resources passed to the car application
     * @param identifier identifier passed to the car application
     * @param context Android context
     */
    public TwitterCarApplication(final String resources, final String identifier,
            final Context context) {
        super(resources, identifier, context);
    }

    /**
     * Registers the CDS listeners and initializes the Twitter manager.
     */
    @Override
    protected void onCreate() {
        // The base class is set up first, before the CDS listeners and the Twitter manager depend
        // on it.
        super.onCreate();
        CdsManager.INSTANCE.registerListeners(this);
        TwitterManager.INSTANCE.initializeTwitterManager(getAndroidContext());
    }

    /**
     * Starts the main car activity when the entry button is clicked.
     */
    @Override
    public void onEntryButtonClicked(CarEntryButton button) {
        // The main activity starts with an empty bundle, so it gets no startup arguments.
        super.onEntryButtonClicked(button);
        // Launch Main activity.
        startCarActivity(MainCarActivity.class, new Bundle());
    }

    /**
     * Uninitializes the Twitter manager and removes the CDS listeners.
     */
    @Override
    protected void onTerminate() {
        // Teardown runs in reverse order of onCreate: the manager is uninitialized first, then the
        // listeners registered in onCreate are removed.
        super.onTerminate();
        TwitterManager.INSTANCE.uninitializeTwitterManager();
        CdsManager.INSTANCE.removeListeners();
    }
}
