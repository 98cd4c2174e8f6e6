package com.sysalio.connected.core.car.hmi.model;

/**
 * Simple class that hold the data of a single list item of a CarList widget.
 */
public class IconTextItem {

    /**
     * Holds the icon of an item.
     */
    public byte[] icon;

    /**
     * Holds the text of an item.
     */
    public String text;

    /**
     * Creates a new instance of {@link IconTextItem}
     * 
     * @param text
     *            the text of the item.
     * @param icon
     *            the image data that is displayed as icon of the item.
     */
    public IconTextItem(String text, byte[] icon) {
        // Neither field is copied. The icon array is shared with the caller, and
        // IconTextItemAdapter wraps it directly in a stream.
        this.text = text;
        this.icon = icon;
    }
}
