/*
 * Widget contract for click targets: the screen listener to open, an arbitrary user-data object
 * carried along, and a programmatic click.
 */
package com.sysalio.connected.car.widget;

import com.sysalio.connected.car.ScreenListener;

/**
 * A widget that opens the screen of its screen listener when clicked.
 */
public interface Clickable extends Widget {

    void setScreenListener(ScreenListener listener);

    ScreenListener getScreenListener();

    void setUserData(Object data);

    Object getUserData();

    /** Clicks the widget, as the user would. */
    void click();
}
