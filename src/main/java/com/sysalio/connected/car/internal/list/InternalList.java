/*
 * Keeps an ordered list of items and mirrors it to the car core, whose rows are addressed as
 * "<list ident>:<row index>". Bulk changes resend the whole list through sendItems, while setItem
 * sends one row. Both paths call setItemTarget, so each row's click is routed to a screen
 * listener. line and icon reduce each item to at most three strings and one icon, chosen by the
 * item's type.
 */
package com.sysalio.connected.car.internal.list;

import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.internal.SdkManager;
import com.sysalio.connected.car.internal.widget.InternalClickable;
import com.sysalio.connected.car.internal.widget.InternalLabel;
import com.sysalio.connected.car.list.widget.List;
import com.sysalio.connected.car.list.widget.SingleLineTextItem;
import com.sysalio.connected.car.list.widget.TripleLineIconTextItem;
import com.sysalio.connected.car.widget.Item;
import com.sysalio.connected.car.widget.Label;

import java.util.ArrayList;

/**
 * A list of a screen-SDK screen: its items are sent to the car core application as up to three lines of text and
 * an icon each.
 */
public class InternalList extends InternalClickable implements List {

    /**
     * Read and changed only under this object's lock, since setItemTarget and sendItems run inside
     * synchronized methods.
     */
    private final java.util.List<Item> items = new ArrayList<Item>();

    private Label label;

    public InternalList(String ident) {
        super(ident);
    }

    @Override
    public synchronized void removeItem(int index) {
        // Removing a row shifts every later row's index, so the whole list is resent rather than
        // one row. An index outside 0..size-1 throws before anything is sent.
        items.remove(index);
        sendItems();
    }

    @Override
    public synchronized void setItem(int index, Item item) {
        items.set(index, item);
        setItemTarget(index);
        remoting.updateItem(ident + ":" + index, line(item, 1), line(item, 2), line(item, 3), icon(item));
    }

    @Override
    public void setItemEnabled(int index, boolean isEnabled) {
        remoting.setEnabled(ident + ":" + index, isEnabled);
    }

    @Override
    public synchronized void setItems(Item[] newItems) {
        // Cleared first so the new array replaces the old rows rather than adding to them; an
        // empty array sends an empty, text-only list.
        items.clear();
        for (Item item : newItems) {
            items.add(item);
        }
        sendItems();
    }

    @Override
    public Label getLabel() {
        if (label == null) {
            label = new InternalLabel(ident + "<name>");
        }
        return label;
    }

    /** @return the item of the index, or null */
    public synchronized Item getItem(int index) {
        // An out-of-range index gives null instead of throwing, so a click for a row that no
        // longer exists can still be handled.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /** Makes the screen of the item's listener, or else of the list's, the target of the item's click. */
    private void setItemTarget(int index) {
        Item item = items.get(index);
        // The item's own listener wins over the list's; when neither is set, the row gets no
        // setTarget call at all.
        ScreenListener target = item.getTargetScreenListener() != null ? item.getTargetScreenListener()
                : getScreenListener();
        if (target != null) {
            String itemIdent = ident + ":" + index;
            remoting.setTarget(itemIdent, SdkManager.INSTANCE.putTarget(itemIdent, target, false));
        }
    }

    private void sendItems() {
        int n = items.size();
        boolean textOnly = true;
        String[] lines = new String[n];
        String[] lines2 = new String[n];
        String[] lines3 = new String[n];
        int[] iconSizes = new int[n];
        java.io.ByteArrayOutputStream icons = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < n; i++) {
            Item item = items.get(i);
            lines[i] = line(item, 1);
            lines2[i] = line(item, 2);
            lines3[i] = line(item, 3);
            byte[] icon = icon(item);
            // Icons are written back to back into one byte array, and iconSizes lets the car split
            // it: icons of 3 bytes, none and 5 bytes give sizes {3, 0, 5} and 8 bytes of icon
            // data.
            iconSizes[i] = icon == null ? 0 : icon.length;
            if (icon != null) {
                icons.write(icon, 0, icon.length);
            }
            // Stays true only while every row so far has nothing but a first line; in that case
            // the second lines, third lines, sizes and icons are all sent as null.
            textOnly &= lines2[i] == null && lines3[i] == null && icon == null;
            setItemTarget(i);
        }
        // the car takes the list's ident with an index after it
        if (textOnly) {
            remoting.setItems(ident + ":0", lines, null, null, null, null);
        } else {
            remoting.setItems(ident + ":0", lines, lines2, lines3, iconSizes, icons.toByteArray());
        }
    }

    private static String line(Item item, int number) {
        if (number == 1 && item instanceof SingleLineTextItem) {
            return ((SingleLineTextItem) item).getText();
        }
        if (number == 2 && item instanceof com.sysalio.connected.car.list.widget.DualLineIconTextItem) {
            return ((com.sysalio.connected.car.list.widget.DualLineIconTextItem) item).getSecondLine();
        }
        if (number == 3 && item instanceof TripleLineIconTextItem) {
            return ((TripleLineIconTextItem) item).getThirdLine();
        }
        return null;
    }

    private static byte[] icon(Item item) {
        return item instanceof com.sysalio.connected.car.list.widget.SingleLineIconTextItem
                ? ((com.sysalio.connected.car.list.widget.SingleLineIconTextItem) item).getIconData() : null;
    }
}
