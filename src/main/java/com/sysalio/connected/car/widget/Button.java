/*
 * Clickable widget whose icon, text, image bytes and enabled state can be set.
 */
package com.sysalio.connected.car.widget;

public interface Button extends Clickable {

    void setIconId(int id);

    void setText(String text);

    void setEnabled(boolean enabled);

    void setImage(byte[] image);
}
