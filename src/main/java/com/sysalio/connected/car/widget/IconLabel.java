/*
 * Label contract that also declares a visibility switch covering label and icon together.
 */
package com.sysalio.connected.car.widget;

/**
 * A label with an icon beside it; both are shown or hidden together.
 */
public interface IconLabel extends Label {

    void setVisible(boolean visible);
}
