/*
 * Enum singleton holding the screen listeners and player application shared across the player app.
 * CarPlayerApplicationListener.onInit sets the entry listener and the application, while the
 * search listener is created on first request.
 */
package com.sysalio.connected.car.playerapp;

import android.content.Context;

import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.app.player.PlayerApplication;
import com.sysalio.connected.car.playerapp.view.SearchScreenListener;

public enum ScreenListenerRegistry {
    INSTANCE;

    private ScreenListener mEntryScreenListener;
    private SearchScreenListener mSearchScreenListener;

    private PlayerApplication mPlayerCarApplication;

    
    public ScreenListener getEntryScreenListener() {
        return mEntryScreenListener;
    }

    /**
     * Only the first call's context is used; later calls return the same listener whatever context
     * they pass.
     */
    public SearchScreenListener getSearchScreenListener(Context context) {
    	if (mSearchScreenListener == null) {
    		mSearchScreenListener = new SearchScreenListener(context);
    	}
    	
        return mSearchScreenListener;
    }
    
    public void setEntryScreenListener(ScreenListener entryScreenListener) {
        mEntryScreenListener = entryScreenListener;
    }

    public void setPlayerCarApplication(PlayerApplication playerCarApplication){
        mPlayerCarApplication = playerCarApplication;
    }
}
