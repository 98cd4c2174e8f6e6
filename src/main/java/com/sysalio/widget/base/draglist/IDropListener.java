/*
 * Callback an adapter implements to apply a reorder from one position to another.
 */
package com.sysalio.widget.base.draglist;

public interface IDropListener {

    void onItemMoved(int oldPosition, int newPosition);

}
