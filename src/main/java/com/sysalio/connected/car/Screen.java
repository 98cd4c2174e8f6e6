/*
 * The interface a screen gives application code: the last clicked widget, the screen it was opened
 * from, and a title setter.
 */
package com.sysalio.connected.car;

import com.sysalio.connected.car.widget.Clickable;

/**
 * A screen of the screen SDK, shown on the car by the car core application.
 */
public interface Screen {

    /** @return the widget of this screen that was clicked last, or null */
    Clickable getClickedItem();

    /** @return the screen from which this screen was opened, or null for the entry screen */
    Screen getPreviousScreen();

    void setTitle(String title);
}
