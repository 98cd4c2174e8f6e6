/*
 * Callbacks for a screen's life; only onCreate and onDestroy receive the Screen itself.
 */
package com.sysalio.connected.car;

/**
 * Told of the life of a {@link Screen}; set as the target of the widgets that open the screen.
 */
public interface ScreenListener {

    void onCreate(Screen screen);

    void onEnter();

    void onExit();

    void onDestroy(Screen screen);

    void onWaitingAnimationCanceled();
}
