/*
 * Adds a third text line, with a setter and getter, to the two-line icon item.
 */
package com.sysalio.connected.car.list.widget;

public interface TripleLineIconTextItem extends DualLineIconTextItem {
    void setThirdLine(String line);

    String getThirdLine();
}
