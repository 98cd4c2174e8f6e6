package com.sysalio.connected.core.car.hmi.model;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

/**
 * Implementation of a {@link CheckableCarListAdapter} which is able to handle
 * only text items.
 * <p/>
 * The {@link #getItemData(int)} returns the following fields:
 * <ol start="0">
 * <li>an integer value of the resource id to be shown on the left corner of an
 * item as an {@link Integer} object.</li>
 * <li>the empty string as a place holder to be presented conform to the
 * expected lines count.</li>
 * <li>the item's string.</li>
 * </ol>
 * 
 */
public class TextItemAdapter extends CheckableCarListAdapter<String> {

    private final String appId;

    public TextItemAdapter(String appId) {
        this.appId = appId;
    }

    @Override
    public ItemCellType[] getCellTypes() {
        // There are two text cells: the middle one holds a placeholder so rows line up with the
        // three-column layout.
        return new ItemCellType[] { ItemCellType.CELLTYPE_IMAGE_ID, ItemCellType.CELLTYPE_TEXT_STRING,
                ItemCellType.CELLTYPE_TEXT_STRING };
    }

    @Override
    public Object[] getItemData(int index) {
        int image = 0;
        if (getCheckedPosition() == index) {
            image = CarResourceProvider.forVersion(appId).getImageId("PLAYERSCREEN_ICON_CHECKMARK_65X51");
        }
        // The empty string fills the middle column and the item text goes in the third.
        return new Object[] { image, "", getItem(index) };
    }

}
