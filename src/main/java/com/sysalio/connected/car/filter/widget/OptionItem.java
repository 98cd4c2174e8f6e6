/*
 * A read-only view of one filter option: its label and whether it is checked.
 */
package com.sysalio.connected.car.filter.widget;

/**
 * An option of a filter screen.
 */
public interface OptionItem {

    String getLabel();

    boolean isChecked();
}
