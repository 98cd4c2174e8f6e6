/*
 * Static factory that allocates an array of the requested item class with Array.newInstance.
 * Callers can therefore cast the result to that class's array type, as in (SingleLineTextItem[]).
 * It then fills every slot with a fresh item. A size of zero gives an empty array.
 */
package com.sysalio.connected.car.widget;

import com.sysalio.connected.car.internal.list.InternalItem;
import com.sysalio.connected.car.list.widget.List;

import java.lang.reflect.Array;

/**
 * Creates the items of a list.
 */
public final class ItemCreator {

    private ItemCreator() {
    }

    /**
     * @param list the list the items are for
     * @param type the item type, e.g. SingleLineTextItem; the array returned is of this type
     * @param size the number of items
     * @return new, empty items
     */
    public static Item[] createItems(List list, Class<? extends Item> type, int size) {
        Item[] items = (Item[]) Array.newInstance(type, size);
        for (int i = 0; i < size; i++) {
            items[i] = new InternalItem();
        }
        return items;
    }
}
