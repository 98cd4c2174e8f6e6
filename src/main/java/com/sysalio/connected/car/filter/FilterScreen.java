/*
 * Describes a screen that takes its options as an array of items and exposes its clickable and
 * list widgets.
 */
package com.sysalio.connected.car.filter;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.filter.widget.OptionItem;
import com.sysalio.connected.car.list.widget.List;
import com.sysalio.connected.car.widget.Clickable;

/**
 * A screen of filter options: a list of options that can be switched on and off.
 */
public interface FilterScreen extends Screen {

    /**
     * Takes the whole set of options in one array.
     */
    void setOptions(OptionItem[] options);

    Clickable getClickable();

    List getList();
}
