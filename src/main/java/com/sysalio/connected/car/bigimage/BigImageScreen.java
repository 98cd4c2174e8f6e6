package com.sysalio.connected.car.bigimage;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.widget.Button;
import com.sysalio.connected.car.widget.Image;
import com.sysalio.connected.car.widget.Label;

/**
 * Image screen which presents big images or pictures and their corresponding title. User can cycle
 * through the items with the navigation wheel of the car.
 */
public interface BigImageScreen extends Screen {

    /**
     * The count of visible items of this screen.
     */
    int VISIBLE_ITEM_COUNT = 3;

    /**
     * Label Item at position.
     * 
     * @param position from 0 to 2
     */
    Label getLabel(int position);

    /**
     * Footer Button Item at position.
     * 
     * @param position from 0 to 2
     */
    Button getButton(int position);

    /**
     * Image Item at selected position.
     */
    Image getImage();

}
