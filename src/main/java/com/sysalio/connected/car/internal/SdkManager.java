/*
 * An enum with a single INSTANCE that maps widget idents, and the app name for the entry screen,
 * to the screen listener each one opens. It also maps a listener's type to the code of the car
 * activity that shows its screen. The map methods are synchronized on INSTANCE, so the registry is
 * shared by every caller in the process.
 */
package com.sysalio.connected.car.internal;

import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.bigimage.BigImageScreenListener;
import com.sysalio.connected.car.input.SearchInputScreenListener;
import com.sysalio.connected.car.player.PlayerScreenListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The screen SDK's registry: each clickable widget's ident has the screen listener that its click opens. A
 * listener's screen is known to the car core application by the ident of the car activity that shows it.
 */
public enum SdkManager {
    INSTANCE;

    /**
     * Keys are widget idents or an app name, and a value can be null when putTarget received a
     * null listener.
     */
    private final Map<String, ScreenListener> targets = new HashMap<String, ScreenListener>();

    /**
     * Makes the listener the target of the widget ident (if one is given).
     * 
     * @param entry whether the ident is the application's name, whose target is its entry screen
     * @return the screen ident of the listener, or null for no listener
     */
    public synchronized String putTarget(String ident, ScreenListener listener, boolean entry) {
        // A null ident registers nothing, and the call only reports the listener's activity code;
        // a repeated ident replaces the earlier target.
        if (ident != null) {
            targets.put(ident, listener);
        }
        // A null listener returns null rather than a code.
        return listener == null ? null : getScreenIdent(listener);
    }

    public synchronized Object getTargetForIdent(String ident) {
        return targets.get(ident);
    }

    /**
     * Drops every target, the entry screen's included.
     */
    public synchronized void reset() {
        targets.clear();
    }

    /** @return the ident of the car activity that shows the screen of the listener */
    static String getScreenIdent(ScreenListener listener) {
        // The checks run in order, so a listener implementing several of these interfaces gets the
        // first match, with the player checked first; every other listener gets "L".
        if (listener instanceof PlayerScreenListener) {
            return "P";
        } else if (listener instanceof BigImageScreenListener) {
            return "Ba";
        } else if (listener instanceof SearchInputScreenListener) {
            return "Is";
        }
        return "L";
    }
}
