/*
 * Widget contract for setting the text shown on a car screen.
 */
package com.sysalio.connected.car.widget;

public interface Label extends Widget {

    void setText(String text);
}
