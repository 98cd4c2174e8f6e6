/*
 * Lazily creates the screen's lists, each named "<screenId>:<index>", and turns the car's click
 * paths back into a list and a row. On a click, the row item's data is stored on the list and the
 * list is marked as clicked. After that, a ListScreenListener hears the list index, the row index
 * and the item.
 */
package com.sysalio.connected.car.internal.list;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.internal.InternalScreen;
import com.sysalio.connected.car.internal.util.IdentHelper;
import com.sysalio.connected.car.list.ListScreen;
import com.sysalio.connected.car.list.ListScreenListener;
import com.sysalio.connected.car.list.widget.List;
import com.sysalio.connected.car.widget.Item;

/**
 * A list screen: its lists are the car's lists "&lt;screenId&gt;:&lt;index&gt;".
 */
public class InternalListScreen extends InternalScreen implements ListScreen {

    private final InternalList[] lists = new InternalList[DEFAULT_LIST_SIZE];

    public InternalListScreen(String screenId, Screen parent, ScreenListener listener) {
        super(screenId, parent, listener);
    }

    @Override
    public synchronized List getList(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException; a valid index makes
        // its list on first use.
        if (lists[index] == null) {
            lists[index] = new InternalList(screenId + ":" + index);
        }
        return lists[index];
    }

    @Override
    public void selectItem(int j) {
        // Focus can go only to a row of list 0.
        remoting.setFocus(screenId + ":0:" + j);
    }

    @Override
    public void setListCount(int count) {
        // Lists from count on are hidden, which also creates any not yet made; lists below count
        // are not shown again here.
        for (int i = count; i < DEFAULT_LIST_SIZE; i++) {
            getList(i).setVisible(false);
        }
    }

    @Override
    public void showEmptyText(String text) {
        remoting.showError(text);
    }

    /** The path of an item is "&lt;list index&gt;:&lt;item index&gt;"; the list takes the item's data. */
    @Override
    protected void onClick(String path) {
        // A path such as "1:4" gives row 4; a path without a colon is passed to the inherited
        // handling.
        int itemIndex = IdentHelper.getIndex(path);
        if (itemIndex < 0) {
            super.onClick(path);
            return;
        }
        // The part before the last colon must be a plain integer, "1" in that example.
        int listIndex = Integer.parseInt(IdentHelper.stripIndex(path));
        InternalList list = (InternalList) getList(listIndex);
        Item item = list.getItem(itemIndex);
        // A row that no longer exists leaves the list's user data as it was, and the listener then
        // gets a null item.
        if (item != null) {
            list.setUserData(item.getData());
        }
        setClickedItem(list);
        if (getScreenListener() instanceof ListScreenListener) {
            ((ListScreenListener) getScreenListener()).onItemClick2(listIndex, itemIndex, item);
        }
    }
}
