package com.sysalio.connected.car.playerapp.view;

import android.content.Context;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.util.Logger;

/**
 * base screen listener for more efficient logging. if nothing needs to be
 * implemented for a callback.<br><br>
 *
 * callbacks will be logged:<br>
 * onCreate()
 * onEnter()
 * onExit()
 * onWaitingAnimationCanceled()
 * onDestroy()
 * <br><br>
 * <b>Note that important callbacks, which are never supposed to be empty, are
 * not being included in this base class.
 *
 */
public abstract class BaseScreenListener implements ScreenListener {

    /**
     * Shared logger; subclasses log through it so every screen uses the same tag.
     */
    protected static final Logger LOGGER = Logger.getLogger("connected.playerapp");

    protected final Context context;

    /**
     * default constructor.
     *
     * @param context
     *            the context
     */
    public BaseScreenListener(Context context) {
        this.context = context;
    }

    /**
     * Default callbacks only log, so subclasses override just the ones they need and call super to
     * keep the log entry.
     */
    @Override
    public void onEnter() {
        LOGGER.debug("onEnter()");
    }

    @Override
    public void onCreate(Screen screen) {
        LOGGER.debug("onCreate()");
    }

    @Override
    public void onExit() {
        LOGGER.debug("onExit()");
    }

    @Override
    public void onDestroy(Screen screen) {
        LOGGER.debug("onDestroy()");
    }

    @Override
    public void onWaitingAnimationCanceled() {
        LOGGER.debug("onWaitingAnimationCanceled()");
    }

}
