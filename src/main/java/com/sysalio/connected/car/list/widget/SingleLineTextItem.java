package com.sysalio.connected.car.list.widget;

import com.sysalio.connected.car.widget.Item;

/**
 * A list item showing a single line of text.
 */
public interface SingleLineTextItem extends Item {

    /**
     * Text shown on the item's single line.
     */
    void setText(String text);

    String getText();
}
