package com.sysalio.connected.car.bigimage;

import com.sysalio.connected.car.ScreenListener;

/**
 * Listener interface to receive callbacks from the big image screen, such as item selections. Items
 * are labels that are tied to images and actions that are offered in the footer of the screen.
 */
public interface BigImageScreenListener extends ScreenListener {

    /**
     * Receive callback about selected image index.
     * 
     * @param index the selected index
     * 
     */
    void onImageSelected(int index);

    /**
     * Returns current selected image index.
     * 
     * @return index the selected index
     */
    int getSelectedIndex();

}
