package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * Implementation of {@link CarListAdapter} to display a text id-integer
 * resource id and an image id-integer resource id tuple. You have to pass a
 * list of keys and values from string and image resource ids of your apps
 * resource files.
 */
public class TextIdImageIdCarListAdapter extends
        CarListAdapter<TextIdImageIdCarListAdapter.TextIdImageIdPair> {

    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        // Text resource id first, then image resource id; getItemData must use the same order.
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_ID, CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID
        };
    }

    @Override
    public Object[] getItemData(int position) {
        // The pair is fetched once and both ids are autoboxed into the returned array.
        TextIdImageIdPair pair = getItem(position);
        return new Object[] {
                pair.getTextId(), pair.getImageId()
        };
    }

    /**
     * stores text id - image id pair for a list item
     */
    public static class TextIdImageIdPair {

        /**
         * Both fields are final, so a pair cannot change once built.
         */
        private final int textId;

        private final int imageId;

        /**
         * @param textId integer assigned to string resource id
         * @param imageId integer assigned to image resource id
         */
        public TextIdImageIdPair(int textId, int imageId) {

            this.textId = textId;
            this.imageId = imageId;
        }

        public int getTextId() {
            return textId;
        }

        public int getImageId() {
            return imageId;
        }

    }

}
