package com.sysalio.connected.car.list;

import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.widget.Item;

/**
 * A {@link ListScreenListener} represents a special listener for ListScreen instances.
 */
public interface ListScreenListener extends ScreenListener {

	/**
	 * Called when an item of one of the lists of the screen has been clicked.
	 * 
	 * @param listIndex
	 *            The index of the list where the click occurred.
	 * @param itemIndex
	 *            The index of the item which has been pressed.
	 * @param rootItem
	 *            The item which has been pressed.
	 */
	public void onItemClick2(final int listIndex, final int itemIndex, final Item rootItem);

}
