package com.sysalio.connected.core.car.hmi.model;

import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.ui.widget.CarListAdapter;

/**
 * Special {@link CarListAdapter} implementation that added the feature to
 * display a specific item in "checked" style. This implementation acts as a
 * baseclass for the other list adapter implementations. The checked item is set
 * calling {@link #setCheckedPosition(int)}. On the next repaint this item is
 * displayed with a checkmark at the end of the item.
 * <p/>
 * Subclasses of this class must implement
 * {@link CarListAdapter#getItemData(int)} as abstract method and return a
 * {@link ItemCellType#CELLTYPE_IMAGE_ID} type in the first item of the result
 * array. If the item number matches the value returned by
 * {@link #getCheckedPosition()} the implementation has to return
 * PLAYERSCREEN_ICON_CHECKMARK_65X51 as resourceId. If not, the result has to be
 * 0.
 */
public abstract class CheckableCarListAdapter<T> extends CarListAdapter<T> {

    private static final Logger logger = Logger.getLogger("connected.car.core");

    /**
     * -1 means no item is checked.
     */
    private int selectedPosition = -1;

    /**
     * Sets the item at given position checked. This needs to be a position
     * lower than {@link #getCount()}.
     * 
     * @param position
     *            the position to be checked.
     */
    public void setCheckedPosition(int position) {
        // The old position is kept so that the previously checked row can be repainted without its
        // checkmark.
        int old = selectedPosition;
        // Out-of-range positions are ignored, so the selection stays unchanged. Passing -1 clears
        // the check.
        if (position >= -1 && position < getCount())
            selectedPosition = position;

        if (old > -1 && old < getCount()) {
            // Setting an item to itself forces a repaint, which makes getItemData run again and
            // pick up the new check state.
            T t = getItem(old);
            logger.debug("checkItem(%d)", old);
            set(old, t);
        }

        // The repaint is skipped when -1 was set. When the same position is set twice, that row is
        // repainted twice.
        if (selectedPosition > -1 && selectedPosition < getCount()) {
            T t = getItem(selectedPosition);
            logger.debug("checkItem(%d)", selectedPosition);
            set(selectedPosition, t);
        }
    }

    /**
     * @return the position of the item that is displayed as checked.
     */
    public int getCheckedPosition() {
        // Returns -1 when no item is checked.
        return selectedPosition;
    }
}
