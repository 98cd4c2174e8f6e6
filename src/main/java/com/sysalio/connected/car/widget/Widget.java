/*
 * Root widget contract: every widget can at least be shown or hidden.
 */
package com.sysalio.connected.car.widget;

/**
 * A widget of a screen-SDK screen.
 */
public interface Widget {

    void setVisible(boolean visible);
}
