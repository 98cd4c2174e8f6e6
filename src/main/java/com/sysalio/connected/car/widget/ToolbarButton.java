/*
 * Clickable contract for toolbar entries: icon id, label text, and separate selected, highlighted,
 * enabled and selectable flags.
 */
package com.sysalio.connected.car.widget;

public interface ToolbarButton extends Clickable {

    void setIconId(int id);

    void setLabel(String label);

    void setSelected(boolean selected);

    void setHighlighted(boolean highlighted);

    void setEnabled(boolean enabled);

    /** Whether the button can take the focus of the car's controller. */
    void setSelectable(boolean selectable);
}
