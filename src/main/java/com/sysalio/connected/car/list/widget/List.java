/*
 * A clickable list widget whose items are set all at once or by index, removed or enabled by
 * index, and whose label is reached through getLabel.
 */
package com.sysalio.connected.car.list.widget;

import com.sysalio.connected.car.widget.Clickable;
import com.sysalio.connected.car.widget.Item;
import com.sysalio.connected.car.widget.Label;

public interface List extends Clickable {

    void removeItem(int index);

    void setItem(int index, Item item);

    void setItemEnabled(int index, boolean isEnabled);

    void setItems(Item[] items);

    Label getLabel();

}
