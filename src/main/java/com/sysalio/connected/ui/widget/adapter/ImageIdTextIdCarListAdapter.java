package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 *  Implementation of {@link CarListAdapter} to display an image - Image Id -
 *  Resource Id mapping and a text id - Text Resource Id pair.
 */
public class ImageIdTextIdCarListAdapter extends
        CarListAdapter<ImageIdTextIdCarListAdapter.ImageIdTextIdPair> {

    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        // The order of cell types must match getItemData: image resource id first, then text
        // resource id.
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID, CarListItemCell.ItemCellType.CELLTYPE_TEXT_ID
        };
    }

    @Override
    public Object[] getItemData(int position) {
        // Both values are ints and get autoboxed to Integer in the returned array.
        ImageIdTextIdPair pair = getItem(position);
        return new Object[] {
                pair.getImageId(), pair.getTextId()
        };
    }
    
    /**
     * Stores image id and text id pair for a list entry. 
     */
    public static class ImageIdTextIdPair {

        /**
         * Both ids are final, so an entry is immutable after construction.
         */
        private final int imageId;

        private final int textId;

        /**
         * @param imageId the resource id of the image
         * @param textId the resource id of the text
         */
        public ImageIdTextIdPair(int imageId, int textId) {
            this.imageId = imageId;
            this.textId = textId;
        }

        public int getTextId() {
            return textId;
        }

        public int getImageId() {
            return imageId;
        }

    }

}
