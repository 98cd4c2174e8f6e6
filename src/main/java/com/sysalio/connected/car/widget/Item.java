/*
 * Contract for list rows: an untyped data object the application reads back later, and the screen
 * listener the row leads to.
 */
package com.sysalio.connected.car.widget;

import com.sysalio.connected.car.ScreenListener;

/**
 * A row of a screen-SDK list: it carries data of the application and may open a screen when chosen.
 */
public interface Item {

    void setData(Object data);

    Object getData();

    void setTargetScreenListener(ScreenListener listener);

    ScreenListener getTargetScreenListener();
}
