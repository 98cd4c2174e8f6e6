/*
 * Adds a second line of text, with a setter and getter, to the single-line icon item.
 */
package com.sysalio.connected.car.list.widget;

public interface DualLineIconTextItem extends SingleLineIconTextItem {

    void setSecondLine(final String line);

    String getSecondLine();
}
