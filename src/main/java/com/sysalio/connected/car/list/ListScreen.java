package com.sysalio.connected.car.list;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.list.widget.List;

/**
 * A ListScreen is a Screen which can contain one or more Lists.
 */
public interface ListScreen extends Screen {

	/**
	 * Default list size.
	 */
	public static final int DEFAULT_LIST_SIZE = 5;

	/**
	 * Returns a List widget.
	 * 
	 * @param index
	 *            The index of the List widget to return.
	 * @return The List at the given index.
	 * 
	 */
	List getList(int index);

	/**
	 * @param j
	 *            The index of the item to select.
	 */
	void selectItem(int j);

	/**
	 * @param count
	 *            The number of lists the screen shows; the others are hidden.
	 */
	void setListCount(int count);

	/**
	 * Shows the text in place of the lists, e.g. when they have no entries.
	 */
	void showEmptyText(String text);

}
